/*
 * Logs once a tag write succeeds, as the Write pipeline's doOnSuccess callback.
 */
package app.mode

import app.contact.Contact
import app.nfc.NfcTag
import io.reactivex.functions.Consumer
import timber.log.Timber

object NfcWriteDoneLogger : Consumer<NfcTag<Contact>> {
    override fun accept(t: NfcTag<Contact>) {
        Timber.d("NFC tag written")
    }
}
