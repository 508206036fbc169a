/*
 * Koin definition function that returns the ConnectivityManager system service, taken from the
 * Android context of the resolving scope and cast to that type.
 */
package app.common.services

import android.content.Context
import android.net.ConnectivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConnectivityServiceProvider : (Scope, DefinitionParameters) -> ConnectivityManager {
    override fun invoke(registry: Scope, parameters: DefinitionParameters) = registry.androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
