package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper

abstract class ViewModelFragment<T : BaseViewModel> : BaseFragment() {

    /**
     * Created in onAttach, so every attach builds a fresh view model.
     */
    lateinit var viewModel: T

    abstract fun createViewModel(): T

    @CallSuper
    override fun G() {
        super.G()
        // Needs an attached host; the forced hostActivity throws after it has been cleared.
        viewModel.setChannels(hostActivity!!.navigationChannel, hostActivity!!.uiMessageChannel)
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = createViewModel()
    }

    @CallSuper
    override fun b(bundle: Bundle?) {
        super.b(bundle)
        // initialize runs after super, once viewModel exists from onAttach.
        viewModel.initialize()
    }
}
