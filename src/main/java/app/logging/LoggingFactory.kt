/*
 * Koin definition building LoggingInitializer with a fresh CrashlyticsTree and a ToastTree whose
 * Context comes from the scope.
 */
package app.logging

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoggingFactory : (Scope, DefinitionParameters) -> LoggingInitializer {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoggingInitializer(crashlyticsTree = CrashlyticsTree(), toastTree = ToastTree(context = scope.get()))
}
