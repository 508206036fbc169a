/*
 * Pairs the MIME type written to tags with the TNF that reads must match.
 */
package app.nfc

class NfcParameters(val mimeType: String, val tnf: Short)
