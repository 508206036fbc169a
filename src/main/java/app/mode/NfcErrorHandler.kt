/*
 * Logs a stream failure and shows the generic error snackbar through the presenter, without
 * restarting the scan.
 */
package app.mode

import app.binding.message.SnackMessage
import com.beltarex.dradavio.R
import io.reactivex.functions.Consumer
import timber.log.Timber

class NfcErrorHandler(private val presenter: NfcScannerPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.d(t)
        presenter.sendUiMessage(SnackMessage(R.string.error_generic, SnackMessage.Severity.ERROR))
    }
}
