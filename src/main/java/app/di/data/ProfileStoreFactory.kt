/*
 * Builds a ContactStorage around the scope's ContactRepository; as a single, one instance is
 * shared and reaches NfcScannerPresenter as its signDradavioUseCase.
 */
package app.di.data

import app.contact.ContactRepository
import app.contact.ContactStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileStoreFactory : (Scope, DefinitionParameters) -> ContactStorage {
    override fun invoke(c: Scope, p: DefinitionParameters): ContactStorage = ContactStorage(
        repository = c.get(ContactRepository::class, null, null)
    )
}
