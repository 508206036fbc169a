/*
 * Builds the verify view model from two scope lookups, with no qualifier and no parameters.
 */
package app.di.feature

import android.content.Context
import app.contact.ContactLookup
import app.dradavio.verify.VerifyDradavioViewModel as VerifyCardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * isValidDradavioUseCase receives the ContactLookup single of RepositoryModule, plus a Context.
 */
object ReaderFactory : (Scope, DefinitionParameters) -> VerifyCardViewModel {
    /**
     * FeatureModule registers this as a Factory, so each request gets a new view model, while the
     * ContactLookup inside it is the one shared single.
     */
    override fun invoke(c: Scope, p: DefinitionParameters) = VerifyCardViewModel(
        isValidDradavioUseCase = c.get(ContactLookup::class, null, null),
        context = c.get(Context::class, null, null)
    )
}
