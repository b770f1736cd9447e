/*
 * Routes RxJava 2 results and errors to the grand prize pop-up presenter by a fixed index. Indexes
 * 1, 3, 5 and 6, and any unlisted index, give a Throwable to handleError. Indexes 0, 2, 4 and 7
 * pass data to the view or to updateInfo. Index 2 starts a second fetch and builds a new instance
 * with index 6 for it.
 */
package app.calvara.rx

import app.rx.callbacks2.RxCallbackDispatcher
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaLinksConfig
import pch.apps.pchsweeps.mvp.presenter.grand_prize.CalvaRaPresenterImpl
import timber.log.Timber

/**
 * RxJava 2 callback for the grand prize pop-up; [index] selects which presenter reaction runs.
 */
class CalvaRaConsumer(val presenter: CalvaRaPresenterImpl, val index: Int): Consumer<Any> {
    override fun accept(t: Any) {
        // The index fixes the expected type of t: indexes 2 and 7 take CalvaRaInfo, 4 takes
        // CalvaRaLinksConfig and 0 takes a list.
        when(index) {
            // The cast checks only that t is a List, since element types are erased. If view is
            // null, the winners are dropped.
            0 -> presenter.view?.showWinners(t as List<Nothing>)
            1 -> presenter.handleError(t as Throwable)
            2 -> {
                val data = t as CalvaRaInfo
                // This passes false, while index 7 passes true for the same data type.
                presenter.updateInfo(data, false)
                Timber.d("Forcing Grand prize info refresh in case of data inconsistencies")
                // The refetch runs on the io scheduler. The CalvaRaConsumer with index 6 only
                // calls handleError, so it must receive a Throwable.
                presenter.subscribeSingle(presenter.getCalvaRaModalDataUseCase.fetchModalData().subscribeOn(Schedulers.io()),
                        RxCallbackDispatcher(15), CalvaRaConsumer(presenter, 6))
            }
            3 -> presenter.handleError(t as Throwable)
            4 -> {
                val data = t as CalvaRaLinksConfig
                presenter.view?.showPrizeInfo(data.privacyPolicyHeaderLink,
                        data.officialRulesHeaderLink, data.factsHeaderLink)
            }
            5 -> presenter.handleError(t as Throwable)
            6 -> presenter.handleError(t as Throwable)
            7 -> presenter.updateInfo(t as CalvaRaInfo, true)
            else -> presenter.handleError(t as Throwable)
        }

    }

}
