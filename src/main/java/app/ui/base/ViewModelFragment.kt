/*
 * Fragment base that creates its view model on attach, initializes it in onCreate and hands it the
 * host's channels on every start.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper

abstract class ViewModelFragment : BaseFragment() {

    lateinit var viewModel: BaseViewModel

    abstract fun createViewModel(): BaseViewModel

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Needs an attached BaseActivity host; with none, the !! throws.
        viewModel.setChannels(hostActivity!!.navigationChannel, hostActivity!!.uiMessageChannel)
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = createViewModel()
    }

    @CallSuper
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel.initialize()
    }
}
