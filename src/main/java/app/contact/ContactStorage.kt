/*
 * Holds a ContactRepository reference and declares nothing else.
 */
package app.contact

class ContactStorage(val repository: ContactRepository)
