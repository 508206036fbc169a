/*
 * Renders each Message from an RxJava stream on screen, picking the widget by subtype: toasts,
 * snackbars on coordinatorBasedView, or AlertDialogs. onNext hands each message to a private
 * extension function, which builds the widget from the message's fields and the shared context.
 * Stream errors are only logged and completion is ignored, so a failing upstream shows the user
 * nothing.
 */
package app.binding.message

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.makeText
import androidx.appcompat.app.AlertDialog
import app.binding.message.SnackMessage.Severity.ERROR
import app.binding.message.SnackMessage.Severity.INFO
import app.binding.message.SnackMessage.Severity.SUCCESS
import app.binding.message.SnackMessage.Severity.WARNING
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class UiMessageObserver(private val context: Context, val coordinatorBasedView: View) : DisposableObserver<Message>() {

    private var snackbar: Snackbar? = null

    override fun onComplete() { /* no-op */ }

    override fun onNext(message: Message) {
        when (message) {
            is ToastMessage -> message.showToast()
            is SnackMessage -> message.showSnack()
            is DialogMessage -> message.showDialog()
        }
    }

    override fun onError(e: Throwable) {
        Timber.e(e, "UIMessageObserver")
    }

    /**
     * A resource id wins over text, nothing is shown when neither is set, and the toast is always
     * long.
     */
    private fun ToastMessage.showToast() {
        when (this.messageId) {
            null -> when (val msg = this.text) {
                null -> { /* no-op*/
                }
                else -> makeText(context, msg, LENGTH_LONG).show()
            }
            else -> makeText(context, this.messageId, LENGTH_LONG).show()
        }
    }

    private fun SnackMessage.showSnack() {

        // Any value other than the three constants passes through unchanged, so a custom duration
        // in milliseconds reaches Snackbar.make as is.
        val duration = when (this.duration) {
            Snackbar.LENGTH_INDEFINITE -> Snackbar.LENGTH_INDEFINITE
            Snackbar.LENGTH_LONG -> Snackbar.LENGTH_LONG
            Snackbar.LENGTH_SHORT -> Snackbar.LENGTH_SHORT
            else -> this.duration
        }

        // As with toasts, messageId takes precedence; snack stays null when neither is set, and
        // every later step is null-safe, so nothing is shown.
        val snack: Snackbar? = when (this.messageId) {
            null -> when (val msg = this.text) {
                null -> null
                else -> Snackbar.make(coordinatorBasedView, msg, duration)
            }
            else -> Snackbar.make(coordinatorBasedView, this.messageId, duration)
        }

        // Severity restyles the snackbar's text view, found by the Material library's id; INFO
        // keeps the default background and only forces white text.
        when (this.type) {
            INFO -> {
                snack?.view?.let {
                    it.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(Color.WHITE)
                }
            }
            ERROR -> {
                snack?.view?.let {
                    it.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(Color.WHITE)
                    it.setBackgroundColor(Color.rgb(244, 67, 54))
                }

            }
            WARNING -> {
                snack?.view?.let {
                    it.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(Color.BLACK)
                    it.setBackgroundColor(Color.rgb(255, 193, 7))
                }
            }
            SUCCESS -> {
                snack?.view?.let {
                    it.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(Color.BLACK)
                    it.setBackgroundColor(Color.rgb(76, 175, 80))
                }
            }
        }


        // An action overrides the requested duration with LENGTH_LONG and whitens the action
        // button text before the click listener is attached.
        this.action?.let {
            snack?.duration = Snackbar.LENGTH_LONG
            snack?.view?.findViewById<Button>(R.id.snackbar_action)?.setTextColor(Color.WHITE)
            snack?.setAction(it.title, it.clickListener)
        }

        snack?.show()

        // Overwritten on every snack message, even with null when no snackbar was built.
        this@UiMessageObserver.snackbar = snack

    }

    private fun DialogMessage.showDialog() {
        AlertDialog.Builder(context).apply {
            setCancelable(this@showDialog.cancelable)
            // The positive button is always added, defaulting to the platform OK label with an
            // empty action.
            setPositiveButton(this@showDialog.positiveButton.first) { obj, btn ->
                this@showDialog.positiveButton.second.invoke()
            }

            // The body always comes from messageId; with args, the resolved string is formatted
            // with them, otherwise the id goes straight to the builder.
            when (this@showDialog.args.isNotEmpty()) {
                true -> setMessage(String.format(this@UiMessageObserver.context.getString(this@showDialog.messageId!!), *this@showDialog.args))
                false -> setMessage(this@showDialog.messageId!!)
            }

            // A title is set only when titleId exists, and any title args are formatted the same
            // way.
            this@showDialog.titleId?.let { titleId ->
                when (this@showDialog.titleArgs.isNullOrEmpty()) {
                    true -> setTitle(titleId)
                    false -> setTitle(String.format(this@UiMessageObserver.context.getString(titleId), *this@showDialog.titleArgs!!))
                }
            }

            // The dismiss action runs on any dismissal, including the one that follows a button
            // click.
            this@showDialog.dismissAction?.let {
                setOnDismissListener { _ -> it.invoke() }
            }

            this@showDialog.negativeButton?.let {
                setNegativeButton(it.first) { obj, btn ->
                    it.second.invoke()
                }
            }

            this@showDialog.neutralButton?.let {
                setNeutralButton(it.first) { obj, btn ->
                    it.second.invoke()
                }
            }

            show()

        }
    }
}
