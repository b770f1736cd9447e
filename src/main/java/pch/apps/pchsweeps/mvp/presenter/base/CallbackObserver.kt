/*
 * Adapts three separate callbacks into an RxJava Observer: items go to the next consumer, a
 * failure to the error consumer, and completion to the action. onSubscribe ignores the Disposable,
 * so this observer cannot cancel its own subscription.
 */
package pch.apps.pchsweeps.mvp.presenter.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

internal class CallbackObserver<R>(
    private val onCompleteAction: Action,
    private val onErrorConsumer: Consumer<in Throwable>,
    private val onNextConsumer: Consumer<in R>
) : Observer<R> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(o: R & Any) {
        onNextConsumer.accept(o)
    }

    override fun onError(e: Throwable) {
        onErrorConsumer.accept(e)
    }

    override fun onComplete() {
        onCompleteAction.run()
    }
}
