/*
 * Creates a ResultViewModel with no dependencies; neither the scope nor the parameters are read.
 */
package app.di.feature

import app.dradavio.write.result.ResultViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoArgFactory : (Scope, DefinitionParameters) -> ResultViewModel {
    override fun invoke(c: Scope, p: DefinitionParameters) = ResultViewModel()
}
