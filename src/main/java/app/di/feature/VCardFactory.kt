/*
 * Builds the contact NFC tag manager with the text/vcard MIME type, TNF_MIME_MEDIA records, a new
 * VCardCodec and the scope's Context.
 */
package app.di.feature

import android.content.Context
import android.nfc.NdefRecord
import app.contact.Contact
import app.nfc.NfcParameters
import app.nfc.NfcTagManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VCardFactory : (Scope, DefinitionParameters) -> NfcTagManager<Contact> {
    override fun invoke(c: Scope, p: DefinitionParameters) = NfcTagManager(
        parameters = NfcParameters("text/vcard", NdefRecord.TNF_MIME_MEDIA),
        serializer = VCardCodec(),
        context = c.get(Context::class, null, null)
    )
}
