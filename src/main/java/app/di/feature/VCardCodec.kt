/*
 * Turns a Contact into vCard text bytes with toVCard, and back again with parseVCard, for the tag
 * manager.
 */
package app.di.feature

import app.contact.Contact
import app.nfc.Serializer
import app.auth.tags.parseVCard
import app.auth.tags.toVCard

class VCardCodec : Serializer<Contact> {
    override fun serialize(t: Contact): ByteArray = t.toVCard().toByteArray()
    override fun deserialize(payload: ByteArray): Contact = parseVCard(payload)
}
