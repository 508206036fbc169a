/*
 * Logs when the Write pipeline subscribes, before the contact is written to a tag.
 */
package app.mode

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

object NfcWriteStartLogger : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        Timber.d("writing Dradavio to NFC tag")
    }
}
