/*
 * Decodes the first NDEF record already cached on the tag and emits it as an NfcTag with no id.
 * The manager adds the id afterwards.
 */
package app.nfc

import android.nfc.Tag
import android.nfc.tech.Ndef
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class TagReader<T>(
    private val manager: NfcTagManager<T>,
    private val tag: Tag
) : SingleOnSubscribe<NfcTag<T>> {
    override fun subscribe(emitter: SingleEmitter<NfcTag<T>>) {
        val ndef = Ndef.get(tag)
            ?: return emitter.onError(NullPointerException("ndef is null"))
        val ndefMessage = ndef.cachedNdefMessage
        // A tag with no cached message counts as blank and succeeds with an empty NfcTag.
        if (ndefMessage == null) {
            emitter.onSuccess(NfcTag())
            return
        }
        val ndefRecord = ndefMessage.records.run {
            // Only the first record is examined, and an empty message is treated like a blank tag.
            if (size == 0) null else get(0)
        }
        when {
            ndefRecord == null -> emitter.onSuccess(NfcTag())
            // Decodes only on a TNF match.
            ndefRecord.tnf == manager.parameters.tnf -> {
                try {
                    emitter.onSuccess(
                        NfcTag(
                            data = manager.serializer.deserialize(ndefRecord.payload)
                        )
                    )
                } catch (e: NfcException) {
                    emitter.onError(e)
                }
            }
            // A record with another TNF is accepted only when its payload is empty. Otherwise it
            // fails with NfcException, which the manager then stamps with the tag id.
            ndefRecord.payload.isEmpty() -> emitter.onSuccess(NfcTag())
            else -> emitter.onError(NfcException())
        }
    }
}
