/*
 * Checks the logout dialog opened from Home's toolbar menu and what each of its buttons does.
 * openLogout needs Home on screen, so each test signs in before starting the app. OK signs out
 * through Firebase, queues leaving the user's topic and shows Welcome. Cancel keeps the user and
 * Home, and a later return to the app shows Welcome only once the user has been signed out.
 */
package com.beltarex.dradavio

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.layouts.FragmentHomeBinding
import app.home.HomeFragment
import app.welcome.WelcomeFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    /** Home's logout menu item opens the dialog. */
    private fun openLogout(app: AppDriver): AlertDialog {
        assertTrue(app.screen.toString(), app.screen is HomeFragment)
        val menu = app.binding<FragmentHomeBinding>().toolbar.menu
        // performIdentifierAction returns true when an item with this id was found and its action
        // handled.
        assertTrue(menu.performIdentifierAction(R.id.menu_logout, 0))
        AppDriver.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.activity.getString(R.string.home_logout_dialog_title), dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        assertEquals(app.activity.getString(R.string.home_logout_dialog_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        return dialog
    }

    /** Job 3: OK signs out, leaves the user's topic and shows Welcome with nothing to go back to. */
    @Test
    fun logoutSignsOutToWelcome() {
        // The uid of the signed-in user names the topic that logout is expected to leave.
        val uid = AppDriver.signIn().uid
        val app = AppDriver().start()
        openLogout(app).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The queue holds the start-up join of the global topic and then the leave of the user's
        // topic.
        assertEquals(listOf("S!global", "U!$uid"), AppDriver.topicOperations(2))
        assertTrue(app.screen.toString(), app.screen is WelcomeFragment)
        assertEquals(0, app.activity.supportFragmentManager.backStackEntryCount)
    }

    /** Cancel keeps Home; returning to Home once signed out goes to Welcome. */
    @Test
    fun cancelKeepsHomeAndSignedOutReturnGoesToWelcome() {
        AppDriver.signIn()
        val app = AppDriver().start()
        val dialog = openLogout(app)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppDriver.idle()
        assertFalse(dialog.isShowing)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(app.screen is HomeFragment)

        // Leaving and returning while still signed in keeps Home.
        app.leaveAndReturn()
        assertTrue(app.screen is HomeFragment)
        // Signing out outside the dialog still sends the app to Welcome on the next return, with
        // an empty back stack.
        FirebaseAuth.getInstance().signOut()
        app.leaveAndReturn()
        assertTrue(app.screen.toString(), app.screen is WelcomeFragment)
        assertEquals(0, app.activity.supportFragmentManager.backStackEntryCount)
    }
}
