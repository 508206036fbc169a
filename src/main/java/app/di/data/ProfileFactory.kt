/*
 * Builds a ContactLookup around the scope's ContactRepository; as a RepositoryModule single, it is
 * the shared instance that VerifyCardViewModel receives.
 */
package app.di.data

import app.contact.ContactLookup
import app.contact.ContactRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileFactory : (Scope, DefinitionParameters) -> ContactLookup {
    override fun invoke(c: Scope, p: DefinitionParameters) = ContactLookup(
        repository = c.get(ContactRepository::class, null, null)
    )
}
