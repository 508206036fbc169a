package app.di.feature

import android.content.Context
import app.welcome.LoginViewModel
import com.google.firebase.auth.FirebaseAuth

/**
 * Builds a LoginViewModel whose auth, crashlytics and context are each looked up from c by class.
 */
object AuthFactory : (n.a.c.m.a, n.a.c.j.a) -> LoginViewModel {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = LoginViewModel(
        auth = c.a(FirebaseAuth::class, null, null),
        crashlytics = c.a(e.d.c.c0.a::class, null, null),
        context = c.a(Context::class, null, null)
    )
}
