/*
 * Maps a possibly null promo string to an RxJava 1 Single.
 */
package pch.apps.pchsweeps.mvp.presenter

import hu.akarnokd.rxjava.interop.RxJavaInterop

import rx.Single
import rx.internal.util.ScalarSynchronousSingle

internal class PromoVerifyMapper(private val presenter: MainActivityPresenterImpl) : (String?) -> Single<*> {
    /**
     * Null skips the enqueue and emits null at once.
     */
    override fun invoke(it: String?): Single<*> =
            if (it != null) {
                // For a non-null value, it first waits for the enqueue of everything on the
                // current path, bridged from RxJava 2. It then emits the original string and
                // discards the enqueue result.
                RxJavaInterop.toV1Single(presenter.enqueueAllUseCase.enqueueAll(presenter.getCurrentPath()))
                        .map(PromoVerifyResultMapper(it))
            } else ScalarSynchronousSingle.create<String?>(it)
}
