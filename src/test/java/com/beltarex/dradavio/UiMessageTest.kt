/*
 * Drives the started activity's uiMessageChannel and checks what each pushed message becomes on
 * screen. A SnackMessage becomes a snackbar coloured by its severity, with an optional action
 * button, and an error on the channel ends up in Crashlytics. A DialogMessage becomes an
 * AlertDialog whose formatted title, message and buttons run the given actions. Every push is
 * followed by AppDriver.idle() before the views are read.
 */
package com.beltarex.dradavio

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.message.ActionItem
import app.binding.message.DialogMessage
import app.binding.message.SnackMessage
import app.binding.message.SnackMessage.Severity.*
import com.google.android.material.R.id.snackbar_action
import com.google.android.material.R.id.snackbar_text
import com.google.android.material.R.string.character_counter_content_description
import com.google.android.material.R.string.character_counter_pattern
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UiMessageTest {

    /** The newest snackbar's text. */
    private fun lastSnackText(v: View): TextView? =
        (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { lastSnackText(g.getChildAt(it)) } }
            ?: (v as? TextView)?.takeIf { it.id == snackbar_text }

    @Test
    fun snacksTakeTheirSeverityColoursAndAction() {
        val app = AppDriver().start()
        val channel = app.activity.uiMessageChannel
        val decor = app.activity.window.decorView
        // Severity to text colour and background (null: the default one).
        val colours = mapOf(INFO to (Color.WHITE to null), ERROR to (Color.WHITE to Color.rgb(244, 67, 54)),
            WARNING to (Color.BLACK to Color.rgb(255, 193, 7)), SUCCESS to (Color.BLACK to Color.rgb(76, 175, 80)))
        // Every severity posts the same string, so only the colours differ; INFO maps to a null
        // background, so the background check is skipped for it.
        for ((severity, colour) in colours) {
            channel.onNext(SnackMessage(R.string.error_generic, severity)); AppDriver.idle()
            // lastSnackText searches children from last to first, so the snackbar added last is
            // found before any older one still in the tree.
            val text = lastSnackText(decor)!!
            assertEquals(app.activity.getString(R.string.error_generic), text.text.toString())
            assertEquals(severity.name, colour.first, text.currentTextColor)
            // The test expects the view two levels above the text to carry a ColorDrawable; e.g.
            // ERROR gives Color.rgb(244, 67, 54), which is 0xFFF44336.
            colour.second?.let { assertEquals(severity.name, it, ((text.parent.parent as View).background as ColorDrawable).color) }
        }
        var clicked = 0
        val action = ActionItem().apply { title = "Retry"; clickListener = View.OnClickListener { clicked++ } }
        channel.onNext(SnackMessage(R.string.error_generic, ERROR, action = action)); AppDriver.idle()
        // The action button sits beside the text in the same parent, so it is looked up there by
        // the Material snackbar_action id.
        val button = (lastSnackText(decor)!!.parent as View).findViewById<TextView>(snackbar_action)!!
        assertEquals("Retry", button.text.toString())
        button.performClick()
        assertEquals(1, clicked)
        val failure = IllegalStateException("ui")
        // An error pushed on the channel is expected among Crashlytics' recorded exceptions as the
        // very same object, which === checks.
        channel.onError(failure)
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.any { it === failure })
    }

    @Test
    fun dialogsFormatTheirTextAndRunTheButtonAndDismissActions() {
        val app = AppDriver().start()
        val ran = mutableListOf<String>()
        for (button in listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)) {
            // A fresh message is built for each button because each click also dismisses its
            // dialog; the args 3 and 10 fill the Material counter pattern to give the asserted
            // 3/10.
            val message = DialogMessage(character_counter_pattern, 3, 10)
                .setTitle(character_counter_content_description, 1, 2)
                .setPositiveButton(android.R.string.ok) { ran += "ok" }
                .setNegativeButton(android.R.string.cancel) { ran += "cancel" }
            message.neutralButton = Pair(R.string.enable_nfc_confirm, { ran += "neutral" })
            message.dismissAction = { ran += "dismissed" }
            app.activity.uiMessageChannel.onNext(message); AppDriver.idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("3/10", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertEquals("Characters entered 1 of 2", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            dialog.getButton(button).performClick(); AppDriver.idle()
        }
        // Each of the three clicks appends its button's entry and then dismissed, giving six
        // entries in this order.
        assertEquals(listOf("ok", "dismissed", "cancel", "dismissed", "neutral", "dismissed"), ran)
    }
}
