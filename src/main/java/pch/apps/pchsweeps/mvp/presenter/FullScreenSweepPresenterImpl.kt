/*
 * Loads what a full-screen sweep view needs, the base URL from the app load data and the user's
 * first name, and hands them over together as one Holder. refresh first lifts the black transition
 * mask, then zips both sources on an IO thread and delivers the result on the main thread through
 * subscribeObservable.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.FullScreenSweepView
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FullScreenSweepPresenterImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    pathInterface: ActionPathHelper
) : RX1PresenterImpl<FullScreenSweepView>(pathInterface), FullScreenSweepPresenter, AppLoadManagerUtil {

    /**
     * Pairs the two values that zip combines, so one emission carries both.
     */
    data class Holder(val baseUrl: String, val firstName: String)

    override fun refresh() {
        ViewTransitionEventBus.getInstance().dispatchEvent(
            ViewTransitionEventBus.BlackMaskState.DISABLE,
            FullScreenSweepPresenterImpl::class.java.name
        )
        /**
         * A null baseUrl makes the !! throw inside map, so the zip errors instead of emitting.
         */
        val baseUrl = getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = getCurrentPath()).toV1Observable().map { it.baseUrl!! }

        val completedFunEntries = sessionService.userFirstName.toObservable()

        /**
         * Zip waits for one value from each source, and if either source errors, the combined
         * stream errors.
         */
        val zip = Observable.zip(baseUrl, completedFunEntries) { url, entries ->
            Holder(url, entries)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * The data goes to the view's sweep details and an error to its general error mode; the
         * null-safe calls drop results that arrive after the view is gone.
         */
        subscribeObservable(
            zip,
            FullScreenSweepDataAction(this, 0),
            FullScreenSweepDataAction(this, 1))
    }
}
