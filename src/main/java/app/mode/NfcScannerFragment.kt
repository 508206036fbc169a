/*
 * Hosts the NFC scan screen. Its arguments carry a title resource, an NfcMode and an optional
 * Contact, and onCreate passes the mode and contact to the NfcScannerPresenter. The presenter's
 * tag subscription lives from onStart to onStop, so setMode has already run when start is called.
 * The view binds the presenter and sets the toolbar, back button and title.
 */
package app.mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.contact.Contact
import app.databinding.layouts.FragmentNfcScannerBinding
import app.ui.base.BaseViewModel
import app.ui.base.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NfcScannerFragment : ViewModelFragment() {

    /**
     * Read lazily, so a missing or non-Int "title" throws only on first use in onCreateView.
     */
    private val title: Int by lazy {
        arguments?.get("title") as? Int ?: throw IllegalArgumentException("title")
    }

    private val mode: NfcMode by lazy {
        arguments?.get("mode") as? NfcMode ?: throw IllegalArgumentException("mode")
    }

    /**
     * Null when absent; the presenter dereferences it only in Write mode.
     */
    private val dradavio: Contact? by lazy {
        arguments?.get("dradavio") as? Contact
    }

    override fun onStart() {
        super.onStart()
        (viewModel as NfcScannerPresenter).start()
    }

    override fun onStop() {
        (viewModel as NfcScannerPresenter).stop()
        super.onStop()
    }

    override fun createViewModel(): BaseViewModel {
        return getViewModel<NfcScannerPresenter>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentNfcScannerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // This cast holds because createViewModel returns an NfcScannerPresenter.
        binding.viewModel = viewModel as NfcScannerPresenter

        val toolbar: Toolbar = binding.toolbar
        setToolbar(toolbar)
        setHomeEnabled(true)
        setTitle(this.title)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenter = viewModel as NfcScannerPresenter
        presenter.setMode(this.mode, this.dradavio)
    }

    /**
     * Fragment arguments factory. Fragment arguments are provided as a contract
     * in form of companion static methods.
     */
    companion object NfcScannerArgsFactory {
        /**
         * The title is a string resource id. dradavio defaults to null, which only Read and Verify
         * tolerate.
         */
        fun createArguments(@StringRes title: Int, mode: NfcMode, dradavio: Contact? = null) = bundleOf(
            "title" to title,
            "mode" to mode,
            "dradavio" to dradavio
        )
    }
}
