/*
 * Builds the home view model from two RepositoryModule singles and two Firebase instances, all
 * looked up from the scope by class.
 */
package app.di.feature

import app.usecase.DeleteContactUseCase
import app.usecase.SaveContactUseCase
import app.home.HomeViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionFactory : (Scope, DefinitionParameters) -> HomeViewModel {
    /**
     * isAuthenticatedUseCase receives SaveContactUseCase and logOutUseCase receives
     * DeleteContactUseCase. FirebaseAuth and FirebaseMessaging are declared in neither
     * FeatureModule nor RepositoryModule.
     */
    override fun invoke(c: Scope, p: DefinitionParameters) = HomeViewModel(
        isAuthenticatedUseCase = c.get(SaveContactUseCase::class, null, null),
        logOutUseCase = c.get(DeleteContactUseCase::class, null, null),
        firebaseAuth = c.get(FirebaseAuth::class, null, null),
        firebaseMessaging = c.get(FirebaseMessaging::class, null, null)
    )
}
