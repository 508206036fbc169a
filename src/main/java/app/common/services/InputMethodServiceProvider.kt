/*
 * Koin definition function that returns the InputMethodManager system service, taken from the
 * Android context of the resolving scope and cast to that type.
 */
package app.common.services

import android.content.Context
import android.view.inputmethod.InputMethodManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InputMethodServiceProvider : (Scope, DefinitionParameters) -> InputMethodManager {
    override fun invoke(registry: Scope, parameters: DefinitionParameters) = registry.androidContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
