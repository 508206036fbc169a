package app.di.data

import app.contact.ContactLookup
import app.contact.ContactStorage
import app.usecase.DeleteContactUseCase
import app.usecase.LoadContactsUseCase
import app.usecase.SaveContactUseCase

/** Use case and contact definitions, all registered as singles. */
@JvmField
val module: n.a.c.i.a = run {
    // Constructed with both flags false, the same as the FeatureModule result.
    val result = n.a.c.i.a(false, false)

    // As Singles, every screen asking for a use case shares one instance of it.
    val saveDefinition = n.a.c.e.b<SaveContactUseCase>(null, null, SaveContactUseCase::class)
    saveDefinition.c = GroupFactory
    // Unlike the screen factories, no c0.a call follows any of these Single definitions.
    result.a(saveDefinition, e.b.a.a.a.a(saveDefinition, n.a.c.e.c.Single, false, false))

    val deleteDefinition = n.a.c.e.b<DeleteContactUseCase>(null, null, DeleteContactUseCase::class)
    deleteDefinition.c = ContactFactory
    result.a(deleteDefinition, e.b.a.a.a.a(deleteDefinition, n.a.c.e.c.Single, false, false))

    // VerifyCardViewModel receives this ContactLookup as its lookupToken argument.
    val lookupDefinition = n.a.c.e.b<ContactLookup>(null, null, ContactLookup::class)
    lookupDefinition.c = ProfileFactory
    result.a(lookupDefinition, e.b.a.a.a.a(lookupDefinition, n.a.c.e.c.Single, false, false))

    val storageDefinition = n.a.c.e.b<ContactStorage>(null, null, ContactStorage::class)
    storageDefinition.c = ProfileStoreFactory
    result.a(storageDefinition, e.b.a.a.a.a(storageDefinition, n.a.c.e.c.Single, false, false))

    val loadDefinition = n.a.c.e.b<LoadContactsUseCase>(null, null, LoadContactsUseCase::class)
    loadDefinition.c = TokenFactory
    result.a(loadDefinition, e.b.a.a.a.a(loadDefinition, n.a.c.e.c.Single, false, false))

    result
}
