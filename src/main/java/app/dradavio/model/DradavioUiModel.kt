package app.dradavio.model

import android.content.Context
import app.contact.Contact
import g.p.p
import java.io.Serializable

/**
 * UI model.
 */
class DradavioUiModel(@Transient val context: Context, contact: Contact?) : Serializable {

    /**
     * True only when a contact was passed in. A null contact leaves every field null and skips the
     * placeholder step, and reference never gets a placeholder.
     */
    val fromDomain = contact != null
    var reference = contact?.firstName
    var owner = contact?.lastName
    var location = contact?.phoneNumber
    var description = contact?.email
    var notes = contact?.company

    @Transient private val _reference = p<String>()
    @Transient private val _owner = p<String>()
    @Transient private val _description = p<String>()

    init {
        if (fromDomain) {
            // missing values coming from the domain are shown as "-"
            this.owner = this.owner ?: "-"
            this.location = this.location ?: "-"
            this.description = this.description ?: "-"
            this.notes = this.notes ?: "-"
        }
    }

}
