/*
 * Declares reactive calls that check for a tag by serial number and add one with an email.
 */
package app.contact

import io.reactivex.Completable
import io.reactivex.Single

interface ContactRepository {
    fun hasTag(serialNumber: String): Single<Boolean>

    fun addTag(serialNumber: String, email: String): Completable
}
