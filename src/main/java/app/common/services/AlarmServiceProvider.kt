/*
 * Koin definition function that returns the AlarmManager system service, taken from the Android
 * context of the resolving scope and cast to that type.
 */
package app.common.services

import android.app.AlarmManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AlarmServiceProvider : (Scope, DefinitionParameters) -> AlarmManager {
    override fun invoke(registry: Scope, parameters: DefinitionParameters) = registry.androidContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
