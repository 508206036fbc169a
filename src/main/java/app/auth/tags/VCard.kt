package app.auth.tags

import app.contact.Contact
import app.nfc.NfcException
import java.nio.charset.Charset
import java.util.regex.Pattern

/** Returns a vCard v3.0 representation string */
fun Contact.toVCard(): String {

    return StringBuilder().also { stringBuilder ->
        stringBuilder.append("BEGIN:VCARD\n")
        stringBuilder.append("VERSION:3.0\n")
        // Written as "family;given", as parseVCard reads it. For example, "N:Lovelace;Ada" parses
        // back to firstName "Ada" and lastName "Lovelace"; without a last name it is "N:Ada".
        stringBuilder.append("N:").apply {
            if (!lastName.isNullOrBlank()) append("$lastName;")
        }.append("$firstName\n")
        if (!phoneNumber.isNullOrBlank())
            stringBuilder.append("TEL;TYPE=cell:").append(phoneNumber).append('\n')
        if (!email.isNullOrBlank())
            stringBuilder.append("EMAIL;TYPE=internet:").append(email).append('\n')
        if (!company.isNullOrBlank())
            stringBuilder.append("ORG:").append(company).append('\n')
        stringBuilder.append("END:VCARD\n")
    }.toString()

}

/**
 * The greedy group splits at the last ';', so with no ';' the whole value becomes the first name.
 */
private val namePattern by lazy { Pattern.compile("^N:((.*);)?(.+)$") }
/**
 * TYPE must be word characters.
 */
private val emailPattern by lazy { Pattern.compile("^EMAIL;TYPE=\\w+:(.+)$") }
private val telPattern by lazy { Pattern.compile("^TEL;TYPE=\\w+:(.+)$") }
private val orgPattern by lazy { Pattern.compile("^ORG:(.+)$") }

/** Returns a contact from a vCard v3.0 representation */
fun parseVCard(payload: ByteArray): Contact {

    var firstName: String? = null
    var lastName: String? = null
    var phoneNr: String? = null
    var email: String? = null
    var org: String? = null

    val fullString = String(payload, 0, payload.size, Charset.forName("UTF-8"))
    val splitted = fullString.split("\n")
    // Every line is tried against every pattern. When a field repeats, the last occurrence wins.
    splitted.forEach {
        val line = it
        val nameMatcher = namePattern.matcher(line)
        if (nameMatcher.matches()) {
            lastName = nameMatcher.group(2)
            firstName = nameMatcher.group(3)!!
        }
        val telMatcher = telPattern.matcher(line)
        if (telMatcher.matches()) {
            phoneNr = telMatcher.group(1)
        }
        val emailMatcher = emailPattern.matcher(line)
        if (emailMatcher.matches()) {
            email = emailMatcher.group(1)
        }
        val orgMatcher = orgPattern.matcher(line)
        if (orgMatcher.matches()) {
            org = orgMatcher.group(1)
        }
    }

    // An N line is required; a payload without one is rejected as an NFC error.
    if (firstName == null) {
        throw NfcException()
    }

    return Contact(
        firstName!!,
        lastName,
        phoneNr,
        email,
        org
    )
}
