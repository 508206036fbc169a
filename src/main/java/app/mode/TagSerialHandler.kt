/*
 * Handles a Verify result: logs the serial, leaves the scanner screen, then opens the verify
 * screen with the serial; serial!! throws if a null serial arrives.
 */
package app.mode

import app.dradavio.verify.VerifyDradavioFragment
import app.navigation.goBack as navigateBack
import app.navigation.navigate as navigateTo
import io.reactivex.functions.Consumer
import timber.log.Timber

class TagSerialHandler(private val presenter: NfcScannerPresenter) : Consumer<String?> {
    override fun accept(serial: String?) {
        val message = "Got tag with serial number: " + serial
        Timber.d(message)
        val navigation = presenter.navigationChannel
        navigation.navigateBack()
        navigation.navigateTo(VerifyDradavioFragment::class, VerifyDradavioFragment.newInstance(serial!!))
    }
}
