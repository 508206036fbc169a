/*
 * Serializable immutable pair whose string form shows both values in parentheses.
 */
package j

import java.io.Serializable

data class f_2<out A, B>(
        val e: A,
        val f: B
) : Serializable {

    override fun toString(): String = "($e, $f)"
}
