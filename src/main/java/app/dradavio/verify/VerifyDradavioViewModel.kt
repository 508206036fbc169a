package app.dradavio.verify

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.binding.message.SnackMessage
import app.navigation.clearStack as resetStack
import app.navigation.navigate as push
import com.beltarex.dradavio.R
import app.contact.ContactLookup
import app.home.HomeFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/** ViewModel for [VerifyDradavioFragment]. */
class VerifyDradavioViewModel(
        /** Use case that decides if a dradavio is valid. */
        private val isValidDradavioUseCase: ContactLookup,
        /** The application [Context], used to read the report e-mail strings. */
        private val context: Context
) : BaseViewModel() {

    /** Display progress indicator. */
    val isLoading = MutableLiveData<Boolean>()
    /** True, if a valid dradavio was found. */
    val isValid = MutableLiveData<Boolean>()
    /** The serial number to verify. */
    val serialNumber = MutableLiveData<String>()

    /** Verify that the [serialNumber] belongs to a valid dradavio. */
    fun verify(serialNumber: String) {
        // The number is stored before the lookup, so it is already set while loading is shown.
        this.serialNumber.value = serialNumber

        // Check the serial number in the repository.
        isValidDradavioUseCase.repository
                .hasTag(serialNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.value = true }
                .doFinally { isLoading.value = false }
                .also {
                    // On failure isValid keeps its previous value; the error is logged and a
                    // generic error snackbar is shown.
                    it.subscribeDisposable({ value -> isValid.value = value }, {
                        Timber.e(it)
                        sendUiMessage(SnackMessage(R.string.error_generic, SnackMessage.Severity.ERROR))
                    })
                }
    }

    /** Navigate back to scan a new tag. */
    fun navigateToScan() {
        navigationChannel.apply {
            resetStack()
            push(HomeFragment::class, addToBackStack = false)
        }
    }

    /** Opens the users Email client to send an Email. */
    fun sendEmail(view: View) {
        Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a bare mailto: URI offers only e-mail apps; the recipient comes
            // from EXTRA_EMAIL.
            data = Uri.parse("mailto:")
            // EXTRA_EMAIL must be a String array, even for a single address.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.report_email_address)))
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_email_subject))
            putExtra(Intent.EXTRA_TEXT, context.getString(R.string.report_email_body))
        }.also {
            // The view's context is used because starting an activity from the application context
            // would need a new-task flag.
            view.context.startActivity(Intent.createChooser(it, "Send Email"))
        }
    }
}
