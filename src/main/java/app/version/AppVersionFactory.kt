/*
 * Koin definition creating AppVersionReporter with a Context resolved from the calling scope.
 */
package app.version

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppVersionFactory : (Scope, DefinitionParameters) -> AppVersionReporter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AppVersionReporter(context = scope.get())
}
