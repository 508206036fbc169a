/*
 * Hosts the app's fragments and handles NFC tags carrying Contact data through its NfcActivity
 * base. It shows the home screen on creation and again on any intent that is not an NFC discovery.
 */
package com.beltarex.dradavio.ui

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.contact.Contact
import app.nfc.NfcActivity
import app.nfc.NfcTagManager
import app.home.HomeFragment
import app.navigation.clearStack as clear
import app.navigation.navigate
import com.beltarex.dradavio.R
import org.koin.android.ext.android.get

class MainActivity : NfcActivity<Contact>() {
    /**
     * Resolved from Koin during construction, before onCreate, which relies on DradavioApp having
     * already started Koin.
     */
    override val tagManager: NfcTagManager<Contact> = get()

    override val mimeType = "text/vcard"

    override fun getFragmentContainer(): Int? =
        R.id.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the inflated layout uses this theme.
        setTheme(R.style.AppTheme)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main)

        subscribeUiMessages(null)

        // This runs on every onCreate, including recreation, and keeps home off the back stack.
        navigationChannel.navigate(HomeFragment::class, addToBackStack = false)
    }

    /**
     * Goes back to the home screen whenever the activity receives an intent
     * that is not an NFC discovery.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action != NfcAdapter.ACTION_NDEF_DISCOVERED && intent.action != NfcAdapter.ACTION_TECH_DISCOVERED) {
            // Clearing first makes the home screen the only entry left.
            navigationChannel.clear()
            navigationChannel.navigate(HomeFragment::class, addToBackStack = false)
        }
    }
}
