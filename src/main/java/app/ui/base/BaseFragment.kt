package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {

    /**
     * Exists only between b and B; touching it outside that span throws.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    protected var hostActivity: BaseActivity? = null

    @CallSuper
    override fun B() {
        compositeDisposable.dispose()
        super.B()
    }

    @CallSuper
    override fun E() {
        // Cleared here, so the toolbar and title helpers below become no-ops and return null.
        hostActivity = null
        super.E()
    }

    fun setToolbar(toolbar: Toolbar): Unit? = hostActivity?.setSupportActionBar(toolbar)

    @CallSuper
    override fun b(bundle: Bundle?) {
        super.b(bundle)
        compositeDisposable = CompositeDisposable()
    }

    fun setTitle(i: Int): Unit? = hostActivity?.supportActionBar?.a(i)

    fun setHomeEnabled(enabled: Boolean) {
        // Both calls take the same flag, so the home affordance is switched as a whole.
        hostActivity?.supportActionBar?.d(enabled)
        hostActivity?.supportActionBar?.c(enabled)
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity; any other host throws when attaching.
        if (j() is BaseActivity) {
            hostActivity = j() as BaseActivity
        } else {
            throw RuntimeException(context.toString() + " parent activity must be DuckActivity")
        }
    }
}
