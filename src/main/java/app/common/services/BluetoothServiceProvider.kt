package app.common.services

import android.bluetooth.BluetoothManager
import android.content.Context
import e.d.c.y.c0

object BluetoothServiceProvider : (n.a.c.m.a, n.a.c.j.a) -> BluetoothManager {
    /**
     * The cast throws if the device returns no BluetoothManager.
     */
    override fun invoke(registry: n.a.c.m.a, parameters: n.a.c.j.a) = c0.a(
        registry
    ).getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
}
