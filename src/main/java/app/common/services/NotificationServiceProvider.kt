/*
 * Koin definition function that returns the NotificationManager system service, taken from the
 * Android context of the resolving scope and cast to that type.
 */
package app.common.services

import android.app.NotificationManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationServiceProvider : (Scope, DefinitionParameters) -> NotificationManager {
    override fun invoke(registry: Scope, parameters: DefinitionParameters) = registry.androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
