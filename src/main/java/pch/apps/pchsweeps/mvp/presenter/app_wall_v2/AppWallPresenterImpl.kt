/*
 * Drives the app wall screen. Each action runs a use case on the io scheduler, observes on the
 * main thread and pushes the result into the optional view. Full configs from restore or refresh
 * pass through showAppWall, which caches the offers that selectOffer later looks up by id.
 * animateEntry only updates the scoreboard and leaves that cache untouched. A load requested while
 * the app is in the background waits in pendingLoad until loadDeferredAppWall runs it, and
 * failures hide progress and show a generic dialog whose button dismisses the view.
 */
package pch.apps.pchsweeps.mvp.presenter.app_wall_v2

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.AppOffer
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.AppWallCloseUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.AppWallOfferSelectUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.GetAppWallUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.RestoreAppWallUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model.AppWallConfig
import pch.apps.pchsweeps.mvp.domain.use_cases.debug.ErrorEventUseCase
import pch.apps.pchsweeps.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchsweeps.ui.app_wall_v2.AppWallView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS

import timber.log.Timber

class AppWallPresenterImpl(pathInterface: ActionPathHelper,
                           private val appWallOfferSelectUseCase: AppWallOfferSelectUseCase,
                           private val appWallCloseUseCase: AppWallCloseUseCase,
                           private val isAppInBackground: () -> Boolean,
                           private val getAppWallUseCase: GetAppWallUseCase,
                           private val restoreAppWallUseCase: RestoreAppWallUseCase,
                           private val errorEventUseCase: ErrorEventUseCase) : Rx2PresenterImpl<AppWallView>(pathInterface), AppWallPresenter {

    // Set when a load was requested while the app was in the background
    private var pendingLoad = false
    /**
     * Passed to the close use case; nothing in this class changes it from false.
     */
    private var forceClose = false
    /**
     * Replaced only by showAppWall when a config carries non-null offers; it stays empty until
     * then, so selectOffer has nothing to match before a restore or refresh succeeds.
     */
    private var offers: List<AppOffer> = emptyList()

    override fun selectOffer(offerId: String) {
        view?.showProgress(true)

        // Throws NoSuchElementException if offerId is not among the cached offers; the offer is
        // found first so that its name goes to the use case and its download link to the success
        // handler.
        val offer = offers.first { it.offerId == offerId }

        // The current path must be non-null, or the !! throws before anything is subscribed.
        subscribeSingle(
                // Use case call
                appWallOfferSelectUseCase.selectOffer(getCurrentPath()!!, offer.offerName, offerId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                {
                    view?.showProgress(false)
                    // The store opens only after the use case reports that the selection
                    // succeeded.
                    view?.openAppStore(offer.downloadLink)
                },
                {
                    view?.showProgress(false)
                    view?.showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK", dismissCallback)
                })
    }

    /**
     * Loads the app wall without a content path and shows its scoreboard
     */
    private fun animateEntry(checkIfAppIsInstalled: (name: String) -> Boolean) {
        view?.showProgress(true)

        // Requests the wall with false and a null path, then keeps only the scoreboard, so neither
        // the offers nor the header are shown here.
        val singleScoreBoard = getAppWallUseCase.get(false, null, checkIfAppIsInstalled)
                .map { it.scoreboard }

        subscribeSingle(
                // Use case call
                singleScoreBoard
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                { scoreboard ->
                    view?.showProgress(false)
                    view?.updateScoreboard(scoreboard.offersCompleted, scoreboard.animateLast)
                },
                {
                    view?.showProgress(false)
                    view?.showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK", dismissCallback)
                })
    }

    /**
     * Success handler shared by restore and refresh. For example, a config with three offers
     * replaces the cache with those three and then sets the header links, badge, offer list,
     * scoreboard and content. A config with null offers shows the error dialog instead and keeps
     * the previous cache.
     */
    fun showAppWall(config: AppWallConfig) {
        Timber.d("Appwall started correctly ${config.scoreboard}")
        view?.showProgress(false)
        val configOffers = config.offers
        if (configOffers != null) {
            offers = configOffers
            view?.let {
                it.setHeaderLinks(config.rulesURL, config.factsURL)
                view?.loadBadge(config.badgeURL)
                it.showAppOffers(offers)
                it.updateScoreboard(config.scoreboard.offersCompleted, config.scoreboard.animateLast)
                it.showContent()
            }
        } else {
            view?.showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK", dismissCallback)
        }
    }

    fun onLogErrorCritical(message: String) {
        // Logging errors never reach the caller: the predicate returns true for every error, so
        // after a Timber entry the failure becomes completion.
        val disposable = errorEventUseCase.logErrorEvent(message)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete {
                    Timber.e(it, "error trying to log Error Critical")
                    true
                }
                .subscribe()
        addDisposable(disposable)
    }

    override fun loadWhenVisible(checkIfAppIsInstalled: (name: String) -> Boolean) {
        // Background state is read at call time; when it is true, nothing loads until
        // loadDeferredAppWall is called.
        if (isAppInBackground())
            pendingLoad = true
        else
            animateEntry(checkIfAppIsInstalled)
    }

    /**
     * Sends the current path, which must be non-null, together with forceClose.
     */
    override fun closeAppWall() {
        //Use case call
        val completable = appWallCloseUseCase.onCloseEvent(getCurrentPath()!!, forceClose)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { view?.dismiss() }

        // doOnTerminate dismisses the view whether the close call succeeds or fails; the error
        // handler only logs.
        subscribeCompletable(completable, { Timber.e(it) })
    }

    override fun restoreAppWall(contentPath: String, actionName: String, checkIfAppIsInstalled: (name: String) -> Boolean) {
        view?.showProgress(true)

        // The use case receives the inherited actionPathHelper and the presenter itself, along
        // with the content path and action name.
        val singleAppWall: Single<AppWallConfig> = restoreAppWallUseCase.restore(actionPathHelper, contentPath, actionName, checkIfAppIsInstalled, this)

        subscribeSingle(
                // Use case call
                singleAppWall
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                { showAppWall(it) },
                {
                    view?.showProgress(false)
                    view?.showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK", dismissCallback)
                })
    }

    override fun refreshAppWall(checkIfAppIsInstalled: (name: String) -> Boolean) {
        view?.showProgress(true)

        // true plus the current path requests a fresh wall; here the path may be null, unlike in
        // selectOffer and closeAppWall.
        val singleAppWall: Single<AppWallConfig> = getAppWallUseCase.get(true, getCurrentPath(), checkIfAppIsInstalled)

        subscribeSingle(
                // Use case call
                singleAppWall
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                { showAppWall(it) },
                {
                    view?.showProgress(false)
                    view?.showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK", dismissCallback)
                })
    }

    /**
     * Used by every error dialog, so pressing its button dismisses the view.
     */
    val dismissCallback: () -> Unit = { view?.dismiss() }
    override fun loadDeferredAppWall(checkIfAppIsInstalled: (name: String) -> Boolean) {
        // This is a no-op unless loadWhenVisible ran while the app was in the background.
        if (pendingLoad) {
            // pendingLoad is cleared so the deferred entry load runs only once.
            pendingLoad = false
            animateEntry(checkIfAppIsInstalled)
        }
    }
}
