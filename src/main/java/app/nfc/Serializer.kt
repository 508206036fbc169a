package app.nfc

/**
 * Declares no members. TagReader and TagWriter cast it to VCardCodec.
 */
interface Serializer<T> {
    fun serialize(t: T): ByteArray

    fun deserialize(payload: ByteArray): T
}
