/*
 * Koin definition function that returns the LocationManager system service, taken from the Android
 * context of the resolving scope and cast to that type.
 */
package app.common.services

import android.content.Context
import android.location.LocationManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocationServiceProvider : (Scope, DefinitionParameters) -> LocationManager {
    override fun invoke(registry: Scope, parameters: DefinitionParameters) = registry.androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
