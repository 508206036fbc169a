package app.di.feature

import android.content.Context
import app.contact.ContactStorage
import app.usecase.LoadContactsUseCase
import app.nfc.NfcTagManager
import app.mode.NfcScannerPresenter

/**
 * Parameter names differ from the types: preferences receives ContactStorage and loadToken
 * receives LoadContactsUseCase.
 */
object MessageFactory : (n.a.c.m.a, n.a.c.j.a) -> NfcScannerPresenter {
    /**
     * The NfcTagManager passed here is the single defined last in FeatureModule.
     */
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = NfcScannerPresenter(
        nfc = c.a(NfcTagManager::class, null, null),
        context = c.a(Context::class, null, null),
        preferences = c.a(ContactStorage::class, null, null),
        loadToken = c.a(LoadContactsUseCase::class, null, null)
    )
}
