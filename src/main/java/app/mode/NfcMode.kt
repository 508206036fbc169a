/*
 * Selects which tag pipeline NfcScannerPresenter.start builds: read, verify or write.
 */
package app.mode

enum class NfcMode {
    Read,
    Write,
    Verify
}
