/*
 * Shows the home screen bound to a HomeViewModel that Koin supplies through createViewModel. When
 * the fragment resumes without a signed-in user, it redirects to the welcome screen. onCreateView
 * binds the view model to the layout and installs the toolbar with no home button and an empty
 * title. It also enables the options menu, whose logout item asks the view model to show its
 * logout dialog.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.databinding.layouts.FragmentHomeBinding
import app.ui.base.BaseViewModel
import app.ui.base.ViewModelFragment
import com.beltarex.dradavio.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeFragment : ViewModelFragment() {

    /**
     * Because the check runs on every resume, returning to this screen after the user has been
     * signed out still redirects to welcome.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as HomeViewModel).checkAuthentication()
    }

    override fun createViewModel(): BaseViewModel = getViewModel(HomeViewModel::class, null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        // A lifecycle owner lets LiveData used in the layout's bindings update while this fragment
        // is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as HomeViewModel
        setToolbar(binding.toolbar)
        setHomeEnabled(false)
        hostActivity?.supportActionBar?.setTitle("")
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.menu_logout -> {
                (viewModel as HomeViewModel).showLogoutDialog()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
                false
            }
        }
    }
}
