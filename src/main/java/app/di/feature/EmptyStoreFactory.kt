/*
 * Creates the DradavioViewModel, imported here as CardDetailViewModel, with no arguments, and
 * reads neither the scope nor the parameters.
 */
package app.di.feature

import app.dradavio.detail.DradavioViewModel as CardDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EmptyStoreFactory : (Scope, DefinitionParameters) -> CardDetailViewModel {
    override fun invoke(c: Scope, p: DefinitionParameters) = CardDetailViewModel()
}
