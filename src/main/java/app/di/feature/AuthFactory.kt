package app.di.feature

import android.content.Context
import app.welcome.LoginViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a LoginViewModel whose auth, messaging and context are each looked up from c by class.
 */
object AuthFactory : (Scope, DefinitionParameters) -> LoginViewModel {
    override fun invoke(c: Scope, p: DefinitionParameters) = LoginViewModel(
        firebaseAuth = c.get(FirebaseAuth::class, null, null),
        firebaseMessaging = c.get(FirebaseMessaging::class, null, null),
        context = c.get(Context::class, null, null)
    )
}
