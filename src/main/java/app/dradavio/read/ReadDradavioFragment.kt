package app.dradavio.read

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.base.BaseFragment
import com.beltarex.dradavio.R
import app.databinding.layouts.ReadFragmentBinding as FragmentDradavioReadBinding
import app.contact.Contact as Dradavio
import app.dradavio.model.DradavioUiModel
import app.dradavio.detail.DradavioFragment

/** Fragment to display a [Dradavio]. */
class ReadDradavioFragment : BaseFragment() {

    /** Read-only property to get the [Dradavio] from arguments; fails if it is missing. */
    val dradavio: Dradavio by lazy {
        // A missing or non-Dradavio argument fails, with the key as the message.
        requireNotNull(arguments?.get(DRADAVIO) as? Dradavio) { DRADAVIO }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDradavioReadBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ReadDradavioFragment
            // The fragment itself is bound as the viewModel, exposing dradavio and addContact to
            // the layout.
            viewModel = this@ReadDradavioFragment
        }

        // Setup the toolbar
        setToolbar(binding.toolbar)
        setHomeEnabled(true)
        setTitle(R.string.dradavio_read_title)

        // Add [DradavioFragment] as a child fragment.
        childFragmentManager.beginTransaction().apply {
            // A new child replaces any earlier one on every view creation; commit schedules the
            // transaction rather than running it at once.
            replace(R.id.data, DradavioFragment().also {
                it.arguments = DradavioFragment.createArguments(DradavioUiModel(requireContext(), dradavio))
            })
        }.commit()

        return binding.root
    }

    /** Send an intent to add the [dradavio] to the contacts. */
    fun addContact() {
        Intent(Intent.ACTION_INSERT).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
            // The contact name is first and last name joined by a single space; a missing last name is left out.
            putExtra(ContactsContract.Intents.Insert.NAME, listOfNotNull(dradavio.firstName, dradavio.lastName).joinToString(" "))
            putExtra(ContactsContract.Intents.Insert.EMAIL, dradavio.email)
            putExtra(ContactsContract.Intents.Insert.PHONE, dradavio.phoneNumber)
            putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
            putExtra(ContactsContract.Intents.Insert.COMPANY, dradavio.company)
        }.also {
            // This throws ActivityNotFoundException if no installed app can insert contacts.
            startActivity(it)
        }
    }

    companion object {
        /**
         * The same key is written by newInstance and read by the lazy dradavio property.
         */
        private const val DRADAVIO = "dradavio"

        /** Create a [Bundle] for a new [ReadDradavioFragment]. **See also**: [Fragment.arguments] */
        fun newInstance(dradavio: Dradavio) = bundleOf(Pair(DRADAVIO, dradavio))
    }
}
