/*
 * Adapts a pair of RxJava 1 callbacks into an Observer: each item and each error goes to its
 * callback, and completion is ignored.
 */
package pch.apps.pchsweeps.mvp.presenter.base

import rx.Observer
import rx.functions.Action1

internal class BuildObserver<R>(val onErrorAction: Action1<in Throwable>,
                                val onNextAction: Action1<in R>) : Observer<R> {

    override fun onError(e: Throwable) {
        onErrorAction.call(e)
    }

    override fun onCompleted() {
        // noop
    }

    override fun onNext(o: R) {
        onNextAction.call(o)
    }
}
