package app.nfc

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter.EXTRA_ID
import android.nfc.NfcAdapter.EXTRA_TAG
import android.nfc.Tag
import android.nfc.tech.Ndef
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.Locale

/**
 * Handles both reads and writes. Every result or failure is pushed to tagSubject, which the
 * scanner observes and prepareWrite takes its next tag from.
 */
class NfcTagManager<T>(
    val parameters: NfcParameters,
    val serializer: Serializer<T>,
    context: Context
) {

    companion object {

        // Keeps the last two hex digits of a byte and pads shorter ones with zeros.
        private val HexPadder: (hex: String) -> String = { hex ->
            when {
                // toHex never produces this length, since its values are masked to 0..FF.
                hex.length > 2 -> hex.substring(hex.length - 2)
                hex.length == 1 -> "0$hex"
                hex.isEmpty() -> "00"
                else -> hex
            }
        }
    }

    var tagSubject: PublishSubject<NfcTag<T>>
        private set
    val context: Context
    private var pendingValue: T? = null

    init {
        this.context = context
        this.tagSubject = PublishSubject.create()
    }

    fun readTagFromIntent(intent: Intent): Completable {
        // Both extras must be present. A missing one throws right away, before any Completable
        // exists.
        val tag = intent.getParcelableExtra<Tag>(EXTRA_TAG)!!
        val id = intent.getByteArrayExtra(EXTRA_ID)!!
        return processTag(tag, id)
    }

    fun readNdefTagFromIntent(intent: Intent): Completable {
        val tag = intent.getParcelableExtra<Tag>(EXTRA_TAG)!!
        val id = intent.getByteArrayExtra(EXTRA_ID)!!
        val techList = tag.techList
        val name = Ndef::class.java.name
        val allowedTech = techList?.filter { it == name }
        return processTag(tag, id)
    }

    /**
     * The value is stored only on subscription. The Single then takes the next tag processed,
     * whether written or read. When it is disposed or fails first, the value is dropped.
     */
    fun prepareWrite(value: T): Single<NfcTag<T>> {
        return Completable.fromAction {
            pendingValue = value
        }.andThen(tagSubject)
            .firstOrError()
            .doOnDispose { pendingValue = null }
            .doOnError { pendingValue = null }
    }

    // Writes the pending value when one is set, otherwise reads the tag.
    private fun processTag(tag: Tag, id: ByteArray): Completable {
        // pendingValue is checked when processTag is called, not on subscription. A failed write
        // is resubscribed up to 5 more times.
        return (pendingValue?.let { value ->
            Completable.create(TagWriter(this, tag, value))
                .retry(5)
                .doOnComplete {
                    // This must run before pendingValue is cleared, or data would be null.
                    tagSubject.onNext(NfcTag(tagId = toHex(id), data = pendingValue))
                    pendingValue = null
                }
                .doOnError { tagSubject.onError(it).also { tagSubject = PublishSubject.create() } }
        } ?: run {
            Single
                .create(TagReader(this, tag))
                .doOnSuccess {
                    tagSubject.onNext(NfcTag(tagId = toHex(id), data = it.data))
                }
                .doOnError {
                    (it as? NfcException)?.tagId = toHex(id)
                    // A subject that has errored accepts no further events, so a fresh one
                    // replaces it.
                    tagSubject.onError(it).also { tagSubject = PublishSubject.create() }
                }
                .ignoreElement()
        })
    }

    private fun toHex(bytes: ByteArray): String {
        return bytes.map {
            // The mask keeps values in 0..255, so negative bytes work. For example, bytes 4, -95,
            // -1 give "04:A1:FF".
            Integer.toHexString(it.toInt() and 0xFF)
        }
            .map { it.toUpperCase(Locale.getDefault()) }
            .joinToString(":", postfix = "", prefix = "", transform = HexPadder)
    }
}
