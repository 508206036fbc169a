package app.common.services

import android.app.NotificationManager
import android.content.Context
import e.d.c.y.c0

object NotificationServiceProvider : (n.a.c.m.a, n.a.c.j.a) -> NotificationManager {
    /**
     * The cast to NotificationManager throws when the service returns null.
     */
    override fun invoke(registry: n.a.c.m.a, parameters: n.a.c.j.a) = c0.a(
        registry
    ).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
