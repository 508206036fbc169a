package app.common.services

import android.app.AlarmManager
import android.content.Context
import e.d.c.y.c0

object AlarmServiceProvider : (n.a.c.m.a, n.a.c.j.a) -> AlarmManager {
    /**
     * The non-null cast throws if no AlarmManager is returned here.
     */
    override fun invoke(registry: n.a.c.m.a, parameters: n.a.c.j.a) = c0.a(
        registry
    ).getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
