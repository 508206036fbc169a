/*
 * Exercises the navigation channel of MainActivity: each command is pushed with onNext, and the
 * main looper is drained before the fragment stack or the started activities are read. The first
 * test covers fragment commands, the ways back to Home, how incoming intents treat the stack and
 * what an error on the channel does. The second covers commands that start activities, with and
 * without a result, and a Custom Tab. The channel is shared state on the activity, so each
 * assertion depends on the commands sent before it.
 */
package com.beltarex.dradavio

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP as TOP
import androidx.core.content.ContextCompat.getColor
import androidx.core.os.bundleOf
import app.databinding.layouts.FragmentHomeBinding
import app.dradavio.write.WriteFragment
import app.home.HomeFragment
import app.mode.NfcMode
import app.mode.NfcScannerFragment
import app.navigation.clearStack
import app.navigation.command.*
import app.navigation.goBack
import app.navigation.navigate
import com.beltarex.dradavio.ui.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nfc.standin.NfcTags
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Test
    fun fragmentCommandsBackAndReset() {
        AppDriver.signIn()
        val app = AppDriver().start()
        val nav = app.activity.navigationChannel
        val stack = app.activity.supportFragmentManager
        // write() pushes the Write screen onto the back stack and waits for the transaction to
        // run.
        fun write() { nav.navigate(WriteFragment::class); AppDriver.idle() }
        app.click(app.binding<FragmentHomeBinding>().firstButton)
        assertTrue(app.screen is WriteFragment)
        assertEquals(1, stack.backStackEntryCount)
        val args = NfcScannerFragment.createArguments(R.string.dradavio_read_title, NfcMode.Read)
        // Because this command is not added to the back stack, the scanner replaces Write while
        // the count stays at 1, and its arguments arrive unchanged.
        nav.navigate(NfcScannerFragment::class, args, addToBackStack = false); AppDriver.idle()
        assertEquals(args.keySet(), app.screen!!.requireArguments().keySet())
        assertEquals(1, stack.backStackEntryCount)
        // Two more pushes bring the stack to three entries, all of which clearStack drops.
        write(); write()
        nav.clearStack(); AppDriver.idle()
        assertEquals(0, stack.backStackEntryCount)
        assertTrue(app.screen is HomeFragment)
        // Each of these leaves the one pushed screen for Home.
        for (back in listOf({ nav.onNext(ShowRootCommand) }, { nav.goBack() }, { shadowOf(app.activity).clickMenuItem(android.R.id.home) })) {
            // Each round starts from a single pushed Write screen, so every way back has exactly
            // one entry to undo.
            write(); back(); AppDriver.idle()
            assertTrue(app.screen is HomeFragment)
        }
        // None of the three ways back finished the activity, since each one had a screen to pop.
        assertFalse(app.activity.isFinishing)
        // An NFC discovery keeps the screens; another intent resets them to Home.
        write()
        // A tag-discovery intent leaves the Write screen in place.
        app.present(NfcTags.blankTag(byteArrayOf(1, 2, 3), 128))
        assertTrue(app.screen is WriteFragment)
        // Any other intent to MainActivity resets the stack to Home.
        app.deliver(Intent(app.activity, MainActivity::class.java))
        assertTrue(app.screen is HomeFragment)
        assertEquals(0, stack.backStackEntryCount)
        // Going back with an empty stack finishes the activity instead.
        nav.goBack(); AppDriver.idle()
        assertTrue(app.activity.isFinishing)
        val failure = IllegalStateException("nav")
        // An error on the channel is recorded as a non-fatal in Crashlytics, and the recorded
        // exception is compared by identity.
        nav.onError(failure)
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.any { it === failure })
    }

    @Test
    fun activityCommands() {
        val app = AppDriver().start()
        val nav = app.activity.navigationChannel
        val shadow = shadowOf(app.activity)
        // The extras bundle and the clear-top flag must both be carried onto the started intent.
        nav.onNext(StartActivityCommand(MainActivity::class.java, bundleOf("k" to "v"), TOP))
        val started = shadow.nextStartedActivity
        assertEquals(listOf(MainActivity::class.java.name, "v", TOP), listOf(started.component!!.className, started.getStringExtra("k"), started.flags and TOP))
        // With the second argument true, the activity itself starts for result, so request code 77
        // arrives unchanged.
        nav.onNext(ActivityCommand(77, true, MainActivity::class.java, null, bundleOf("k" to "w"), TOP))
        val forResult = shadow.nextStartedActivityForResult
        val i = forResult.intent
        assertEquals(listOf(77, MainActivity::class.java.name, "w", TOP), listOf(forResult.requestCode, i.component!!.className, i.getStringExtra("k"), i.flags and TOP))
        // Not for the activity: the fragment in the container starts it, which tags the request code.
        nav.onNext(ActivityCommand(78, false, null, Intent("some.ACTION"), null, null))
        val fromFragment = shadow.nextStartedActivityForResult
        assertEquals("some.ACTION", fromFragment.intent.action)
        // A request started by a fragment keeps the given code in the low 16 bits and adds the
        // fragment's index above them, so the full code differs from 78.
        assertEquals(78, fromFragment.requestCode and 0xffff)
        assertNotEquals(78, fromFragment.requestCode)
        // The colours are given as resource ids and must arrive as resolved colour values in the
        // Custom Tabs extras, alongside a session extra.
        nav.onNext(CustomTabsCommand().apply {
            url = "https://example.com/t"
            toolbarColor = R.color.colorPrimary
            secondaryToolbarColor = R.color.colorAccent
        })
        val tab = shadow.nextStartedActivity
        val x = "android.support.customtabs.extra."
        assertEquals(Intent.ACTION_VIEW to "https://example.com/t", tab.action to tab.dataString)
        assertTrue(tab.extras!!.containsKey(x + "SESSION"))
        assertEquals(getColor(app.activity, R.color.colorPrimary), tab.getIntExtra(x + "TOOLBAR_COLOR", 0))
        assertEquals(getColor(app.activity, R.color.colorAccent), tab.getIntExtra(x + "SECONDARY_TOOLBAR_COLOR", 0))
    }
}
