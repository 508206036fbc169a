/*
 * Computes a value on first read and caches it, locking so that concurrent readers run the
 * initializer at most once.
 */
package j

import java.io.Serializable

class g_2<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var e: (() -> T)? = initializer
    @Volatile private var f: Any? = Uninitialized
    private val g = lock ?: this

    override val value: T
        get() {
            // Fast path: the volatile read skips locking once a value is stored.
            if (f !== Uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return f as T
            }
            return synchronized(g) {
                // Checked again under the lock, because another thread may have finished
                // initializing meanwhile.
                if (f !== Uninitialized) {
                    @Suppress("UNCHECKED_CAST")
                    f as T
                } else {
                    val typedValue = e!!()
                    f = typedValue
                    // Dropping the initializer releases whatever it captured.
                    e = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = f !== Uninitialized

    override fun toString(): String = if (f !== Uninitialized) value.toString() else "Lazy value not initialized yet."

    private object Uninitialized

}
