package com.beltarex.dradavio

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.os.Looper
import android.view.View
import app.contact.ContactRepository
import app.databinding.layouts.FragmentHomeBinding
import app.databinding.layouts.VerifyFragmentBinding
import app.databinding.layouts.WelcomeFragmentBinding
import app.dradavio.verify.VerifyDradavioFragment
import app.home.HomeFragment
import app.mode.NfcScannerFragment
import com.google.firebase.firestore.FirebaseFirestore
import nfc.standin.NfcTags
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerifyTagTest {

    /** Visibility of progress bar, valid parts and invalid parts. */
    private fun shown(b: VerifyFragmentBinding) =
        listOf(b.progressBar, b.successGroup, b.failureGroup).map { it.visibility == View.VISIBLE }

    @Test
    fun verifiesASerialInTheStoreFromHome() {
        // Signing in first makes the app open on Home, whose binding is read next; the unsigned
        // tests below start from the Welcome screen instead.
        AppDriver.signIn()
        val app = AppDriver().start()
        app.click(app.binding<FragmentHomeBinding>().thirdButton)
        assertTrue(app.screen is NfcScannerFragment)
        assertEquals("Verify tag", app.activity.supportActionBar!!.title)

        // Stepping through the main looper: the serial and the progress bar while the store answers.
        app.deliver(NfcTags.ndefTag(byteArrayOf(4, -95, -1), 256))
        var loading = false
        repeat(50) {
            val screen = app.screen
            if (screen is VerifyDradavioFragment && screen.view != null) {
                val b = app.binding<VerifyFragmentBinding>()
                // loading latches true once any step shows the serial with only the progress bar
                // visible, which is the state before the store has answered.
                loading = loading || (b.statusText.text == "04:A1:FF" && shown(b) == listOf(true, false, false))
            }
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        AppDriver.idle()
        assertTrue(loading)
        val b = app.binding<VerifyFragmentBinding>()
        assertEquals("04:A1:FF", b.statusText.text.toString())
        assertEquals(listOf(false, true, false), shown(b))

        // The store finds a serial whatever case it is given in.
        val found = GlobalContext.get().koin.get<ContactRepository>().hasTag("04:b2:00").test()
        AppDriver.idle()
        found.assertValue(true)

        app.click(b.backButton)
        // The back button is expected to start a chooser that wraps a mailto SENDTO intent;
        // Robolectric's shadow records it as the next started activity instead of launching it.
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("report@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Dradavio tag report", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("I would like to report a tag that could not be verified.", mail.getStringExtra(Intent.EXTRA_TEXT))

        // Retry returns to Home with an empty back stack, so the scanner and verify screens are
        // gone.
        app.click(b.retryButton)
        assertTrue(app.screen is HomeFragment)
        assertEquals(0, app.activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aReadErrorWithTheSerialCountsAndAnUnknownSerialIsInvalid() {
        val app = AppDriver().start()
        app.click(app.binding<WelcomeFragmentBinding>().startButton)
        assertTrue(app.screen is NfcScannerFragment)
        // A record the reader refuses still carries the tag's serial.
        val uri = NdefMessage(arrayOf(NdefRecord.createUri("https://example.com")))
        // The reader refuses a URI record, but the error still carries 04:AB:0C, so the verify
        // screen opens and, because that serial is unknown to the store, shows only the invalid
        // part.
        app.present(NfcTags.ndefTag(byteArrayOf(4, 0xAB.toByte(), 0x0C), 256, uri))
        assertTrue(app.screen is VerifyDradavioFragment)
        val b = app.binding<VerifyFragmentBinding>()
        assertEquals("04:AB:0C", b.statusText.text.toString())
        assertEquals(listOf(false, false, true), shown(b))
    }

    @Test
    fun anErrorWithoutSerialShowsTheGenericMessage() {
        val app = AppDriver().start()
        app.click(app.binding<WelcomeFragmentBinding>().startButton)
        // A blank tag has no NDEF to read: the error carries no serial.
        app.present(NfcTags.blankTag(byteArrayOf(4, 1), 256))
        assertEquals("Something went wrong", app.snack)
        assertTrue(app.screen is NfcScannerFragment)
    }

    @Test
    fun aStoreErrorShowsTheGenericMessage() {
        val app = AppDriver().start()
        // With the store's network turned off before scanning, the verify screen still opens, but
        // its lookup ends in the generic snack.
        FirebaseFirestore.getInstance().disableNetwork()
        app.click(app.binding<WelcomeFragmentBinding>().startButton)
        app.present(NfcTags.ndefTag(byteArrayOf(4, 0xA1.toByte(), 0xFF.toByte()), 256))
        assertTrue(app.screen is VerifyDradavioFragment)
        assertEquals("Something went wrong", app.snack)
    }
}
