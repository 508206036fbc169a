/*
 * Registers the Firebase messaging, auth and Firestore instances and three repository singletons
 * in one Koin module, which DradavioApp loads at start.
 */
package app.auth.tags

import app.contact.ContactRepository
import app.usecase.UseCaseRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ServiceFactory

object KoinModules {
    val module: Module = module {

        single { FirebaseMessaging.getInstance() }

        single { FirebaseAuth.getInstance() }

        single { FirebaseFirestore.getInstance() }

        // The first binding is typed as FirebaseTagRepository itself, and the next two as
        // UseCaseRepository and ContactRepository; each cast throws ClassCastException on first
        // resolution if the factory returns another type.
        single { ServiceFactory.authFactory(this, it) as FirebaseTagRepository }

        single<UseCaseRepository> { ServiceFactory.repositoryFactory(this, it) as FirebaseTagRepository }

        single<ContactRepository> { ServiceFactory.repositoryLookup(this, it) as FirebaseTagRepository }

    }
}
