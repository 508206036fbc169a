package com.beltarex.dradavio

import android.content.Intent
import android.nfc.Tag
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.beltarex.dradavio.ui.MainActivity
import com.firebase.ui.auth.IdpResponse
import nfc.standin.NfcTags
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drives the app as a user would: start it, sign in, tap, present a tag, read the screen. */
class AppDriver {
    private val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)
    val activity: MainActivity get() = controller.get()

    /** Starts MainActivity as the launcher does. */
    fun start(): AppDriver {
        controller.setup()
        idle()
        return this
    }

    /** The fragment shown in the container. */
    val screen: Fragment? get() = activity.supportFragmentManager.findFragmentById(R.id.container)

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /** The data binding of the screen shown (bound views carry no tag once bound). */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding> binding(fragment: Fragment? = screen): B =
        fragment!!.requireView().getTag(androidx.databinding.library.R.id.dataBinding) as B

    /** The text of the snackbar shown, or null. */
    val snack: String?
        get() = activity.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
            ?.takeIf { it.isShown }?.text?.toString()

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Delivers the tag as the NFC foreground dispatch would. */
    fun present(tag: Tag) {
        deliver(tag)
        idle()
    }

    /** Delivers an intent to the running MainActivity, as a notification tap or launcher would. */
    fun deliver(intent: Intent) {
        controller.newIntent(intent)
        idle()
    }

    /** Leaves the app and comes back to it (pause, stop, then start and resume again). */
    fun leaveAndReturn() {
        controller.pause().stop().restart().start().resume()
        idle()
    }

    /** Delivers the tag without running the main looper, so a test can step through what follows. */
    fun deliver(tag: Tag) {
        controller.newIntent(NfcTags.discoveryIntent(tag))
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Push topic operations queued by the messaging library ("S!topic" join, "U!topic" leave), waiting until [count] are. */
        fun topicOperations(count: Int): List<String> {
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", 0)
            var ops = emptyList<String>()
            for (i in 1..50) {
                idle()
                ops = prefs.getString("topic_operation_queue", "")!!.split(",").filter { it.isNotEmpty() }
                if (ops.size >= count) break
                Thread.sleep(100)
            }
            return ops
        }

        /** The sign-in screen's answer for this user, which signs the user in. */
        fun signIn(email: String = "ada@example.com") = IdpResponse.fromResultIntent(IdpResponse(email, "Ada").toIntent())!!
    }
}
