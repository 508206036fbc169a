/*
 * Starts the app with nobody signed in and checks what start-up leaves behind: the Koin graph, the
 * push topic joined, the crash-report keys and where log lines go. MainActivity is driven through
 * AppDriver, and the checks then read Koin's global context, the messaging library's queued topic
 * operations and the Crashlytics instance directly, so they depend on start() having run first.
 */
package com.beltarex.dradavio

import app.auth.tags.FirebaseTagRepository
import app.contact.ContactRepository
import app.usecase.UseCaseRepository
import app.welcome.WelcomeFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** Job 1: Koin, the "global" topic, crash keys, log trees; nobody signed in sees Welcome. */
    @Test
    fun startWiresTheAppAndShowsWelcome() {
        // start() runs setup and drains the main looper, so the Koin context queried next already
        // exists.
        val app = AppDriver().start()
        val koin = GlobalContext.get().koin
        // Every module's definitions (Context 1, services 10, version 1, logging 1, screens 8,
        // use cases 5, Firebase and repository 6), each resolving to its own type.
        val definitions = koin.rootScope.beanRegistry.getAllDefinitions()
        // The count is the sum of the module sizes listed above (1+10+1+1+8+5+6), so adding or
        // removing any definition changes it.
        assertEquals(32, definitions.size)
        // Each definition is resolved with its own qualifier and must yield an instance of its
        // primary type, which catches a definition bound to the wrong class.
        definitions.forEach { assertTrue(it.toString(), it.primaryType.isInstance(koin.get<Any>(it.primaryType, it.qualifier, null))) }
        // One object serves all three repository types; these identity checks fail if any of them
        // becomes a separate instance.
        val repository = koin.get<Any>(FirebaseTagRepository::class, null, null)
        assertSame(repository, koin.get<Any>(UseCaseRepository::class, null, null))
        assertSame(repository, koin.get<Any>(ContactRepository::class, null, null))
        assertEquals(2, Timber.treeCount()) // planted once

        // Only the shared topic is joined, because no user is signed in to add a per-user topic.
        assertEquals(listOf("S!global"), AppDriver.topicOperations(1))
        val keys = FirebaseCrashlytics.getInstance().customKeys
        assertTrue(keys.toString(), keys.keys.containsAll(listOf("APP_VERSION", "VERSION_CODE", "FLAVOR")))

        // An error line must reach the crash log without showing a toast, while the info line
        // after it is the one shown as a toast.
        Timber.e("start test error line")
        assertTrue(FirebaseCrashlytics.getInstance().logs.any { it.endsWith("start test error line") })
        assertNull(ShadowToast.getLatestToast())
        Timber.i("start test info line")
        assertEquals("start test info line", ShadowToast.getTextOfLatestToast())

        assertTrue(app.screen.toString(), app.screen is WelcomeFragment)
    }
}
