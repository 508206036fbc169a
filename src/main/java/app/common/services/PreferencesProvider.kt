/*
 * Koin definition function that returns the default SharedPreferences of the scope's Android
 * context, so every class that injects it reads and writes the same preference file.
 */
package app.common.services

import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreferencesProvider : (Scope, DefinitionParameters) -> SharedPreferences {
    override fun invoke(registry: Scope, parameterList: DefinitionParameters): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(registry.androidContext())
}
