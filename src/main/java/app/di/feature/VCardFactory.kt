package app.di.feature

import android.content.Context
import app.contact.Contact
import app.nfc.NfcParameters
import app.nfc.NfcTagManager

/**
 * Tag manager for Contact payloads of MIME type text/vcard, encoded and decoded by VCardCodec.
 */
object VCardFactory : (n.a.c.m.a, n.a.c.j.a) -> NfcTagManager<Contact> {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = NfcTagManager(
        parameters = NfcParameters("text/vcard", 2),
        converter = VCardCodec(),
        context = c.a(Context::class, null, null)
    )
}
