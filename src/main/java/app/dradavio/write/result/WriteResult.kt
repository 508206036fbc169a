/*
 * Outcome of a write, Serializable so it can travel in fragment arguments.
 */
package app.dradavio.write.result

import java.io.Serializable

sealed class WriteResult : Serializable {
    object Success : WriteResult()
    class Failure(val reason: String) : WriteResult()
}
