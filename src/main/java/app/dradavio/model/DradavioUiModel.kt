/*
 * Holds a contact's fields under display names in a Serializable model so it can travel in
 * fragment arguments; the context and LiveData fields are @Transient, so Java serialization leaves
 * them out.
 */
package app.dradavio.model

import android.content.Context
import app.contact.Contact
import java.io.Serializable
import androidx.lifecycle.MutableLiveData

/**
 * UI model.
 */
class DradavioUiModel(@Transient val context: Context, contact: Contact? = null) : Serializable {

    val fromDomain = contact != null
    @JvmField
    var reference = contact?.firstName
    @JvmField
    var owner = contact?.lastName
    @JvmField
    var location = contact?.phoneNumber
    @JvmField
    var description = contact?.email
    @JvmField
    var notes = contact?.company

    @Transient @JvmField val referenceLiveData = MutableLiveData<String>()
    @Transient @JvmField val ownerLiveData = MutableLiveData<String>()
    @Transient @JvmField val descriptionLiveData = MutableLiveData<String>()

    /**
     * With a contact, null fields other than reference become "-", so a contact without an email
     * gets description "-"; without a contact every field stays null and fromDomain is false.
     */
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
