/*
 * Holds the home screen's actions: an authentication check, a logout confirmation dialog, and
 * navigation to the read, verify, write and welcome screens. Navigation goes through
 * navigationChannel and the dialog goes through sendUiMessage. On a confirmed logout, the
 * repository's signOut runs; on success HomeVerifyAction unsubscribes the user's topic and opens
 * welcome, and errors go to ErrorLogger.
 */
package app.home

import app.auth.tags.FirebaseTagRepository
import app.binding.message.DialogMessage
import app.mode.NfcMode
import app.mode.NfcScannerFragment
import app.navigation.clearStack as clearBackStack
import app.navigation.navigate as goTo
import app.dradavio.write.WriteFragment
import app.ui.base.BaseViewModel
import app.usecase.DeleteContactUseCase
import app.usecase.SaveContactUseCase
import app.welcome.WelcomeFragment
import com.beltarex.dradavio.R
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.firebase.messaging.FirebaseMessaging

class HomeViewModel(
    private val isAuthenticatedUseCase: SaveContactUseCase,
    private val logOutUseCase: DeleteContactUseCase,
    private val firebaseAuth: FirebaseAuth,
    val firebaseMessaging: FirebaseMessaging
) : BaseViewModel() {

    fun checkAuthentication() {
        // Reads the current Firebase user synchronously through the repository's FirebaseAuth, so
        // a null user means signed out.
        val isAuthenticated = Single.just((isAuthenticatedUseCase.repository as FirebaseTagRepository).firebaseAuth.currentUser != null).blockingGet()
        if (isAuthenticated != true) {
            navigateToWelcome()
        }
    }

    fun showLogoutDialog() {
        val dialogMessage = DialogMessage(messageId = R.string.home_logout_dialog_message)
        dialogMessage.setTitle(R.string.home_logout_dialog_title)
        dialogMessage.titleArgs = arrayOf<Any>()
        // The uid is captured when OK is tapped, before signOut runs, so HomeVerifyAction still
        // has it afterwards. The !! requires a signed-in user at that moment, and results are
        // observed on the main thread so navigation happens there.
        dialogMessage.setPositiveButton(
            textId = android.R.string.ok,
            action = {
                val userId = firebaseAuth.currentUser!!.uid
                logOutUseCase.repository.signOut().observeOn(AndroidSchedulers.mainThread())
                    .subscribeDisposable(HomeVerifyAction(this, userId), ErrorLogger)
            }
        )
        // Cancel runs NoOpAction, so it triggers no sign-out or navigation.
        dialogMessage.setNegativeButton(
            textId = android.R.string.cancel,
            action = NoOpAction
        )
        sendUiMessage(dialogMessage)
    }

    /**
     * Read and verify both open NfcScannerFragment and differ only in title and NfcMode.
     */
    fun navigateToRead() {
        navigationChannel.goTo(NfcScannerFragment::class, NfcScannerFragment.createArguments(R.string.dradavio_read_title, NfcMode.Read))
    }

    fun navigateToVerify() {
        navigationChannel.goTo(NfcScannerFragment::class, NfcScannerFragment.createArguments(R.string.dradavio_verify_title, NfcMode.Verify))
    }

    fun navigateToWrite() {
        navigationChannel.goTo(WriteFragment::class)
    }

    fun navigateToWelcome() {
        // The stack is cleared and welcome is not added to it, so back navigation cannot return to
        // the home screens.
        navigationChannel.clearBackStack()
        navigationChannel.goTo(WelcomeFragment::class, addToBackStack = false)
    }

    /**
     * Shared empty action for buttons that need no behaviour.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {

        }
    }
}
