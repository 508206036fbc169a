/*
 * Shows the outcome of a write. The WriteResult passed in the fragment arguments is read lazily,
 * and once the activity exists the fragment copies it into ResultViewModel as a success flag and,
 * for a failure, the reason text that the data-bound layout shows. createArguments builds the
 * bundle under the same "result" key that the lazy property reads.
 */
package app.dradavio.write.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.layouts.WriteResultFragmentBinding as FragmentDradavioWriteResultBinding
import app.ui.base.ViewModelFragment
import com.beltarex.dradavio.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ResultFragment : ViewModelFragment() {
    val result by lazy {
        // Throws IllegalArgumentException when the bundle is missing or holds no WriteResult under
        // "result", for example when the fragment was created without createArguments.
        arguments?.get("result").let { it as? WriteResult } ?: throw IllegalArgumentException("result")
    }

    override fun createViewModel() = getViewModel(ResultViewModel::class, null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = FragmentDradavioWriteResultBinding.inflate(inflater, container, false).apply {
            setLifecycleOwner(this@ResultFragment)
            viewModel = this@ResultFragment.viewModel as ResultViewModel
        }

        setToolbar(binding.toolbar)
        setHomeEnabled(true)
        setTitle(R.string.dradavio_write_title)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with (viewModel as ResultViewModel) {
            isSuccess.value = result is WriteResult.Success
            // For Success, message is set to null; for a Failure, isSuccess is false and message
            // holds its reason.
            message.value = (result as? WriteResult.Failure)?.reason
        }
    }

    companion object {
        fun createArguments(result: WriteResult) = bundleOf("result" to result)
    }
}
