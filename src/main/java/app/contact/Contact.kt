/*
 * Holds one contact, where only firstName is required and the other fields may be null; toString
 * prints every field.
 */
package app.contact

import java.io.Serializable

data class Contact(
    val firstName: String,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
    val company: String?
) : Serializable {

    override fun toString(): String =
        "Dradavio(firstName=$firstName, lastName=$lastName, phoneNumber=$phoneNumber, email=$email, company=$company)"
}
