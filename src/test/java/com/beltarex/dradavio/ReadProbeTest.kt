package com.beltarex.dradavio

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import app.databinding.layouts.FragmentHomeBinding
import app.dradavio.read.ReadDradavioFragment
import app.home.HomeFragment
import app.mode.NfcScannerFragment
import nfc.standin.NfcTags
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadProbeTest {
    @Test
    fun readsCard() {
        AppDriver.signIn()
        val app = AppDriver().start()
        assertTrue(app.screen.toString(), app.screen is HomeFragment)
        app.click(app.binding<FragmentHomeBinding>().secondButton)
        assertTrue(app.screen.toString(), app.screen is NfcScannerFragment)
        val card = "BEGIN:VCARD\nVERSION:3.0\nN:Lovelace;Ada\nTEL;TYPE=cell:123\nEND:VCARD\n".toByteArray()
        app.present(NfcTags.ndefTag(byteArrayOf(4, -95, -1), 256, NdefMessage(arrayOf(NdefRecord.createMime("text/vcard", card)))))
        assertTrue(app.screen.toString(), app.screen is ReadDradavioFragment)
        assertEquals("Ada", (app.screen as ReadDradavioFragment).dradavio.firstName)
    }
}
