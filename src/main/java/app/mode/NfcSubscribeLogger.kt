/*
 * Logs "observing NFC" when a tag stream is subscribed, through doOnSubscribe.
 */
package app.mode

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

object NfcSubscribeLogger : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        Timber.d("observing NFC")
    }
}
