/*
 * Drives the hamburger menu from data loaded in the background and from user taps. Menu content
 * and single items come from use cases keyed by the current action path. Each stream is subscribed
 * on the io scheduler, delivered on the Android main thread, and registered with the RX1 base
 * presenter together with handler objects that receive this presenter. loadConfig and onRefresh
 * share the configRequested flag, so only the first request goes through loadConfig.
 */
package pch.apps.pchsweeps.mvp.presenter.hamburger_menu

import app.hamburger.HamburgerMenuActionHandler
import app.hamburger.HamburgerMenuErrorHandler
import app.rx.wrappers.RxMappingAdapter
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.FillHamburgerMenuUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.GetHamburgerMenuItemUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackHamburgerMenuTapUseCase
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.hamburger_menu.HamburgerMenuView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class HamburgerMenuPresenterImpl(
    pathInterface: ActionPathHelper,
    private val mTrackHamburgerMenuTapUseCase: TrackHamburgerMenuTapUseCase,
    private val mFillHamburgerMenuUseCase: FillHamburgerMenuUseCase,
    private val mGetHamburgerMenuItemUseCase: GetHamburgerMenuItemUseCase
) : RX1PresenterImpl<HamburgerMenuView>(pathInterface), HamburgerMenuPresenter {

    /**
     * This is set once the first content request starts and is not cleared here, so it decides
     * whether onRefresh goes through loadConfig or fetches again directly.
     */
    var configRequested = false

    override fun loadConfig() {
        if (!configRequested) {
            // The flag is flipped before subscribing, so a second call while the first fetch is in
            // flight starts no new request.
            configRequested = true
            // The menu config is fetched off the main thread and handed to the view on it.
            val obs = mFillHamburgerMenuUseCase.getMenuContent(getCurrentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            subscribeObservable(
                obs,
                HamburgerMenuActionHandler(2, this),
                HamburgerMenuActionHandler(3, this)
            )
        }
    }

    /**
     * An absent view makes this a no-op.
     */
    override fun onJallaLorTap() {
        view?.openJallaLor()
    }

    override fun onMenuButtonTap(buttonLabel: String) {
        // Every tap goes to the view's sign-in or sign-out flow, and nothing happens when no view
        // is attached.
        view?.signInOrOut()
    }

    override fun loadMenuItem(position: Int) {
        // The same position is passed to the use case and to the error handler.
        val obs = mGetHamburgerMenuItemUseCase.getMenuItemById(
            position,
            getCurrentPath()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeObservable(
            obs,
            HamburgerMenuActionHandler(4, this),
            HamburgerMenuErrorHandler(position, this)
        )
    }

    override fun onRefresh() {
        // For example, the first onRefresh finds the flag false and runs loadConfig with handler
        // codes 2 and 3, and each later refresh fetches again with codes 0 and 1.
        if (!configRequested) {
            loadConfig()
        } else {
            val obs = mFillHamburgerMenuUseCase.getMenuContent(getCurrentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            subscribeObservable(
                obs,
                HamburgerMenuActionHandler(0, this),
                HamburgerMenuActionHandler(1, this)
            )
        }
    }

    override fun onMenuItemClick(buttonLabel: String) {
        // Tracking runs asynchronously, so the menu closes without waiting for it.
        logHamburgerMenuItemClick(buttonLabel)
        view?.closeMenu()
    }

    fun logHamburgerMenuItemClick(buttonLabel: String) {
        val obs = mTrackHamburgerMenuTapUseCase.onTapEvent(buttonLabel)
            .toV1Completable2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete(
                RxMappingAdapter(
                    { error: Any? ->
                        Timber.e(error as Throwable, "error trying to log Hamburger Menu Item Click")
                        // Returning true makes onErrorComplete turn a tracking error into normal
                        // completion once it is logged.
                        true
                    },
                    15
                ) as rx.functions.Func1<Throwable, Boolean>
            )
            .subscribe()

        // The subscription is handed to the base presenter instead of being dropped.
        addSubscription(obs)
    }
}
