package app.common.services

import android.content.Context
import android.view.inputmethod.InputMethodManager
import e.d.c.y.c0

object InputMethodServiceProvider : (n.a.c.m.a, n.a.c.j.a) -> InputMethodManager {
    /**
     * The non-null cast throws if no InputMethodManager is returned.
     */
    override fun invoke(registry: n.a.c.m.a, parameters: n.a.c.j.a) = c0.a(
        registry
    ).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
