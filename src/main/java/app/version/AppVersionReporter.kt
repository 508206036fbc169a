/*
 * Constructing the reporter attaches fixed app version, version code and flavor custom keys to
 * later Crashlytics reports.
 */
package app.version

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppVersionReporter constructor(context: Context) {
    init {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("APP_VERSION", "1.0.1 (9)")
            setCustomKey("VERSION_CODE", 70)
            setCustomKey("FLAVOR", "")
        }
    }
}
