/*
 * Runs the nav bar: it checks whether a session is active, loads the user's level together with
 * the VIP badge status, and reacts to taps on the level, tokens, rewards and VIP icons. Each
 * action builds an Rx stream from a use case, runs it on the io scheduler and observes it on the
 * Android main thread. It then registers the stream with the RX1 base presenter along with
 * callback objects that get this presenter. Streams from RxJava 2 use cases are bridged to v1
 * types first. handleError maps failures to the view's error dialogs.
 */
package pch.apps.pchsweeps.mvp.presenter.nav_bar

import android.util.Pair
import app.eventbus.actions.EventBusCleanupAction
import app.functions.rewards.Function2Adapter
import app.presenter.callbacks.ScreenLoadCallback
import app.rx.wrappers.RxMappingAdapter
import com.applovin.exoplayer2.callbacks.m
import navbar.NavBarUpdateAction
import navbar.SessionStateAction
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.GetVipStatusUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.LevelIconClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.NavBarFetchUserDetailsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.NavBarInitialCheckUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.RewardsIconClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.TokensIconClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.VipIconClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.model.UserBadgeStatus
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.nav_bar.NavBarView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.Locale

class NavBarPresenterImpl(
    pathInterface: ActionPathHelper,
    private val mNavBarFetchUserDetailsUseCase: NavBarFetchUserDetailsUseCase,
    private val mVipIconClickUseCase: VipIconClickUseCase,
    private val mGetVipStatusUseCase: GetVipStatusUseCase,
    private val mNavBarInitialCheckUseCase: NavBarInitialCheckUseCase,
    private val levelIconClickUseCase: LevelIconClickUseCase,
    private val rewardsIconClickUseCase: RewardsIconClickUseCase,
    private val tokensIconClickUseCase: TokensIconClickUseCase,
) : RX1PresenterImpl<NavBarView>(pathInterface), NavBarPresenter {

    /**
     * The JvmName renames the generated getter, because getVipStatus() would otherwise clash with
     * the interface method of the same JVM signature declared below.
     */
    @get:JvmName("vipStatusProperty")
    var vipStatus: VipStatus? = null
    var pendingVipData: VipPendingData? = null
    private var vipLoaded = false
    var initialCheckRunning = false
    var toolbarType: ToolbarType? = null

    override fun getVipStatus(): VipStatus? = vipStatus

    override fun showUserInitials(
        initial: String?,
        autoCloseEnable: Boolean,
        notifyRequired: Boolean
    ) {
        // The initial and both flags are not sent to the use case; they go to ScreenLoadCallback
        // alongside the stream.
        val obs = mVipIconClickUseCase.onClickEvent(getCurrentPath()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeObservable(
            obs,
            ScreenLoadCallback(this, autoCloseEnable, notifyRequired, initial),
            m(5, initial, this)
        )
    }

    data class VipPendingData(
        val automaticCloseEnable: Boolean,
        val notifyRequired: Boolean,
        val queuePath: String?
    )

    enum class ToolbarType { GUEST, REWARDS }

    override fun onLevelIconClick() {
        val single = levelIconClickUseCase.onClickEvent(getCurrentPath())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeSingle(
            single,
            NavBarUpdateAction(this, 5),
            NavBarUpdateAction(this, 6)
        )
    }

    override fun onTokensIconClick() {
        // toV1Single2 turns the use case's result into the v1 Single that subscribeSingle takes,
        // while the level use case is subscribed without that step.
        val single = tokensIconClickUseCase.onClickEvent()
            .toV1Single2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeSingle(
            single,
            NavBarUpdateAction(this, 3),
            NavBarUpdateAction(this, 4)
        )

    }

    /**
     * The flag is set before subscribing, so it reads true while the session check is in flight.
     * Its answer swaps the toolbar content, so it is observed on the main thread.
     */
    override fun checkInitialState() {
        initialCheckRunning = true
        val observable = mNavBarInitialCheckUseCase.observeSessionActive()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeObservable(
            observable,
            SessionStateAction(
                this, 0
            ),
            NavBarUpdateAction(
                this, 0
            )
        )
    }

    override fun onRewardsIconClick() {
        // This stream completes with no value, so after the same bridging it goes through
        // subscribeCompletable.
        val compObs = rewardsIconClickUseCase.onClick()
            .toV1Completable2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        subscribeCompletable(
            compObs,
            EventBusCleanupAction(this, 2),
            NavBarUpdateAction(this, 7)
        )
    }

    // HTTP failures are reported as a network error, anything else as a general error.
    fun handleError(e: Throwable) {
        // HttpException is the Retrofit RxJava adapter's error for non-success HTTP responses, so
        // only those get the network message.
        if (e is HttpException) {
            view?.showErrorDialog(ERRORS.NETWORK_ERROR.value)
        } else {
            // Only this branch logs through Timber, and both branches print the stack trace
            // afterwards.
            Timber.d("Error: %s", e.toString())
            view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
        }
        e.printStackTrace()
    }

    override fun loadUserStatus() {

        // zip waits for one emission from each source and pairs them in order, and an error in
        // either source ends the combined stream. For example, a level named "Gold" becomes "gold"
        // and is paired with the badge status in an android.util.Pair. Lowercasing uses the
        // device's default locale, so some letters can map differently by locale. Each source is
        // subscribed on its own io worker.
        val combinedObs = Observable.zip(
            mNavBarFetchUserDetailsUseCase.userDetailsCached(getCurrentPath())
                .map(
                    RxMappingAdapter(
                        { userDetails ->
                            (userDetails as UserDetails).level.levelName
                                .lowercase(Locale.getDefault())
                        },
                        16
                    )
                )
                .subscribeOn(Schedulers.io()),
            mGetVipStatusUseCase.getVipBadgeStatus(getCurrentPath()).subscribeOn(Schedulers.io()),
            Function2Adapter(
                { status, badgeStatus ->
                    Pair(status as String, badgeStatus as UserBadgeStatus)
                },
                4
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        subscribeObservable(
            combinedObs,
            NavBarUpdateAction(this, 1),
            NavBarUpdateAction(this, 2)
        )
    }

    override fun onDisposed() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Whether the last session check found a signed-in user (SessionStateAction sets it).
    var loggedIn = false
}
