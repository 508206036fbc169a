package app.common.services

import android.content.Context
import android.net.ConnectivityManager
import e.d.c.y.c0

object ConnectivityServiceProvider : (n.a.c.m.a, n.a.c.j.a) -> ConnectivityManager {
    /**
     * The cast throws when no ConnectivityManager service is returned.
     */
    override fun invoke(registry: n.a.c.m.a, parameters: n.a.c.j.a) = c0.a(
        registry
    ).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
