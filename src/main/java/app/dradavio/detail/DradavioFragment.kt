package app.dradavio.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.layouts.FragmentDradavioDataBinding
import app.dradavio.model.DradavioUiModel
import app.ui.base.BaseViewModel
import app.ui.base.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DradavioFragment : ViewModelFragment() {

    private val dradavio: DradavioUiModel by lazy {
        // Throws on first access if the arguments have no DradavioUiModel under "dradavio". Build
        // the arguments with createArguments so the key matches.
        arguments?.get("dradavio") as? DradavioUiModel ?: throw IllegalArgumentException("dradavio")
    }

    override fun createViewModel(): BaseViewModel {
        return getViewModel<DradavioViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDradavioDataBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // This cast holds because createViewModel returns a DradavioViewModel.
        binding.viewModel = viewModel as DradavioViewModel
        return binding.root
    }

    /**
     * The model is loaded here, before onCreateView binds the view model. This is where the lazy
     * argument is first read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel as DradavioViewModel).loadDradavio(dradavio)
    }

    /**
     * Fragment arguments factory. Fragment arguments are provided as a contract
     * in form of companion static methods.
     */
    companion object DradavioFragmentFactory {
        /**
         * The model goes in as a Serializable under the same key the lazy property reads.
         */
        fun createArguments(dradavio: DradavioUiModel) = bundleOf("dradavio" to dradavio)
    }
}
