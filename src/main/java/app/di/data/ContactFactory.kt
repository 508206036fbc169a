/*
 * Builds a DeleteContactUseCase around the UseCaseRepository resolved from the scope, and
 * RepositoryModule registers this factory as the DeleteContactUseCase single.
 */
package app.di.data

import app.usecase.DeleteContactUseCase
import app.usecase.UseCaseRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContactFactory : (Scope, DefinitionParameters) -> DeleteContactUseCase {
    override fun invoke(c: Scope, p: DefinitionParameters) = DeleteContactUseCase(
        repository = c.get(UseCaseRepository::class, null, null)
    )
}
