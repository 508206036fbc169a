/*
 * Sends NFC tag intents to the subclass's NfcTagManager, but only while this activity is in the
 * foreground. onResume turns on foreground dispatch with a pending intent that points back at this
 * same activity class. Tags then arrive through onNewIntent instead of starting another activity.
 * onPause turns dispatch off again. Reads and writes run on the io scheduler, and their
 * subscriptions go to addDisposable.
 */
package app.nfc

import android.app.PendingIntent
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.NfcAdapter.ACTION_NDEF_DISCOVERED
import android.nfc.NfcAdapter.ACTION_TECH_DISCOVERED
import android.nfc.tech.Ndef
import app.ui.base.BaseActivity
import io.reactivex.schedulers.Schedulers

abstract class NfcActivity<T> : BaseActivity() {

    private val nfcAdapter by lazy { NfcAdapter.getDefaultAdapter(this@NfcActivity) }
    abstract val tagManager: NfcTagManager<T>
    abstract val mimeType: String

    /**
     * Both actions end in the manager's processTag, which writes a pending value or reads the tag.
     * Results and failures reach observers through tagSubject, so the callbacks here are empty.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        when (intent.action) {
            ACTION_NDEF_DISCOVERED -> tagManager.readTagFromIntent(intent)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
                .let { addDisposable(it) }
            ACTION_TECH_DISCOVERED -> tagManager.readNdefTagFromIntent(intent)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
                .let { addDisposable(it) }
            else -> Unit
        }
    }

    override fun onPause() {
        // Foreground dispatch has to be turned off before the activity leaves the foreground.
        nfcAdapter?.disableForegroundDispatch(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val nfcAdapter = nfcAdapter
        if (nfcAdapter != null) {
            // SINGLE_TOP delivers tags to this running instance through onNewIntent.
            val intent = Intent(this, javaClass).apply { addFlags(FLAG_ACTIVITY_SINGLE_TOP) }
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)
            val intentFilter = IntentFilter(ACTION_NDEF_DISCOVERED)
            try {
                // A malformed mimeType from the subclass is rethrown unchecked, so onResume fails.
                intentFilter.addDataType(mimeType)
            } catch (e: IntentFilter.MalformedMimeTypeException) {
                throw RuntimeException("fail", e)
            }
            // Tags that match the MIME filter arrive as NDEF_DISCOVERED, and other tags that
            // expose Ndef arrive as TECH_DISCOVERED.
            nfcAdapter.enableForegroundDispatch(
                this,
                pendingIntent,
                arrayOf(intentFilter),
                arrayOf(arrayOf(Ndef::class.java.name))
            )
        }
    }
}
