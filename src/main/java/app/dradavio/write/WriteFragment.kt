/*
 * Shows the screen for entering the data to write. It inflates the data-bound layout, binds it to
 * the Koin-provided WriteViewModel with this fragment as lifecycle owner so LiveData changes in
 * the form redraw the layout, and sets up the toolbar with the write title and an up button. It
 * then embeds a DradavioFragment built from the same view model's form, so both fragments work on
 * one form object.
 */
package app.dradavio.write

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.layouts.WriteFragmentBinding as FragmentDradavioWriteBinding
import app.dradavio.detail.DradavioFragment
import app.ui.base.ViewModelFragment
import com.beltarex.dradavio.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WriteFragment : ViewModelFragment() {
    /**
     * Koin supplies a WriteViewModel tied to this fragment's lifecycle, with no qualifier or
     * parameters; the casts below depend on that type.
     */
    override fun createViewModel() = getViewModel(WriteViewModel::class, null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = FragmentDradavioWriteBinding.inflate(inflater, container, false).apply {
            setLifecycleOwner(this@WriteFragment)
            viewModel = this@WriteFragment.viewModel as WriteViewModel
        }

        setToolbar(binding.toolbar)
        setHomeEnabled(true)
        setTitle(R.string.dradavio_write_title)

        with (childFragmentManager.beginTransaction()) {
            // The embedded DradavioFragment takes its arguments from this view model's form,
            // placed in the R.id.data container in place of any child an earlier view had.
            val fragment = DradavioFragment().apply {
                arguments = DradavioFragment.createArguments(
                    (this@WriteFragment.viewModel as WriteViewModel).form
                )
            }
            replace(R.id.data, fragment)
            // commit is asynchronous, so the child is attached after onCreateView returns, once
            // the R.id.data container is part of the view tree.
            commit()
        }

        return binding.root
    }
}
