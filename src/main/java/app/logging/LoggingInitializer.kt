/*
 * Creating this plants both trees into Timber; construction is its only effect.
 */
package app.logging

import timber.log.Timber

class LoggingInitializer constructor(
        crashlyticsTree: CrashlyticsTree,
        toastTree: ToastTree
) {
    init {
        Timber.plant(crashlyticsTree)
        Timber.plant(toastTree)
    }
}
