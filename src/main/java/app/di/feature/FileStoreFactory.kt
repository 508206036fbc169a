/*
 * Builds a WriteViewModel whose only dependency is the Context resolved from the scope by class,
 * with no qualifier.
 */
package app.di.feature

import android.content.Context
import app.dradavio.write.WriteViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FileStoreFactory : (Scope, DefinitionParameters) -> WriteViewModel {
    override fun invoke(c: Scope, p: DefinitionParameters) = WriteViewModel(
        context = c.get(Context::class, null, null)
    )
}
