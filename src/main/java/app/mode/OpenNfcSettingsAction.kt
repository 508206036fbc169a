/*
 * Opens the system NFC settings screen from the presenter's context, as a new task because that
 * context need not be an Activity.
 */
package app.mode

import android.content.Intent
import android.provider.Settings

class OpenNfcSettingsAction(private val presenter: NfcScannerPresenter) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_NFC_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        presenter.context.startActivity(intent)
    }
}
