/*
 * Sends each error it receives to Timber at error level.
 */
package app.home

import timber.log.Timber

object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
