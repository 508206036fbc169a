/*
 * Checks the write form and, if it passes, opens the NFC scanner in write mode with the form
 * values packed into a Contact. submit clears the three error LiveData fields, then flags errors:
 * the reference must not be blank, and at least one of location or description must be filled,
 * else the same message goes on both the owner and description error fields. Navigation happens
 * only when no check failed.
 */
package app.dradavio.write

import android.content.Context
import app.contact.Contact
import app.navigation.navigate
import app.dradavio.model.DradavioUiModel
import app.mode.NfcMode
import app.mode.NfcScannerFragment
import app.ui.base.BaseViewModel
import com.beltarex.dradavio.R

class WriteViewModel(context: Context) : BaseViewModel() {
    val form = DradavioUiModel(context)

    fun submit() {
        var isValid = true

        with (form) {
            // Old errors are cleared first, so a field fixed since the last submit no longer shows
            // its earlier message.
            referenceLiveData.value = null
            ownerLiveData.value = null
            descriptionLiveData.value = null
        }


        if (form.reference.isNullOrBlank()) {
            isValid = false
            form.referenceLiveData.value = form.context.getString(R.string.dradavio_mandatory_field)
        }

        if (form.location.isNullOrBlank() && form.description.isNullOrBlank()) {
            isValid = false
            with (form) {
                ownerLiveData.value = context.getString(R.string.dradavio_one_at_least)
                descriptionLiveData.value = context.getString(R.string.dradavio_one_at_least)
            }
        }

        if (isValid) {
            // The Contact fields carry the form values by position: reference becomes firstName,
            // owner lastName, location phoneNumber, description email and notes company; the
            // reference!! relies on the blank check above having passed.
            navigationChannel.navigate(
                NfcScannerFragment::class,
                NfcScannerFragment.createArguments(
                    R.string.dradavio_write_title,
                    NfcMode.Write,
                    Contact(
                        firstName = form.reference!!,
                        lastName = form.owner,
                        phoneNumber = form.location,
                        email = form.description,
                        company = form.notes
                    )
                )
            )
        }
    }
}
