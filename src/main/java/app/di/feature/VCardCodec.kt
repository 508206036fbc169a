package app.di.feature

import app.contact.Contact
import app.nfc.Serializer
import app.auth.tags.VCard

class VCardCodec : Serializer<Contact> {
    /**
     * The bytes are UTF-8, the default charset of Kotlin's String.toByteArray.
     */
    override fun serialize(t: Contact): ByteArray = VCard.toVCard(t).toByteArray()
    override fun deserialize(payload: ByteArray): Contact = VCard.parseVCard(payload)
}
