/*
 * Koin definition function that returns the LayoutInflater service, taken from the Android context
 * of the resolving scope and cast to that type.
 */
package app.common.services

import android.content.Context
import android.view.LayoutInflater
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LayoutInflaterProvider : (Scope, DefinitionParameters) -> LayoutInflater {
    override fun invoke(registry: Scope, parameters: DefinitionParameters) = registry.androidContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
}
