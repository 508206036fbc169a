/*
 * Base activity that owns the navigation and UI message subjects that fragments and view models
 * publish to. It ties the lifetime of their subscribers to the activity. onCreate builds the
 * disposable container, subscribes a CommandNavigator to the navigation subject and creates the
 * message subject. onDestroy disposes every subscriber registered through addDisposable.
 */
package app.ui.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import app.navigation.command.CommandNavigator
import app.navigation.command.NavCommand
import app.binding.message.Message
import app.binding.message.UiMessageObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

abstract class BaseActivity: AppCompatActivity() {

    lateinit var compositeDisposable: CompositeDisposable
    lateinit var navigationChannel: PublishSubject<NavCommand>
    lateinit var uiMessageChannel: PublishSubject<Message>

    /**
     * Subclasses return their fragment container view id to turn on fragment navigation.
     */
    open fun getFragmentContainer(): Int? = null

    fun subscribeUiMessages(view: View?) {
        // With no view given, messages attach to the window's content root.
        val v = view?: window.decorView.findViewById<View>(android.R.id.content)!!
        val o = UiMessageObserver(this, v)
        uiMessageChannel.subscribe(o)
        addDisposable(o)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
        navigationChannel = PublishSubject.create()
        // The navigator is added to compositeDisposable, so it is disposed in onDestroy.
        CommandNavigator(this, getFragmentContainer()).also {
            navigationChannel.subscribe(it)
            addDisposable(it)
        }
        // This subject exists only from here on, so subscribeUiMessages must be called after
        // super.onCreate.
        uiMessageChannel = PublishSubject.create()
    }

    @CallSuper
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back; the superclass still receives the item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun addDisposable(d: Disposable): Boolean {
        return compositeDisposable.add(d)
    }
}
