/*
 * Forwards only ERROR-level Timber logs to Crashlytics as "E/tag: message" breadcrumbs, and
 * records any attached throwable as a non-fatal exception.
 */
package app.logging

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR) {
            FirebaseCrashlytics.getInstance().log("E/$tag: $message")
            t?.run { FirebaseCrashlytics.getInstance().recordException(this) }
        }
    }
}
