package app.di.feature

import app.usecase.DeleteContactUseCase
import app.usecase.SaveContactUseCase
import app.home.HomeViewModel
import com.google.firebase.auth.FirebaseAuth

/**
 * Each call builds a new HomeViewModel; both contact use cases come from the same container c.
 */
object SessionFactory : (n.a.c.m.a, n.a.c.j.a) -> HomeViewModel {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = HomeViewModel(
        saveContact  = c.a(SaveContactUseCase::class, null, null),
        deleteContact = c.a(DeleteContactUseCase::class, null, null),
        auth = c.a(FirebaseAuth::class, null, null),
        crashlytics = c.a(e.d.c.c0.a::class, null, null)
    )
}
