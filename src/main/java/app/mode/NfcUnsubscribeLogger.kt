/*
 * Logs "not observing NFC" when a tag subscription is disposed.
 */
package app.mode

import io.reactivex.functions.Action
import timber.log.Timber

object NfcUnsubscribeLogger : Action {
    override fun run() {
        Timber.d("not observing NFC")
    }
}
