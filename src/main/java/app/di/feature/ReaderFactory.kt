package app.di.feature

import android.content.Context
import app.contact.ContactLookup
import app.ui.card.verify.VerifyCardViewModel

/**
 * lookupToken receives the ContactLookup single defined in RepositoryModule, plus a Context.
 */
object ReaderFactory : (n.a.c.m.a, n.a.c.j.a) -> VerifyCardViewModel {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = VerifyCardViewModel(
        lookupToken = c.a(ContactLookup::class, null, null),
        context = c.a(Context::class, null, null)
    )
}
