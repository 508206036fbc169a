/*
 * Handles signing success as an RxJava Action: run takes the presenter's navigation channel, calls
 * clearStack on it, then pushes ResultFragment with arguments built from WriteResult.Success, in
 * that order.
 */
package app.mode

import app.navigation.clearStack
import app.navigation.navigate as push
import app.dradavio.write.result.ResultFragment
import app.dradavio.write.result.WriteResult
import io.reactivex.functions.Action

/** Clears the navigation stack and shows the success result. */
class SignDradavioAction(val presenter: NfcScannerPresenter) : Action {
    override fun run() {
        val navigationChannel = presenter.navigationChannel
        navigationChannel.clearStack()
        navigationChannel.push(ResultFragment::class, ResultFragment.createArguments(WriteResult.Success))
    }
}
