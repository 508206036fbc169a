package app.mode

import app.nfc.NfcTag
import io.reactivex.Completable
import io.reactivex.functions.Function

/** Maps a tag and an email to the [Completable] that signs the tag. */
class SignDradavioMapper(private val presenter: NfcScannerPresenter) : Function<Pair<NfcTag<*>, String>, Completable> {
    /** A null tagId throws here; a failed signing reaches the error handler. */
    override fun apply(data: Pair<NfcTag<*>, String>): Completable =
            presenter.signDradavioUseCase.repository.addTag(data.first.tagId!!, data.second)
}
