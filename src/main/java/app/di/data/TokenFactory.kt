package app.di.data

import app.usecase.LoadContactsUseCase
import app.usecase.UseCaseRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The scanner presenter receives this LoadContactsUseCase as its getCurrentUserEmailUseCase
 * argument.
 */
object TokenFactory : (Scope, DefinitionParameters) -> LoadContactsUseCase {
    override fun invoke(c: Scope, p: DefinitionParameters) = LoadContactsUseCase(
        repository = c.get(UseCaseRepository::class, null, null)
    )
}
