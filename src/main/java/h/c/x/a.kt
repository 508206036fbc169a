package h.c.x

import h.c.u.b
import app.core.util.f_2

object a : b<Any, Any, Any> {
    /**
     * The first argument becomes e and the second becomes f.
     */
    override fun a(t1: Any, t2: Any): Any {
        return f_2(t1, t2)
    }
}
