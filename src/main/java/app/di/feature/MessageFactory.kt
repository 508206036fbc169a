/*
 * Builds the NFC scanner presenter from four scope lookups: the shared vCard tag manager, a
 * Context, and two singles from RepositoryModule.
 */
package app.di.feature

import android.content.Context
import app.contact.ContactStorage
import app.usecase.LoadContactsUseCase
import app.nfc.NfcTagManager
import app.mode.NfcScannerPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameter names differ from the types: signDradavioUseCase receives ContactStorage and
 * getCurrentUserEmailUseCase receives LoadContactsUseCase.
 */
object MessageFactory : (Scope, DefinitionParameters) -> NfcScannerPresenter {
    /**
     * A new presenter is built on each request, but the tag manager, ContactStorage and
     * LoadContactsUseCase it holds are the same shared singles. Any lookup without a loaded
     * definition fails when the presenter is requested.
     */
    override fun invoke(c: Scope, p: DefinitionParameters) = NfcScannerPresenter(
        nfcManager = c.get(NfcTagManager::class, null, null),
        context = c.get(Context::class, null, null),
        signDradavioUseCase = c.get(ContactStorage::class, null, null),
        getCurrentUserEmailUseCase = c.get(LoadContactsUseCase::class, null, null)
    )
}
