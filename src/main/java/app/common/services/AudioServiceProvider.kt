/*
 * Koin definition function that returns the AudioManager system service, taken from the Android
 * context of the resolving scope and cast to that type.
 */
package app.common.services

import android.content.Context
import android.media.AudioManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AudioServiceProvider : (Scope, DefinitionParameters) -> AudioManager {
    override fun invoke(registry: Scope, parameters: DefinitionParameters) = registry.androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
