package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.command.BackCommand
import app.navigation.command.NavCommand
import app.navigation.command.PopBackStackCommand
import app.navigation.command.ShowFragmentCommand
import io.reactivex.Observer
import kotlin.reflect.KClass

/** Shows the fragment in the host's container, on the back stack unless told otherwise. */
fun Observer<NavCommand>.navigate(
    fragment: KClass<out Fragment>,
    arguments: Bundle? = null,
    addToBackStack: Boolean = true
) = onNext(ShowFragmentCommand(fragment.java, arguments, addToBackStack))

/** Pops the whole back stack. */
fun Observer<NavCommand>.clearStack() = onNext(PopBackStackCommand)

/** Goes back as the back button does. */
fun Observer<NavCommand>.goBack() = onNext(BackCommand)
