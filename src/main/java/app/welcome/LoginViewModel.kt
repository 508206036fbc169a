/*
 * Runs sign-in through FirebaseUI and routes the result. startSignIn builds an email-only sign-in
 * intent and posts it on navigationChannel as an ActivityCommand with request code 1246.
 * WelcomeFragment matches that code and calls handleSignInResponse, which subscribes the user's
 * uid topic and starts MainActivity. showVerifyScreen opens the NFC scanner in verify mode.
 */
package app.welcome

import android.content.Context
import androidx.annotation.StyleRes
import app.mode.NfcMode
import app.mode.NfcScannerFragment
import app.navigation.command.ActivityCommand
import app.navigation.command.StartActivityCommand
import app.navigation.navigate as goTo
import app.ui.base.BaseViewModel
import com.beltarex.dradavio.R
import com.beltarex.dradavio.ui.MainActivity
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class LoginViewModel(
    private val firebaseAuth: FirebaseAuth,
    private val firebaseMessaging: FirebaseMessaging,
    private val context: Context
) : BaseViewModel() {

    fun startSignIn() {

        // The email provider is the only one offered; it allows new accounts and requires a name.
        val providers = listOf(
            AuthUI.IdpConfig.EmailBuilder()
                .setAllowNewAccounts(true)
                .setRequireName(true)
                .build()
        )

        val authUiBuilder = AuthUI
            .getInstance()
            .createSignInIntentBuilder()
        val tosUrl = context.getString(R.string.url_privacy)
        val privacyPolicyUrl = context.getString(R.string.url_privacy)
        authUiBuilder.setTosAndPrivacyPolicyUrls(tosUrl, privacyPolicyUrl)
        authUiBuilder.setAvailableProviders(providers)

        @StyleRes val themeId = R.style.AppTheme
        authUiBuilder.setTheme(themeId)

        val signInIntent = authUiBuilder.build()

        // 1246 must equal the code WelcomeFragment checks, or the sign-in result is ignored.
        navigationChannel.onNext(ActivityCommand(1246, false, null, signInIntent, null, null))
    }

    fun handleSignInResponse(response: IdpResponse) {
        Timber.i("${response.email} logged in")
        // The !! needs FirebaseAuth to already hold the signed-in user. This uid topic is the one
        // HomeVerifyAction unsubscribes on logout.
        firebaseMessaging.subscribeToTopic(firebaseAuth.currentUser!!.uid)
        navigationChannel.onNext(StartActivityCommand(MainActivity::class.java, null, 0))
    }

    fun showVerifyScreen() {
        navigationChannel.goTo(NfcScannerFragment::class, NfcScannerFragment.createArguments(R.string.dradavio_verify_title, NfcMode.Verify))
    }
}
