/*
 * Koin definition function that returns the BluetoothManager system service, taken from the
 * Android context of the resolving scope and cast to that type.
 */
package app.common.services

import android.bluetooth.BluetoothManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BluetoothServiceProvider : (Scope, DefinitionParameters) -> BluetoothManager {
    override fun invoke(registry: Scope, parameters: DefinitionParameters) = registry.androidContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
}
