package j

class c(
        val f: Int,
        val g: Int,
        val h: Int
) : Comparable<c> {

    init {
        // Each component must fit in 8 bits so the packed fields in e cannot overlap. For example,
        // 1.3.50 packs to 65536 + 768 + 50 = 66354.
        require(f in 0..255 && g in 0..255 && h in 0..255) {
            "Version components are out of range: $f.$g.$h"
        }
    }

    // All three components packed into one int, used for comparison and hashing.
    private val e = (f shl 16) + (g shl 8) + h

    /**
     * Subtraction cannot overflow because e never exceeds 0xFFFFFF.
     */
    override fun compareTo(other: c) = this.e - other.e

    override fun equals(other: Any?) = other is c && this.e == other.e

    override fun hashCode() = e

    override fun toString() = "$f.$g.$h"

    companion object {
        val i = c(1, 3, 50)
    }
}
