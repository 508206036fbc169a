/*
 * Runs the Read flow end to end. A signed-in user opens the NFC scanner from Home, a tag is
 * presented as the foreground dispatch would deliver it, and the Read screen shows the card's
 * fields and can hand them to the contacts app. Tags are built with NfcTags from NDEF records, and
 * vCard bytes come from the codec that Koin gives the tag manager, so the tests write and read
 * with the same codec the app uses. Other tests cover codec rules, the snackbar message for each
 * failed read, and the dialog shown when NFC is off.
 */
package com.beltarex.dradavio

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Intents.Insert
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import app.contact.Contact
import app.databinding.layouts.FragmentDradavioDataBindingImpl
import app.databinding.layouts.FragmentHomeBinding
import app.databinding.layouts.ReadFragmentBinding
import app.di.feature.VCardCodec
import app.dradavio.read.ReadDradavioFragment
import app.mode.NfcScannerFragment
import app.nfc.NfcException
import app.nfc.NfcTagManager
import nfc.standin.NfcTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
class ReadTagTest {
    /**
     * Post-incremented for each tag, so successive tags carry different id bytes: the first gets
     * 4,1, the next 4,2.
     */
    private var id: Byte = 1

    /** The app's own card codec, as Koin builds the tag manager. */
    private fun codec() = GlobalContext.get().koin.get<NfcTagManager<*>>().serializer as VCardCodec

    /**
     * The given records are wrapped in one NDEF message on the tag.
     */
    private fun tag(vararg records: NdefRecord) = NfcTags.ndefTag(byteArrayOf(4, id++), 512, NdefMessage(records))
    /**
     * A card is stored as a single MIME record of type text/vcard.
     */
    private fun card(bytes: ByteArray) = tag(NdefRecord.createMime("text/vcard", bytes))

    private fun openScanner(): AppDriver {
        AppDriver.signIn()
        val app = AppDriver().start()
        // signIn must come before start so that Home, not Welcome, is shown; Home's second button
        // then opens the scanner.
        app.click(app.binding<FragmentHomeBinding>().secondButton)
        return app
    }

    /** The Read screen's fields (reference, owner, location, description, notes), all read-only. */
    private fun fields(app: AppDriver): List<String> {
        // The fields live in a child fragment of the Read screen, found by the data container id,
        // and its binding is read from that fragment's own view.
        val data = (app.screen as ReadDradavioFragment).childFragmentManager.findFragmentById(R.id.data)
        val b = app.binding<FragmentDradavioDataBindingImpl>(data)
        val inputs = listOf(b.firstInput, b.secondInput, b.thirdInput, b.fourthInput, b.fifthInput)
        // Every input must be disabled, since the Read screen only displays data.
        assertTrue(inputs.none { it.isEnabled })
        return inputs.map { it.text.toString() }
    }

    @Test
    fun readsCardAndAddsContact() {
        val app = openScanner()
        val bar = app.activity.supportActionBar!!
        assertTrue(app.screen is NfcScannerFragment)
        assertEquals("Read tag", bar.title)
        // The action bar shows the up arrow on the scanner.
        assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)

        val ada = Contact("Ada", "Lovelace", "+44 20 1234", "ada@example.com", "Analytical Engines")
        // The codec serialises the contact to vCard bytes; presenting the tag moves the scanner to
        // the Read screen and keeps the title.
        app.present(card(codec().serialize(ada)))
        assertTrue(app.screen is ReadDradavioFragment)
        assertEquals("Read tag", bar.title)
        // The five values appear in the same order the Contact was built with.
        assertEquals(listOf("Ada", "Lovelace", "+44 20 1234", "ada@example.com", "Analytical Engines"), fields(app))

