/*
 * Says which fragment class to create, its arguments, and whether the transaction goes on the back
 * stack.
 */
package app.navigation.command

import android.os.Bundle
import androidx.fragment.app.Fragment

class ShowFragmentCommand(
    val fragmentClass: Class<out Fragment>,
    val arguments: Bundle?,
    val addToBackStack: Boolean): NavCommand()
