/*
 * Wraps Firebase Auth and Firestore calls in RxJava types for the tag and contact repositories.
 * Tag documents are keyed in the "tags" collection by the upper-cased serial number, so hasTag and
 * addTag find the same document whatever case callers pass. Each Task listener forwards its result
 * or failure to the emitter, and no request starts until the caller subscribes.
 */
package app.auth.tags

import android.security.keystore.UserNotAuthenticatedException

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

import app.contact.ContactRepository
import app.usecase.UseCaseRepository

import io.reactivex.Completable
import io.reactivex.Single

class FirebaseTagRepository(
        val firebaseAuth: FirebaseAuth,
        private val database: FirebaseFirestore
) : UseCaseRepository, ContactRepository {

    /**
     * Emits true only when a document exists for the serial; a failed read arrives as an error,
     * not as false.
     */
    override fun hasTag(serialNumber: String): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            database.collection("tags")
                    .document(serialNumber.toUpperCase())
                    .get()
                    .addOnSuccessListener { emitter.onSuccess(it.exists()) }
                    .addOnFailureListener { emitter.onError(it) }
        }
    }

    override fun signOut(): Completable {
        // fromAction defers the sign-out until subscription.
        return Completable.fromAction {
            firebaseAuth.signOut()
        }
    }

    override fun addTag(
            serialNumber: String,
            email: String
    ): Completable {
        // Firestore update fails when the document is absent, so this only sets the sign field on
        // tags that already exist.
        return Completable.create { emitter ->
            database.collection("tags")
                    .document(serialNumber.toUpperCase())
                    .update("sign", email)
                    .addOnSuccessListener { emitter.onComplete() }
                    .addOnFailureListener { emitter.onError(it) }
        }
    }

    /**
     * Looks up the current user at subscription; with nobody signed in, it errors with
     * UserNotAuthenticatedException instead of emitting.
     */
    override fun getUserId(): Single<String> {
        return Single.create { emitter ->
            val user = firebaseAuth.getCurrentUser()
            if (user == null) {
                emitter.onError(UserNotAuthenticatedException())
            } else {
                val uid = user.getUid()!!
                emitter.onSuccess(uid)
            }
        }
    }
}
