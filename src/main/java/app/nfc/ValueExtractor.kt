/*
 * RxJava function that maps an NfcTag to its tagId, which may be null.
 */
package app.nfc

import io.reactivex.functions.Function

object ValueExtractor : Function<NfcTag<*>, String?> {

    override fun apply(tag: NfcTag<*>): String? = tag.tagId
}
