/*
 * Assembles a Koin module of five definitions, each pairing a result class with one of the factory
 * objects in this package. Every factory resolves its repository from the scope only when its
 * instance is built. UseCaseRepository and ContactRepository are not declared here, so another
 * loaded module must supply them, or resolution fails. The use cases and contact classes built
 * here feed the screen factories in FeatureModule.
 */
package app.di.data

import app.contact.ContactLookup
import app.contact.ContactStorage
import app.usecase.DeleteContactUseCase
import app.usecase.LoadContactsUseCase
import app.usecase.SaveContactUseCase
import app.text.TextHelpers
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/** Use case and contact definitions, all registered as singles. */
@JvmField
val module: Module = run {
    val result = Module(false, false)

    // Each definition takes the same steps: create it with no qualifier, attach its factory
    // object, then declare it on the module. The attached factory is what builds the instance when
    // the definition is resolved.
    val saveDefinition = BeanDefinition<SaveContactUseCase>(null, null, SaveContactUseCase::class)
    saveDefinition.definition = GroupFactory
    // Unlike the screen factories, no setIsViewModel call follows any of these Single definitions.
    result.declareDefinition(saveDefinition, TextHelpers.createConfig(saveDefinition, Kind.Single, false, false))

    val deleteDefinition = BeanDefinition<DeleteContactUseCase>(null, null, DeleteContactUseCase::class)
    deleteDefinition.definition = ContactFactory
    result.declareDefinition(deleteDefinition, TextHelpers.createConfig(deleteDefinition, Kind.Single, false, false))

    val lookupDefinition = BeanDefinition<ContactLookup>(null, null, ContactLookup::class)
    lookupDefinition.definition = ProfileFactory
    result.declareDefinition(lookupDefinition, TextHelpers.createConfig(lookupDefinition, Kind.Single, false, false))

    val storageDefinition = BeanDefinition<ContactStorage>(null, null, ContactStorage::class)
    storageDefinition.definition = ProfileStoreFactory
    result.declareDefinition(storageDefinition, TextHelpers.createConfig(storageDefinition, Kind.Single, false, false))

    val loadDefinition = BeanDefinition<LoadContactsUseCase>(null, null, LoadContactsUseCase::class)
    loadDefinition.definition = TokenFactory
    result.declareDefinition(loadDefinition, TextHelpers.createConfig(loadDefinition, Kind.Single, false, false))

    result
}
