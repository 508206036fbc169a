/*
 * Handles signing failures as an RxJava Consumer: accept logs the error, picks a message string,
 * then clears navigation and pushes ResultFragment with a Failure result.
 */
package app.mode

import app.navigation.clearStack
import app.navigation.navigate as push
import com.beltarex.dradavio.R
import app.dradavio.write.result.ResultFragment
import app.dradavio.write.result.WriteResult
import io.reactivex.functions.Consumer
import timber.log.Timber

/** Logs the error, clears the navigation stack and shows the failure result. */
class SignDradavioErrorConsumer(private val presenter: NfcScannerPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)

        // Only OutOfMemoryError gets the NFC memory message; any other Throwable, such as an
        // IOException, gets the generic error string.
        val messageId =
                if (error is OutOfMemoryError) R.string.nfc_out_of_memory
                else R.string.error_generic

        val navigationChannel = presenter.navigationChannel
        navigationChannel.clearStack()
        navigationChannel.push(ResultFragment::class, ResultFragment.createArguments(WriteResult.Failure(presenter.context.getString(messageId))))
    }
}
