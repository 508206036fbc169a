/*
 * Exception with a mutable tagId, which the manager fills in on read failures.
 */
package app.nfc

class NfcException : Exception() {

    var tagId: String? = null
}
