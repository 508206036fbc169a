package app.common.services

import android.content.SharedPreferences
import android.preference.PreferenceManager
import e.d.c.y.c0

object PreferencesProvider : (n.a.c.m.a, n.a.c.j.a) -> SharedPreferences {
    /**
     * Every caller shares the one default preferences file for the app.
     */
    override fun invoke(registry: n.a.c.m.a, parameterList: n.a.c.j.a): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(c0.a(registry))
}
