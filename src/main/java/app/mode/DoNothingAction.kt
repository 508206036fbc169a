package app.mode

/**
 * Cancel handler for the enable-NFC dialog. Choosing cancel runs no action.
 */
object DoNothingAction : () -> Unit {
    override fun invoke() { /* do nothing */ }
}
