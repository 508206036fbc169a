/*
 * Backs the result screen: it holds the success flag and message that the fragment fills in, and
 * sends navigation requests either back one step or to a fresh home screen.
 */
package app.dradavio.write.result

import androidx.lifecycle.MutableLiveData
import app.home.HomeFragment
import app.navigation.clearStack
import app.navigation.goBack
import app.navigation.navigate
import app.ui.base.BaseViewModel

class ResultViewModel : BaseViewModel() {
    val isSuccess = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()

    fun navigateToMain() {
        // The stack is cleared first and home is not added to it, so back from home does not
        // return to the write screens.
        navigationChannel.clearStack()
        navigationChannel.navigate(
            HomeFragment::class,
            addToBackStack = false
        )
    }

    fun back() = navigationChannel.goBack()
}
