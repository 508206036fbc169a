/*
 * Drives one NFC scan session per screen: setMode stores the mode and optional contact, start
 * subscribes to the tag manager for that mode, and stop disposes the subscription. A single
 * disposable field holds the live subscription, and each pipeline disposes the previous one before
 * replacing it. Read opens the read screen with the tag data, Verify opens the verify screen with
 * the tag serial, and Write writes the contact, then zips the result with the current user id.
 * Messages and navigation go out through sendUiMessage and navigationChannel.
 */
package app.mode

import android.content.Context
import android.nfc.NfcAdapter
import app.binding.message.DialogMessage
import app.binding.message.SnackMessage
import app.contact.Contact
import app.contact.ContactStorage
import app.nfc.NfcException
import app.nfc.NfcTag
import app.nfc.NfcTagManager
import app.nfc.ValueExtractor
import app.nfc.ValuePresentFilter
import app.dradavio.read.ReadDradavioFragment
import app.ui.base.BaseViewModel
import app.navigation.goBack as navigateBack
import app.navigation.navigate as navigateTo
import app.usecase.LoadContactsUseCase
import com.beltarex.dradavio.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NfcScannerPresenter(
    private val nfcManager: NfcTagManager<Contact>,
    val context: Context,
    val signDradavioUseCase: ContactStorage,
    private val getCurrentUserEmailUseCase: LoadContactsUseCase
) : BaseViewModel() {

    /**
     * Must be set through setMode before start, or the lateinit access throws.
     */
    private lateinit var mode: NfcMode
    private var dradavio: Contact? = null
    /**
     * The one live tag subscription; null until the first pipeline starts.
     */
    private var disposable: Disposable? = null

    fun setMode(mode: NfcMode, dradavio: Contact?) {
        this.mode = mode
        this.dradavio = dradavio
    }

    object NfcObserveLogger : Consumer<Disposable> {
        override fun accept(t: Disposable?) {
            Timber.d("observing NFC")
        }
    }

    object NfcDisposeLogger : Action {
        override fun run() {
            Timber.d("not observing NFC")
        }
    }

    class SignDradavioErrorConsumer(private val presenter: NfcScannerPresenter) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.d(t)
            presenter.sendUiMessage(SnackMessage(R.string.error_generic, SnackMessage.Severity.ERROR))
        }
    }

    /**
     * Leaves the scanner and opens the read screen for the written contact. dradavio is non-null
     * here because Write mode dereferenced it already.
     */
    class SignDradavioAction(private val presenter: NfcScannerPresenter) : Consumer<Pair<String, String>> {
        override fun accept(response: Pair<String, String>) {
            val navigation = presenter.navigationChannel
            navigation.navigateBack()
            navigation.navigateTo(ReadDradavioFragment::class, ReadDradavioFragment.newInstance(presenter.dradavio!!))
        }
    }

    class SignDradavioMapper(private val presenter: NfcScannerPresenter) :
        Function<Pair<NfcTag<Contact>, String>, Single<Pair<String, String>>> {
        @Throws(Exception::class)
        override fun apply(input: Pair<NfcTag<Contact>, String>): Single<Pair<String, String>> {
            // Pairs the tag id with the zipped string; tagId!! throws if the tag has no id.
            return Single.just(Pair(input.first.tagId!!, input.second))
        }
    }

    fun readTags() {

        // Drop any earlier subscription so only one listener gets tags; this matters because
        // readTags also calls itself after an error.
        disposable?.dispose()
        this.disposable =
            nfcManager.tagSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(NfcObserveLogger).doOnDispose(NfcDisposeLogger)
                .subscribe(Consumer { tag ->
                    Timber.d("Got tag with value: ${tag.data}")
                    // A tag without data shows the empty-tag snackbar and the subscription keeps
                    // listening.
                    if (tag.data != null) {
                        val navigation = navigationChannel
                        navigation.navigateBack()
                        navigation.navigateTo(ReadDradavioFragment::class, ReadDradavioFragment.newInstance(tag.data))
                    } else {
                        sendUiMessage(SnackMessage(R.string.error_empty_tag, SnackMessage.Severity.ERROR))
                    }
                }, Consumer { error: Throwable ->
                    Timber.d(error)
                    // An NfcException gets the invalid-tag message; any other error gets the
                    // generic one.
                    val message = when (error) {
                        is NfcException -> R.string.error_invalid_tag_data
                        else -> R.string.error_generic
                    }
                    sendUiMessage(SnackMessage(message, SnackMessage.Severity.ERROR))
                    // The error ended this subscription, so subscribe again to keep scanning.
                    readTags()
                })
    }

    fun start() {

        // A device without NFC yields a null adapter, handled the same as a disabled one.
        val adapter = NfcAdapter.getDefaultAdapter(nfcManager.context)
        if (adapter == null || adapter.isEnabled == false) {
            val message = DialogMessage(R.string.enable_nfc_message)
            message.setTitle(R.string.enable_nfc_title)
            message.setPositiveButton(R.string.enable_nfc_confirm, OpenNfcSettingsAction(this))
            message.setNegativeButton(android.R.string.cancel, DoNothingAction)
            sendUiMessage(message)
        }

        // The dialog above does not stop setup; the pipeline for the mode starts whether NFC is on
        // or not.
        when (mode) {

            NfcMode.Read -> {
                readTags()
            }

            NfcMode.Verify -> {
                // an NFC error that carries the tag serial number still counts as a read
                this.disposable?.dispose()
                // Takes the first tag that passes ValuePresentFilter and maps it with
                // ValueExtractor; after that one result or error the subscription ends, so another
                // scan needs start again.
                this.disposable = nfcManager.tagSubject
                    .filter(ValuePresentFilter).firstOrError().map(ValueExtractor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(NfcSubscribeLogger)
                    .doOnDispose(NfcUnsubscribeLogger)
                    .onErrorReturn(NfcErrorUnwrapper)
                    .subscribe(TagSerialHandler(this), NfcErrorHandler(this))
            }

            NfcMode.Write -> {

                // Throws if the fragment was given no contact for Write mode.
                val dradavio = this.dradavio!!

                // the written tag is zipped with the email of the current user
                disposable?.dispose()
                // Success shows only when the write, getUserId and the signing succeed. Any failure
                // reaches SignDradavioErrorConsumer.
                this.disposable = nfcManager.prepareWrite(dradavio)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(NfcWriteStartLogger)
                    .doOnSuccess(NfcWriteDoneLogger)
                    .zipWith(getCurrentUserEmailUseCase.repository.getUserId())
                    .flatMapCompletable(app.mode.SignDradavioMapper(this))
                    .subscribe(app.mode.SignDradavioAction(this), app.mode.SignDradavioErrorConsumer(this))

            }
        }
    }

    fun stop() {
        // Ends whichever pipeline is active; the next start disposes the same Disposable again,
        // which has no further effect.
        disposable?.dispose()
    }
}
