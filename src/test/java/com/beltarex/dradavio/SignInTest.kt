/*
 * Covers the Welcome screen and the FirebaseUI sign-in flow. openSignIn taps the login button,
 * checks the request the fragment sent (the email provider allowing new accounts and requiring a
 * name, the privacy URL as both terms and policy, and the app theme) and returns its intent, which
 * a test then answers with receiveResult. A successful answer signs the user in, joins the user's
 * topic and restarts MainActivity at Home; a cancelled one changes nothing.
 */
package com.beltarex.dradavio

import android.app.Activity
import app.databinding.layouts.WelcomeFragmentBinding
import app.home.HomeFragment
import app.mode.NfcMode
import app.mode.NfcScannerFragment
import app.welcome.WelcomeFragment
import com.beltarex.dradavio.ui.MainActivity
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /** Opens the sign-in screen from Welcome and checks what it was asked for. */
    private fun openSignIn(app: AppDriver): android.content.Intent {
        app.click(app.binding<WelcomeFragmentBinding>().loginButton)
        // The request is only peeked, not taken, so the same start can still be read below as a
        // plain started activity.
        val started = shadowOf(app.activity).peekNextStartedActivityForResult()
        // Started by the fragment (index in the high bits), so the answer comes back to it.
        assertEquals(1246, started.requestCode and 0xffff)
        assertTrue(started.requestCode shr 16 != 0)
        val intent = started.intent
        assertEquals(AuthUI.SIGN_IN_ACTION, shadowOf(app.activity).nextStartedActivity.action)
        val provider = intent.getParcelableArrayListExtra<AuthUI.IdpConfig>(AuthUI.EXTRA_PROVIDERS)!!.single()
        assertEquals(AuthUI.EMAIL_PROVIDER, provider.providerId)
        assertTrue(provider.isAllowNewAccounts && provider.isRequireName)
        val privacy = app.activity.getString(R.string.url_privacy)
        assertEquals(privacy, intent.getStringExtra(AuthUI.EXTRA_TOS_URL))
        assertEquals(privacy, intent.getStringExtra(AuthUI.EXTRA_PRIVACY_POLICY_URL))
        assertEquals(R.style.AppTheme, intent.getIntExtra(AuthUI.EXTRA_THEME, 0))
        return intent
    }

    /** Job 2: sign in from Welcome and land on Home. */
    @Test
    fun signInFromWelcomeOpensHome() {
        val app = AppDriver().start()
        val signIn = openSignIn(app)
        // The answer is delivered for this exact intent, so the recorded request code carries it
        // back to the Welcome fragment.
        shadowOf(app.activity).receiveResult(signIn, Activity.RESULT_OK, IdpResponse("grace@example.com", "Grace").toIntent())
        AppDriver.idle()
        assertEquals("grace@example.com logged in", ShadowToast.getTextOfLatestToast())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The user's own topic, named by the uid, is joined after the global one.
        assertEquals(listOf("S!global", "S!$uid"), AppDriver.topicOperations(2))
        val main = shadowOf(app.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The MainActivity intent started after sign-in is delivered back into the running
        // activity, which then shows Home with an empty stack.
        app.deliver(main)
        assertTrue(app.screen.toString(), app.screen is HomeFragment)
        assertEquals(0, app.activity.supportFragmentManager.backStackEntryCount)
    }

    /** A cancelled sign-in stays on Welcome; its start button opens the Verify scanner. */
    @Test
    fun cancelledSignInStaysOnWelcomeAndStartVerifies() {
        val app = AppDriver().start()
        // A cancelled result with no data leaves the user signed out, starts nothing and shows no
        // toast.
        shadowOf(app.activity).receiveResult(openSignIn(app), Activity.RESULT_CANCELED, null)
        AppDriver.idle()
        assertTrue(app.screen is WelcomeFragment)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(app.activity).nextStartedActivity)
        assertNull(ShadowToast.getLatestToast())

        app.click(app.binding<WelcomeFragmentBinding>().startButton)
        val scanner = app.screen as NfcScannerFragment
        // Welcome's start button opens the scanner in Verify mode, passed as the "mode" argument,
        // with the Verify title in the action bar.
        assertEquals(NfcMode.Verify, scanner.requireArguments().get("mode"))
        assertEquals(app.activity.getString(R.string.dradavio_verify_title), app.activity.supportActionBar!!.title)
    }
}