        // The Read screen's back button hands the card to the contacts app: first and last name
        // are joined by a space into NAME, and the phone is typed as mobile.
        app.click(app.binding<ReadFragmentBinding>().backButton)
        val insert = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Ada Lovelace", insert.getStringExtra(Insert.NAME))
        assertEquals("ada@example.com", insert.getStringExtra(Insert.EMAIL))
        assertEquals("+44 20 1234", insert.getStringExtra(Insert.PHONE))
        assertEquals(Phone.TYPE_MOBILE, insert.getIntExtra(Insert.PHONE_TYPE, -1))
        assertEquals("Analytical Engines", insert.getStringExtra(Insert.COMPANY))
    }

    @Test
    fun vCardRules() {
        val app = openScanner()
        val codec = codec()
        // Written by the app and read back by it without a last name (with one: the test above).
        val bare = Contact("Ada", null, null, null, null)
        // Equality after the round trip shows that null fields come back as null, not as empty
        // strings.
        assertEquals(bare, codec.deserialize(codec.serialize(bare)))
        // A description with spaces comes back whole.
        val ladder = Contact("Ladder", null, null, "Shed by the gate", null)
        assertEquals(ladder, codec.deserialize(codec.serialize(ladder)))
        // A card without an N line is refused.
        assertTrue(runCatching { codec.deserialize("BEGIN:VCARD\nTEL;TYPE=cell:1\nEND:VCARD\n".toByteArray()) }
            .exceptionOrNull() is NfcException)
        // Missing fields show "-" on the Read screen.
        app.present(card(codec.serialize(bare)))
        assertEquals(listOf("Ada", "-", "-", "-", "-"), fields(app))
        // The contact's name leaves the missing last name out.
        app.click(app.binding<ReadFragmentBinding>().backButton)
        // The result is exactly "Ada", so no trailing space is left where the last name would go.
        assertEquals("Ada", shadowOf(app.activity).nextStartedActivity.getStringExtra(Insert.NAME))
    }

    @Test
    fun readerBranchesShowTheirMessageAndScanningGoesOn() {
        val app = openScanner()
        // Each case pairs a tag with its expected snackbar text: a tag with no message and one
        // holding an empty record both count as empty, a card lacking the name line and a
        // non-vCard record are unreadable, and the blank tag gets the generic message.
        val cases = listOf(
            NfcTags.ndefTag(byteArrayOf(9, 1), 512) to "This tag is empty",
            tag(NdefRecord(NdefRecord.TNF_EMPTY, null, null, null)) to "This tag is empty",
            card("BEGIN:VCARD\nVERSION:3.0\nORG:Org\nEND:VCARD\n".toByteArray()) to "The tag data could not be read",
            tag(NdefRecord.createUri("https://example.com")) to "The tag data could not be read",
            NfcTags.blankTag(byteArrayOf(9, 2), 512) to "Something went wrong"
        )
        // After each failure the scanner stays shown, so the same screen takes the next tag.
        for ((tag, message) in cases) {
            app.present(tag)
            assertEquals(message, app.snack)
            assertTrue(app.screen is NfcScannerFragment)
        }
        // A good card after all the failures still opens Read, which shows that scanning went on.
        app.present(card(codec().serialize(Contact("Ada", "Lovelace", null, null, null))))
        assertTrue(app.screen is ReadDradavioFragment)
    }

    @Test
    fun nfcOffAsksToEnableItAndTheModeStillRuns() {
        val context = RuntimeEnvironment.getApplication()
        // No adapter: the dialog; its confirm opens the NFC settings.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        val app = openScanner()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("NFC is off", dialog.findViewById<TextView>(com.google.android.material.R.id.alertTitle)!!.text)
        assertEquals("Turn on NFC to scan tags.", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        // The positive button, labelled Settings, starts the system NFC settings screen through
        // the application context.
        app.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE).also { assertEquals("Settings", it.text) })
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(context).nextStartedActivity.action)

        // A disabled adapter: the dialog again; cancel starts nothing, and a tag still reads.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        // With the feature declared, a default adapter exists, and it is then switched off.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val adapter = NfcAdapter.getDefaultAdapter(context)!!
        shadowOf(adapter).setEnabled(false)
        // Back returns to Home, so the second button opens the scanner anew and the check runs
        // again, which makes a new dialog.
        app.activity.onBackPressed()
        app.click(app.binding<FragmentHomeBinding>().secondButton)
        assertNotSame(dialog, ShadowDialog.getLatestDialog())
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancel dismisses the dialog and starts no activity.
        app.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(context).nextStartedActivity)
        // The scanner still reads a tag after the dialog was cancelled with NFC disabled.
        app.present(card(codec().serialize(Contact("Ada", null, null, null, null))))
        assertTrue(app.screen is ReadDradavioFragment)

        // An enabled adapter: no dialog.
        shadowOf(adapter).setEnabled(true)
        app.activity.onBackPressed()
        app.click(app.binding<FragmentHomeBinding>().secondButton)
        assertTrue(app.screen is NfcScannerFragment)
        // The latest dialog is still the cancelled one, so no new dialog was made while the
        // adapter was enabled.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
