/*
 * RxJava predicate that passes only NfcTags whose tagId is set.
 */
package app.nfc

import io.reactivex.functions.Predicate

object ValuePresentFilter : Predicate<NfcTag<*>> {

    override fun test(tag: NfcTag<*>): Boolean = tag.tagId != null
}
