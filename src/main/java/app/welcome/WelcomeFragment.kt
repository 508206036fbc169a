/*
 * Shows the welcome screen bound to a LoginViewModel from Koin and receives the FirebaseUI sign-in
 * result. Only an OK result with data, under the sign-in request code, reaches
 * handleSignInResponse; cancelled or other results are ignored.
 */
package app.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.layouts.WelcomeFragmentBinding as FragmentWelcomeBinding
import app.ui.base.BaseViewModel
import app.ui.base.ViewModelFragment
import com.firebase.ui.auth.IdpResponse
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WelcomeFragment : ViewModelFragment() {

    override fun createViewModel(): BaseViewModel = getViewModel(LoginViewModel::class, null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as LoginViewModel
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1246 is the request code used by LoginViewModel.startSignIn
        if (requestCode == 1246) {
            // The !! throws if no IdpResponse can be read from the returned data.
            if (resultCode == Activity.RESULT_OK && data != null) {
                (viewModel as LoginViewModel).handleSignInResponse(IdpResponse.fromResultIntent(data)!!)
            }
        }
    }
}
