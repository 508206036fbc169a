/*
 * Writes a value to a tag as a single MIME record of the manager's mimeType. A tag that offers
 * NdefFormatable is formatted; any other tag has its existing NDEF content overwritten. The
 * serializer is cast to VCardCodec and the value to Contact, so a manager of any other type fails
 * with a ClassCastException.
 */
package app.nfc

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import app.contact.Contact
import app.di.feature.VCardCodec
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import timber.log.Timber

class TagWriter(
    private val manager: NfcTagManager<*>,
    private val tag: Tag,
    private val value: Any
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val bytes = (manager.serializer as VCardCodec).serialize(value as Contact)
        val ndefMessage = NdefMessage(
            arrayOf(
                NdefRecord.createMime(
                    manager.parameters.mimeType,
                    bytes
                )
            )
        )
        Timber.d("Writing tag with size: ${bytes.size}")
        // format writes the message in the same call, so an unformatted tag needs no separate
        // write step.
        val formatable = NdefFormatable.get(tag)
        if (formatable != null) {
            Timber.d("Writing unformatted tag")
            try {
                formatable.connect()
                formatable.format(ndefMessage)
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                formatable.close()
                emitter.onComplete()
            }
        } else {
            Timber.d("Writing formatted tag")
            val ndef = Ndef.get(tag)
            // The check uses the payload size rather than the encoded message size, and it runs
            // before connecting. For example, a tag with maxSize 100 rejects a 120-byte payload.
            if (ndef.maxSize < bytes.size) {
                emitter.onError(OutOfMemoryError("Tag size is too small"))
                return
            }
            try {
                ndef.connect()
                ndef.writeNdefMessage(ndefMessage)
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                ndef.close()
                emitter.onComplete()
            }
        }
    }
}
