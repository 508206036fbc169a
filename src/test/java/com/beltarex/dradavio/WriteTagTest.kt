/*
 * Tests writing a contact card to a tag. Home's first button opens the write screen, with the
 * contact form as a child fragment in R.id.data. Submitting a valid form opens the scanner in
 * Write mode, carrying the Contact, and presenting a tag writes a text/vcard record and signs the
 * tag's document in the tags collection with the user's uid. The result screen then shows either a
 * success group or a failure group. The helpers build on one another: fill opens the form, types
 * reference and location and submits, write then presents the tag, and sign reads a tag's document
 * back from the store.
 */
package com.beltarex.dradavio

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.Tag
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.contact.Contact
import app.databinding.layouts.FragmentDradavioDataBindingImpl
import app.databinding.layouts.FragmentHomeBinding
import app.databinding.layouts.WriteFragmentBinding
import app.databinding.layouts.WriteResultFragmentBinding
import app.dradavio.detail.DradavioFragment
import app.dradavio.read.ReadDradavioFragment
import app.dradavio.write.WriteFragment
import app.dradavio.write.result.ResultFragment
import app.home.HomeFragment
import app.mode.NfcMode
import app.mode.NfcScannerFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import nfc.standin.NfcTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WriteTagTest {
    private val signed = byteArrayOf(4, -95, -1) // 04:A1:FF, in tags.json
    private val other = byteArrayOf(4, -78, 0) // 04:B2:00, in tags.json

    private fun openWrite(app: AppDriver): FragmentDradavioDataBindingImpl {
        app.click(app.binding<FragmentHomeBinding>().firstButton)
        // The form is a child fragment of the write screen, so it is found through that screen's
        // child fragment manager and checked to be a DradavioFragment before its binding is taken.
        val form = app.screen!!.childFragmentManager.findFragmentById(R.id.data)
        assertTrue(form is DradavioFragment)
        return app.binding(form)
    }

    private fun type(input: EditText, text: String) = input.setText(text)

    /**
     * Submitting is a click on the write screen's backButton, the name the binding gives it.
     */
    private fun submit(app: AppDriver) = app.click(app.binding<WriteFragmentBinding>().backButton)

    /** Home → Write, fills reference and location and submits, which opens the scanner. */
    private fun fill(app: AppDriver) {
        val form = openWrite(app)
        type(form.firstInput, "Ada")
        type(form.thirdInput, "Lab 3")
        submit(app)
    }

    /** Fills the form and presents the tag. */
    private fun write(app: AppDriver, tag: Tag) {
        fill(app)
        app.present(tag)
    }

    /**
     * Reads the tag document by serial; idle lets the get task finish so that result is set, and
     * the snapshot may describe a missing document, as exists() checks below.
     */
    private fun sign(serial: String) =
        FirebaseFirestore.getInstance().collection("tags").document(serial).get().also { AppDriver.idle() }.result!!

    /**
     * On failure the message is the current screen's description, which shows where the flow
     * actually stopped.
     */
    private fun result(app: AppDriver): WriteResultFragmentBinding {
        assertTrue(app.screen.toString(), app.screen is ResultFragment)
        return app.binding()
    }

    private fun assertFailure(app: AppDriver, text: Int) {
        val result = result(app)
        assertEquals(View.GONE, result.successGroup.visibility)
        assertEquals(View.VISIBLE, result.failureGroup.visibility)
        assertEquals(app.activity.getString(text), result.statusText.text.toString())
    }

    @Test
    fun writesCardSignsTagAndShowsResult() {
        AppDriver.signIn()
        val app = AppDriver().start()
        val form = openWrite(app)
        assertTrue(app.screen is WriteFragment)
        assertEquals(app.activity.getString(R.string.dradavio_write_title),
            app.binding<WriteFragmentBinding>().toolbar.title.toString())
        assertTrue(form.firstInput.isEnabled)
        type(form.firstInput, "Ada")
        type(form.secondInput, "Lovelace")
        type(form.thirdInput, "123")
        type(form.fourthInput, "ada@example.com")
        type(form.fifthInput, "Engines")
        submit(app)

        assertTrue(app.screen.toString(), app.screen is NfcScannerFragment)
        val contact = Contact("Ada", "Lovelace", "123", "ada@example.com", "Engines")
        assertEquals(NfcMode.Write, app.screen!!.requireArguments().get("mode"))
        assertEquals(contact, app.screen!!.requireArguments().get("dradavio"))

        val tag = NfcTags.blankTag(signed, 256)
        app.present(tag)
        assertTrue(NfcTags.isFormatted(tag))
        val records = NfcTags.content(tag)!!.records
        assertEquals(1, records.size)
        assertEquals(NdefRecord.TNF_MIME_MEDIA, records[0].tnf)
        assertEquals("text/vcard", String(records[0].type))
        // The vCard name line puts the second input before the first: Lovelace;Ada.
        assertTrue(String(records[0].payload).contains("N:Lovelace;Ada\n"))
        // Signing stores the signed-in user's uid in the sign field of the 04:A1:FF document.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, sign("04:A1:FF").getString("sign"))

        val result = result(app)
        assertEquals(View.VISIBLE, result.successGroup.visibility)
        assertEquals(View.GONE, result.failureGroup.visibility)
        assertEquals("", result.statusText.text.toString())
        // The result screen leaves one back stack entry, which retry clears on the way back to
        // Home.
        assertEquals(1, app.activity.supportFragmentManager.backStackEntryCount)
        app.click(result.retryButton)
        assertTrue(app.screen is HomeFragment)
        assertEquals(0, app.activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun formNeedsReferenceAndLocationOrDescription() {
        AppDriver.signIn()
        val app = AppDriver().start()
        val form = openWrite(app)
        val oneAtLeast = app.activity.getString(R.string.dradavio_one_at_least)
        submit(app)
        assertTrue(app.screen is WriteFragment)
        assertEquals(app.activity.getString(R.string.dradavio_mandatory_field), form.secondLayout.error)
        // Location's and description's layouts both show the one-at-least error.
        assertEquals(oneAtLeast, form.fourthLayout.error)
        assertEquals(oneAtLeast, form.thirdLayout.error)

        // Typing firstInput clears secondLayout's mandatory error, but the form still stays
        // because neither location nor description is set.
        type(form.firstInput, "Ada")
        submit(app)
        assertTrue(app.screen is WriteFragment)
        assertNull(form.secondLayout.error)
        assertEquals(oneAtLeast, form.thirdLayout.error)

        // fourthInput alone satisfies the one-at-least rule and clears both errors; the Contact
        // keeps null for the three empty fields, giving Ada, null, null, desk, null.
        type(form.fourthInput, "desk")
        submit(app)
        assertNull(form.thirdLayout.error)
        assertNull(form.fourthLayout.error)
        assertTrue(app.screen is NfcScannerFragment)
        assertEquals(Contact("Ada", null, null, "desk", null), app.screen!!.requireArguments().get("dradavio"))

        // Back from the scanner shows the one form again.
        app.activity.onBackPressed(); AppDriver.idle()
        // A single child in R.id.data shows that the form was not added a second time on the way
        // back.
        assertEquals(1, app.view<ViewGroup>(R.id.data).childCount)
    }

    @Test
    fun writerBranches() {
        AppDriver.signIn()
        val app = AppDriver().start()

        // A 16-byte tag cannot hold the vCard, so the write fails with out-of-memory, the tag
        // keeps no content and the document's sign stays an empty string.
        val small = NfcTags.ndefTag(signed, 16)
        write(app, small)
        assertFailure(app, R.string.nfc_out_of_memory)
        assertNull(NfcTags.content(small))
        assertEquals("", sign("04:A1:FF").getString("sign"))
        // Back leaves the result for Home.
        app.click(result(app).backButton)
        assertTrue(app.screen is HomeFragment)

        val broken = NfcTags.blankTag(signed, 256)
        // failWrite makes the tag's write fail, which shows the generic error and leaves the tag
        // empty.
        NfcTags.failWrite(broken)
        write(app, broken)
        assertFailure(app, R.string.error_generic)
        assertNull(NfcTags.content(broken))
        // Retry returns to Home, where the next write starts.
        app.click(result(app).retryButton)

        // A tag already holding NDEF is overwritten with a single vCard record, and its document
        // is signed.
        val ndef = NfcTags.ndefTag(other, 256)
        write(app, ndef)
        assertEquals(View.VISIBLE, result(app).successGroup.visibility)
        assertEquals("text/vcard", String(NfcTags.content(ndef)!!.records.single().type))
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, sign("04:B2:00").getString("sign"))
    }

    @Test
    fun signingAnUnknownSerialShowsTheFailure() {
        AppDriver.signIn()
        val app = AppDriver().start()
        val tag = NfcTags.blankTag(byteArrayOf(4, -61, 17), 256) // 04:C3:11, not in the store
        write(app, tag)
        // The store refuses the update, so the card is written but not signed.
        assertFailure(app, R.string.error_generic)
        // The card still lands on the tag, while no document exists for 04:C3:11 and the known
        // 04:A1:FF document stays unsigned.
        assertTrue(NfcTags.content(tag) != null)
        assertFalse(sign("04:C3:11").exists())
        assertEquals("", sign("04:A1:FF").getString("sign"))
    }

    /** A card that the write scanner was left without, or failed to write, is not written to the next tag read. */
    @Test
    fun aCardNotWrittenLeavesTheNextTagAsItWas() {
        AppDriver.signIn()
        val app = AppDriver().start()
        val failing = NfcTags.blankTag(other, 256).also { NfcTags.failWrite(it) }
        // Runs twice from Home, first leaving the scanner unused and then after a failed write;
        // each time it reads a card-bearing tag through Home's second button.
        for (failed in listOf(false, true)) {
            if (failed) {
                write(app, failing)
                app.click(result(app).backButton)
            } else {
                fill(app)
                // Two back presses leave the scanner and then the form, returning to Home.
                repeat(2) { app.activity.onBackPressed() }
            }
            app.click(app.binding<FragmentHomeBinding>().secondButton)
            // The read maps N:Berg;Toolbox to first Toolbox and second Berg, and TEL to the third
            // field, giving the asserted Contact.
            val card = "BEGIN:VCARD\nN:Berg;Toolbox\nTEL;TYPE=cell:Shelf 2\nEND:VCARD\n".toByteArray()
            val toolbox = NfcTags.ndefTag(signed, 512, NdefMessage(NdefRecord.createMime("text/vcard", card)))
            val held = NfcTags.content(toolbox)
            app.present(toolbox)
            assertTrue(app.screen is ReadDradavioFragment)
            assertEquals(Contact("Toolbox", "Berg", "Shelf 2", null, null), app.screen!!.requireArguments().get("dradavio"))
            // assertSame proves the tag's content is still the very message it held before, so no
            // leftover card was written to it.
            assertSame(held, NfcTags.content(toolbox))
            // Back from the read screen returns to Home for the next round.
            app.activity.onBackPressed()
        }
    }
}
