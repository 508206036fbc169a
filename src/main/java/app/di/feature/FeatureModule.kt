package app.di.feature

import app.contact.Contact
import app.nfc.NfcTagManager
import app.welcome.LoginViewModel
import app.ui.card.detail.CardDetailViewModel
import app.mode.NfcScannerPresenter
import app.ui.card.verify.VerifyCardViewModel
import app.dradavio.write.WriteViewModel
import app.dradavio.write.result.ResultViewModel
import app.home.HomeViewModel
import e.d.c.y.c0

/** Screen definitions are factories; the NFC tag manager is a single. */
@JvmField
val module: n.a.c.i.a = run {
    val result = n.a.c.i.a(false, false)

    // Every screen follows the same order: create the definition, set its factory c, register it,
    // then call c0.a.
    val homeDefinition = n.a.c.e.b<HomeViewModel>(null, null, HomeViewModel::class)
    homeDefinition.c = SessionFactory
    // The Factory kind means each lookup builds a fresh screen object, as the module comment
    // states.
    result.a(homeDefinition, e.b.a.a.a.a(homeDefinition, n.a.c.e.c.Factory, false, false, 1))
    c0.a(homeDefinition)

    val loginDefinition = n.a.c.e.b<LoginViewModel>(null, null, LoginViewModel::class)
    loginDefinition.c = AuthFactory
    result.a(loginDefinition, e.b.a.a.a.a(loginDefinition, n.a.c.e.c.Factory, false, false, 1))
    c0.a(loginDefinition)

    val scannerDefinition = n.a.c.e.b<NfcScannerPresenter>(null, null, NfcScannerPresenter::class)
    scannerDefinition.c = MessageFactory
    result.a(scannerDefinition, e.b.a.a.a.a(scannerDefinition, n.a.c.e.c.Factory, false, false, 1))
    c0.a(scannerDefinition)

    val detailDefinition = n.a.c.e.b<CardDetailViewModel>(null, null, CardDetailViewModel::class)
    detailDefinition.c = EmptyStoreFactory
    result.a(detailDefinition, e.b.a.a.a.a(detailDefinition, n.a.c.e.c.Factory, false, false, 1))
    c0.a(detailDefinition)

    val writeDefinition = n.a.c.e.b<WriteViewModel>(null, null, WriteViewModel::class)
    writeDefinition.c = FileStoreFactory
    result.a(writeDefinition, e.b.a.a.a.a(writeDefinition, n.a.c.e.c.Factory, false, false, 1))
    c0.a(writeDefinition)

    val resultDefinition = n.a.c.e.b<ResultViewModel>(null, null, ResultViewModel::class)
    resultDefinition.c = NoArgFactory
    result.a(resultDefinition, e.b.a.a.a.a(resultDefinition, n.a.c.e.c.Factory, false, false, 1))
    c0.a(resultDefinition)

    val verifyDefinition = n.a.c.e.b<VerifyCardViewModel>(null, null, VerifyCardViewModel::class)
    verifyDefinition.c = ReaderFactory
    result.a(verifyDefinition, e.b.a.a.a.a(verifyDefinition, n.a.c.e.c.Factory, false, false, 1))
    c0.a(verifyDefinition)

    // Registered under the raw NfcTagManager class, which is the key MessageFactory uses for its
    // lookup.
    val nfcDefinition = n.a.c.e.b<NfcTagManager<Contact>>(null, null, NfcTagManager::class)
    nfcDefinition.c = VCardFactory
    // As a Single, one tag manager is shared by every presenter; no trailing 1 argument and no
    // c0.a call here.
    result.a(nfcDefinition, e.b.a.a.a.a(nfcDefinition, n.a.c.e.c.Single, false, false))

    result
}
