package app.di.data

import app.contact.ContactLookup
import app.contact.ContactRepository

/**
 * ContactLookup and ContactStorage are both built on the ContactRepository lookup.
 */
object ProfileFactory : (n.a.c.m.a, n.a.c.j.a) -> ContactLookup {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a) = ContactLookup(
        repository = c.a(ContactRepository::class, null, null)
    )
}
