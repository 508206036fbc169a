package app.dradavio.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.base.ViewModelFragment
import com.beltarex.dradavio.R
import app.databinding.layouts.VerifyFragmentBinding as FragmentDradavioVerifyBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Fragment that displays if a serial number belongs to a valid dradavio. */
class VerifyDradavioFragment : ViewModelFragment() {

    /** Read-only property to get the serial number from arguments; fails if it is missing. */
    private val serialNumber: String by lazy {
        // A missing or non-String argument fails, with the key as the message.
        requireNotNull(arguments?.get(SERIAL) as? String) { SERIAL }
    }

    override fun createViewModel(): VerifyDradavioViewModel =
            getViewModel(VerifyDradavioViewModel::class, null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate using data binding.
        val binding = FragmentDradavioVerifyBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@VerifyDradavioFragment
            viewModel = this@VerifyDradavioFragment.getViewModel()
        }

        // Setup the toolbar.
        setToolbar(binding.toolbar)
        setHomeEnabled(true)
        setTitle(R.string.dradavio_verify_title)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Verification runs once per fragment instance here, not again each time the view is
        // recreated.
        super.onCreate(savedInstanceState)
        // Verify the serial number.
        getViewModel<VerifyDradavioViewModel>().verify(serialNumber)
    }

    companion object {
        /**
         * The same key is written by newInstance and read by serialNumber.
         */
        private const val SERIAL = "serial"

        /** Create a [Bundle] for a new [VerifyDradavioFragment] **See also**: [Fragment.arguments] */
        fun newInstance(serialNumber: String) = bundleOf(Pair(SERIAL, serialNumber))
    }
}
