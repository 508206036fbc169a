package app.nfc

/**
 * Declares no members. TagReader and TagWriter cast it to VCardCodec.
 */
interface Serializer<T>
