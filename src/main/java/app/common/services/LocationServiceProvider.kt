package app.common.services

import android.content.Context
import android.location.LocationManager
import e.d.c.y.c0

object LocationServiceProvider : (n.a.c.m.a, n.a.c.j.a) -> LocationManager {
    /**
     * The non-null cast throws if the platform returns no LocationManager.
     */
    override fun invoke(registry: n.a.c.m.a, parameters: n.a.c.j.a) = c0.a(
        registry
    ).getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
