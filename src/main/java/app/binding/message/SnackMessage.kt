/*
 * Describes a snackbar message by resource id, with a severity that picks its colors, a Snackbar
 * duration and an optional action.
 */
package app.binding.message

import com.google.android.material.snackbar.Snackbar

class SnackMessage(
        textId: Int,
        val type: Severity = Severity.INFO,
        val duration: Int = Snackbar.LENGTH_SHORT,
        val action: ActionItem? = null
) : Message(messageId = textId) {

    enum class Severity {
        INFO,
        WARNING,
        ERROR,
        SUCCESS
    }
}
