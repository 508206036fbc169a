/*
 * Wraps a ContactRepository reference and declares no other members.
 */
package app.contact

class ContactLookup(val repository: ContactRepository)
