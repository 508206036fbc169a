package com.beltarex.dradavio

import com.google.firebase.FirebaseApp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import nfc.standin.NfcTags
import org.koin.core.context.stopKoin
import timber.log.Timber

/**
 * The application Robolectric runs (it picks Test + the manifest's application class).
 * On a device the Firebase init provider brings up the default FirebaseApp before
 * Application.onCreate; Robolectric runs no provider, so this does that one step, then
 * DradavioApp's own onCreate. Koin, Firebase and Timber keep global state, which is
 * cleared here so that each test starts as a fresh process would.
 */
class TestDradavioApp : DradavioApp() {
    override fun onCreate() {
        stopKoin()
        Timber.uprootAll()
        FirebaseApp.clearInstancesForTest()
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.reset()
        NfcTags.reset()
        // The messaging library caches its topic store (over the last test's preferences) statically.
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference")
            .apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(this)
        // Background work runs at once, so a test sees its result when the main looper idles.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        super.onCreate()
    }
}
