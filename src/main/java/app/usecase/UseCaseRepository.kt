/*
 * Declares a reactive sign-out and a Single that emits a user id.
 */
package app.usecase

import io.reactivex.Completable
import io.reactivex.Single

interface UseCaseRepository {
    fun signOut(): Completable

    fun getUserId(): Single<String>
}
