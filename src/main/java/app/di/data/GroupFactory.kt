/*
 * Builds a SaveContactUseCase around the scope's UseCaseRepository; because it is registered as a
 * single, the same instance reaches HomeViewModel as its isAuthenticatedUseCase.
 */
package app.di.data

import app.usecase.SaveContactUseCase
import app.usecase.UseCaseRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GroupFactory : (Scope, DefinitionParameters) -> SaveContactUseCase {
    override fun invoke(c: Scope, p: DefinitionParameters) = SaveContactUseCase(
        repository = c.get(UseCaseRepository::class, null, null)
    )
}
