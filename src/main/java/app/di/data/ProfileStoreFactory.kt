package app.di.data

import app.contact.ContactRepository
import app.contact.ContactStorage

/**
 * The explicit ContactStorage return type fixes the type this factory produces.
 */
object ProfileStoreFactory : (n.a.c.m.a, n.a.c.j.a) -> ContactStorage {
    override fun invoke(c: n.a.c.m.a, p: n.a.c.j.a): ContactStorage = ContactStorage(
        repository = c.a(ContactRepository::class, null, null)
    )
}
