/*
 * Turns an NfcException carrying a tagId into that tagId as a normal value; any other error, or a
 * null tagId, is rethrown.
 */
package app.mode

import app.nfc.NfcException
import io.reactivex.functions.Function

object NfcErrorUnwrapper : Function<Throwable, String> {
    @Throws(Throwable::class)
    override fun apply(t: Throwable): String {
        when (t) {
            is NfcException -> if (t.tagId != null) {
                return t.tagId!!
            }
        }
        throw t
    }
}
