package app.contact

/**
 * Wraps the ContactRepository it is given, keeping it private.
 */
class ContactLookup(private val repository: ContactRepository)
