/*
 * Base fragment that requires a BaseActivity host and keeps a reference to it while attached. Its
 * toolbar and action bar helpers work through that reference. A disposable container is created in
 * onCreate and disposed in onDestroy.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {

    /**
     * Exists only between onCreate and onDestroy; touching it outside that span throws.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Null before onAttach and after onDetach; in those spans the helpers below do nothing and
     * return null.
     */
    protected var hostActivity: BaseActivity? = null

    @CallSuper
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    @CallSuper
    override fun onDetach() {
        hostActivity = null
        super.onDetach()
    }

    fun setToolbar(toolbar: Toolbar): Unit? = hostActivity?.setSupportActionBar(toolbar)

    @CallSuper
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        compositeDisposable = CompositeDisposable()
    }

    fun setTitle(i: Int): Unit? = hostActivity?.supportActionBar?.setTitle(i)

    fun setHomeEnabled(enabled: Boolean) {
        // Sets both the up indicator and whether the home button is clickable.
        hostActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
        hostActivity?.supportActionBar?.setHomeButtonEnabled(enabled)
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host makes attachment fail with a RuntimeException.
        if (activity is BaseActivity) {
            hostActivity = activity as BaseActivity
        } else {
            throw RuntimeException(context.toString() + " parent activity must be DuckActivity")
        }
    }
}
