package app.common.services

import android.content.Context
import android.view.LayoutInflater
import e.d.c.y.c0

object LayoutInflaterProvider : (n.a.c.m.a, n.a.c.j.a) -> LayoutInflater {
    /**
     * The non-null cast throws if no LayoutInflater service is returned.
     */
    override fun invoke(registry: n.a.c.m.a, parameters: n.a.c.j.a) = c0.a(
        registry
    ).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
}
