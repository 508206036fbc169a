/*
 * Turns each NavCommand pushed on an Rx stream into a navigation action on one AppCompatActivity.
 * As a DisposableObserver it is subscribed to a subject and receives commands in onNext. From
 * there it dispatches by command type to activity starts, fragment transactions, back stack pops,
 * a back press or a Custom Tabs view intent. Fragment work needs a container view id. Stream
 * errors are only logged.
 */
package app.navigation.command

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseFragment
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class CommandNavigator(
    val activity: AppCompatActivity,
    val fragmentContainerId: Int?) : DisposableObserver<NavCommand>() {

    init {
        // A null container is allowed and only warned about; fragment commands and activity
        // commands not started for a result then do nothing.
        if (fragmentContainerId == null) {
            Timber.w("Fragment container is null. No fragment navigation allowed.")
        }
    }

    override fun onNext(nav: NavCommand) {
        when (nav) {
            is StartActivityCommand -> {
                val intent = Intent(activity, nav.activityClass)
                nav.extras?.let { intent.putExtras(it) }
                nav.flags?.let { intent.addFlags(it) }
                activity.startActivity(intent)
            }
            is ShowFragmentCommand -> {
                if (fragmentContainerId != null) {
                    // Reflection needs a public no-argument constructor on the fragment class.
                    val fragment = nav.fragmentClass.newInstance()
                    fragment.arguments = nav.arguments
                    val t = activity.supportFragmentManager.beginTransaction()
                    if (nav.addToBackStack) {
                        t.addToBackStack(null)
                    }
                    // replace removes whatever fragment the container holds; when addToBackStack
                    // is set, back brings that fragment back.
                    t.replace(fragmentContainerId, fragment, null)
                    when {
                        // Once state is saved, commit throws, so the transaction is committed
                        // allowing state loss.
                        activity.supportFragmentManager.isStateSaved -> t.commitAllowingStateLoss()
                        else -> t.commit()
                    }
                }
            }
            is ActivityCommand -> {
                // A supplied intent takes precedence over activityClass; when both are null the !!
                // throws.
                val intent = nav.intent?: Intent(activity, nav.activityClass!!)
                nav.extras?.let { intent.putExtras(it) }
                nav.flags?.let { intent.addFlags(it) }
                when {
                    nav.forResult -> activity.startActivityForResult(intent, nav.requestCode)
                    else -> {
                        // Without forResult the start goes through the fragment now in the
                        // container, so the result comes back to that fragment; with no container,
                        // or a fragment that is not a BaseFragment, nothing is started.
                        if (fragmentContainerId != null) {
                            val fragment = activity.supportFragmentManager.findFragmentById(fragmentContainerId) as? BaseFragment
                            fragment?.startActivityForResult(intent, nav.requestCode)
                        }
                    }
                }
            }
            is ShowRootCommand -> {
                activity.supportFragmentManager.popBackStack()
            }
            is PopBackStackCommand -> {
                activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            is BackCommand -> {
                activity.onBackPressed()
            }
            is CustomTabsCommand -> {
                // Custom Tabs intent built by hand
                val tabsIntent = Intent(Intent.ACTION_VIEW)
                // Custom Tabs recognises a view intent by the presence of the session extra, which
                // here holds a null binder.
                tabsIntent.putExtras(Bundle().apply {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        putBinder("android.support.customtabs.extra.SESSION", null)
                    } else {
                        putBinder("android.support.customtabs.extra.SESSION", null)
                    }
                })
                // The command holds colour resource ids, which are resolved to colour ints here.
                tabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(activity, nav.toolbarColor))
                tabsIntent.putExtra("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", ContextCompat.getColor(activity, nav.secondaryToolbarColor))
                tabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                tabsIntent.data = Uri.parse(nav.url)
                ContextCompat.startActivity(activity, tabsIntent, null)
            }
        }
    }

    override fun onError(e: Throwable) {
        // By the Rx contract nothing more arrives after onError, so later commands on this channel
        // are not delivered.
        Timber.e(e, "Navigation error")
    }

    override fun onComplete() {
    }
}
