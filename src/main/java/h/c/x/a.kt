/*
 * Pairs two values into an f_2, serving as an RxJava BiFunction.
 */
package h.c.x

import io.reactivex.functions.BiFunction as b
import j.f_2

object a : b<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        return f_2(t1, t2)
    }
}
