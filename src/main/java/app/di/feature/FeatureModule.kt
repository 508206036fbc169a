/*
 * Assembles a Koin module with seven screen definitions and one shared NFC tag manager, each built
 * by a factory object in this package. A Factory definition gives each request a new instance,
 * while the tag manager single is built once and handed to NfcScannerPresenter through
 * MessageFactory. Several factories also resolve singles from RepositoryModule and objects such as
 * Context, FirebaseAuth and FirebaseMessaging, none of which this module declares. Those lookups
 * succeed only when the module is loaded alongside modules that declare them.
 */
package app.di.feature

import app.contact.Contact
import app.nfc.NfcTagManager
import app.welcome.LoginViewModel
import app.dradavio.detail.DradavioViewModel as CardDetailViewModel
import app.mode.NfcScannerPresenter
import app.dradavio.verify.VerifyDradavioViewModel as VerifyCardViewModel
import app.dradavio.write.WriteViewModel
import app.dradavio.write.result.ResultViewModel
import app.home.HomeViewModel
import app.text.TextHelpers
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/** Screen definitions are factories; the NFC tag manager is a single. */
@JvmField
val module: Module = run {
    val result = Module(false, false)

    // Every screen follows the same order: create the definition, set its factory definition, register it,
    // then call setIsViewModel.
    val homeDefinition = BeanDefinition<HomeViewModel>(null, null, HomeViewModel::class)
    homeDefinition.definition = SessionFactory
    result.declareDefinition(homeDefinition, TextHelpers.createIndexedConfig(homeDefinition, Kind.Factory, false, false, 1))
    // setIsViewModel, from the koin-androidx-viewmodel DSL, marks the definition that was just
    // declared as a view model. A screen's dependencies are resolved only when an instance is
    // requested, not when the module is built.
    homeDefinition.setIsViewModel()

    val loginDefinition = BeanDefinition<LoginViewModel>(null, null, LoginViewModel::class)
    loginDefinition.definition = AuthFactory
    result.declareDefinition(loginDefinition, TextHelpers.createIndexedConfig(loginDefinition, Kind.Factory, false, false, 1))
    loginDefinition.setIsViewModel()

    val scannerDefinition = BeanDefinition<NfcScannerPresenter>(null, null, NfcScannerPresenter::class)
    scannerDefinition.definition = MessageFactory
    result.declareDefinition(scannerDefinition, TextHelpers.createIndexedConfig(scannerDefinition, Kind.Factory, false, false, 1))
    scannerDefinition.setIsViewModel()

    // CardDetailViewModel and VerifyCardViewModel are import aliases, so the classes registered
    // are DradavioViewModel and VerifyDradavioViewModel.
    val detailDefinition = BeanDefinition<CardDetailViewModel>(null, null, CardDetailViewModel::class)
    detailDefinition.definition = EmptyStoreFactory
    result.declareDefinition(detailDefinition, TextHelpers.createIndexedConfig(detailDefinition, Kind.Factory, false, false, 1))
    detailDefinition.setIsViewModel()

    val writeDefinition = BeanDefinition<WriteViewModel>(null, null, WriteViewModel::class)
    writeDefinition.definition = FileStoreFactory
    result.declareDefinition(writeDefinition, TextHelpers.createIndexedConfig(writeDefinition, Kind.Factory, false, false, 1))
    writeDefinition.setIsViewModel()

    val resultDefinition = BeanDefinition<ResultViewModel>(null, null, ResultViewModel::class)
    resultDefinition.definition = NoArgFactory
    result.declareDefinition(resultDefinition, TextHelpers.createIndexedConfig(resultDefinition, Kind.Factory, false, false, 1))
    resultDefinition.setIsViewModel()

    val verifyDefinition = BeanDefinition<VerifyCardViewModel>(null, null, VerifyCardViewModel::class)
    verifyDefinition.definition = ReaderFactory
    result.declareDefinition(verifyDefinition, TextHelpers.createIndexedConfig(verifyDefinition, Kind.Factory, false, false, 1))
    verifyDefinition.setIsViewModel()

    // The definition is typed NfcTagManager<Contact>, but it is keyed by the raw NfcTagManager
    // class, which is the class that MessageFactory requests from the scope.
    val nfcDefinition = BeanDefinition<NfcTagManager<Contact>>(null, null, NfcTagManager::class)
    nfcDefinition.definition = VCardFactory
    // As a Single, one tag manager is shared by every presenter; no trailing 1 argument and no
    // setIsViewModel call here.
    result.declareDefinition(nfcDefinition, TextHelpers.createConfig(nfcDefinition, Kind.Single, false, false))

    result
}
