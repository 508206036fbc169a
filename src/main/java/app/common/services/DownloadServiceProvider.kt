/*
 * Koin definition function that returns the DownloadManager system service, taken from the Android
 * context of the resolving scope and cast to that type.
 */
package app.common.services

import android.app.DownloadManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DownloadServiceProvider : (Scope, DefinitionParameters) -> DownloadManager {
    override fun invoke(registry: Scope, parameters: DefinitionParameters) = registry.androidContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
