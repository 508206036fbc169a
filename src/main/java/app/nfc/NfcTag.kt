/*
 * Result of one tag read or write, holding an optional hex tag id and decoded data.
 */
package app.nfc

class NfcTag<T>(val tagId: String? = null, val data: T? = null)
