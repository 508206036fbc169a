package app.binding.message

import androidx.annotation.StringRes

/**
 * The message resource id is always set here. When args is non-empty, the observer formats them
 * into that string with String.format.
 */
class DialogMessage constructor(messageId: Int, vararg val args: Any?) :
    Message(messageId = messageId) {
    var titleId: Int? = null
        private set
    var titleArgs: Array<out Any?>? = null

    /**
     * Pair of positive button label id (string resource id) and it's click action.
     */
    var positiveButton: Pair<Int, () -> Unit> = Pair(android.R.string.ok, {})

    /**
     * Pair of negative button label id (string resource id) and it's click action.
     */
    var negativeButton: Pair<Int, () -> Unit>? = null


    /**
     * Pair of neutral button label id (string resource id) and it's click action.
     */
    var neutralButton: Pair<Int, () -> Unit>? = null

    var dismissAction: (() -> Unit)? = null

    var cancelable = true

    /**
     * An empty vararg is stored as an empty array, which the observer treats the same as having no
     * title args.
     */
    fun setTitle(titleId: Int, vararg args: Any?): DialogMessage {
        this.titleId = titleId
        this.titleArgs = args
        return this
    }

    fun setPositiveButton(@StringRes textId: Int, action: () -> Unit): DialogMessage {
        positiveButton = Pair(textId, action)
        return this
    }

    fun setNegativeButton(@StringRes textId: Int, action: () -> Unit): DialogMessage {
        negativeButton = Pair(textId, action)
        return this
    }
}
