/*
 * Timber tree that shows each INFO-level message as a long toast with the given Context, ignoring
 * every other priority.
 */
package app.logging

import android.content.Context
import android.util.Log
import android.widget.Toast

import timber.log.Timber

class ToastTree constructor(private val context: Context) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.INFO) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
