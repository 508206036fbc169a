/*
 * Provides a helper that shows or hides a view, plus three date and time formatters that are built
 * on first read and then reused; each lazy delegate runs one DateFormatFactory, which picks the
 * format by its type code.
 */
@file:JvmName("ViewBindingAdapters")

package app.binding.layout

import android.view.View
import java.text.DateFormat
import java.text.SimpleDateFormat

val dateFormatter by lazy(DateFormatFactory.DATE)
val longDateFormatter by lazy(DateFormatFactory.LONG_DATE)
val timeFormatter by lazy(DateFormatFactory.TIME)

fun setVisible(view: View, visible: Boolean) {
    // False maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

private class DateFormatFactory(val type: Int) : () -> DateFormat {
    override fun invoke(): DateFormat = when (type) {
        0 -> SimpleDateFormat.getDateInstance()
        1 -> SimpleDateFormat.getDateInstance(DateFormat.LONG)
        2 -> SimpleDateFormat.getTimeInstance(DateFormat.SHORT)
        else -> throw NullPointerException()
    }

    companion object {
        val DATE = DateFormatFactory(0)
        val LONG_DATE = DateFormatFactory(1)
        val TIME = DateFormatFactory(2)
    }
}
