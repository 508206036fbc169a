/*
 * Base view model holding disposables, a coroutine Job, and the navigation and UI message
 * observers it publishes to. All of these are lateinit. initialize must run before disposables are
 * added or the model is cleared, and setChannels must run before any message is sent. onCleared
 * disposes the subscriptions and cancels the job.
 */
package app.ui.base

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import app.navigation.command.NavCommand
import app.binding.message.Message
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

abstract class BaseViewModel : ViewModel() {

    protected lateinit var compositeDisposable: CompositeDisposable
    lateinit var navigationChannel: Observer<NavCommand>
    protected lateinit var uiMessageChannel: Observer<Message>
    protected lateinit var job: Job

    fun addDisposable(d: Disposable): Boolean {
        return compositeDisposable.add(d)
    }

    @CallSuper
    override fun onCleared() {
        compositeDisposable.dispose()
        // shut down the coroutine job
        job.cancel()
        super.onCleared()
    }

    open fun initialize() {
        compositeDisposable = CompositeDisposable()
        // A job with no parent, cancelled only in onCleared.
        job = Job(null)
    }

    fun setChannels(navigationChannel: Observer<NavCommand>, uiMessageChannel: Observer<Message>) {
        this.navigationChannel = navigationChannel
        this.uiMessageChannel = uiMessageChannel
    }

    fun sendUiMessage(message: Message) {
        uiMessageChannel.onNext(message)
    }

    /**
     * Subscriptions made through these extensions are disposed when the model is cleared.
     */
    fun Completable.subscribeDisposable(onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        addDisposable(subscribe(onComplete, onError))
    }

    fun <T : Any> Single<T>.subscribeDisposable(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        addDisposable(subscribe(onSuccess, onError))
    }
}
