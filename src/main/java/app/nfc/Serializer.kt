package app.nfc

/**
 * Turns a tag's value into its record's payload and back. TagWriter casts it to VCardCodec.
 */
interface Serializer<T> {
    fun serialize(t: T): ByteArray

    fun deserialize(payload: ByteArray): T
}
