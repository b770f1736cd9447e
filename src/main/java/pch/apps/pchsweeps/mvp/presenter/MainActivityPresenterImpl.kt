package pch.apps.pchsweeps.mvp.presenter

import android.net.Uri
import android.os.Bundle
import analytics.EventBusResetAction
import app.presenter.callbacks.MainActivityAction
import app.presenter.callbacks.PermissionCheckAction
import app.presenter.callbacks.PromoCheckAction
import app.presenter.callbacks.SignOutAction
import org.json.JSONObject
import pch.apps.pchsweeps.controllers.AdServeController
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.AppRefreshEventBus
import pch.apps.pchsweeps.eventbus.DeepLinkEventBus
import pch.apps.pchsweeps.eventbus.SlotsWinDialogEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEvent
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEventBus
import pch.apps.pchsweeps.eventbus.ads.AdHelperEventBus
import pch.apps.pchsweeps.eventbus.nav_bar.NavBarEventBus
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.InterstitialAdsPreLoadCheckUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDismissedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdFailOverEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdStartUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.AppWallFyberCloseUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.AppWallFyberShownUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.SignOutUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.verify_email.VerifyEmailUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.MissionEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.SetFirstTimeDateRegistrationTypeUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.ClearQueueUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.EnqueueAllUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.debug.ErrorEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.GetPromoUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.OnPromoLinkDetectedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.ValidatePromoActivityUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.game.AbruptEndGameUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.game.CompleteGameUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaCheckBonusPromoUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.ShowAdPreferenceUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.revenue.TrackMailOptInsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.InitAppsFlyerUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackMixPanelStartedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackSessionPopUpUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserVisitUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetPendingGuestSellUserDataFlagUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetPubDataUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.NotifyPrivacyManagerUpdateUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.StoreSellUserDataFlagUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.SyncComplianceInfoUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetCurrentTimeStampUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackHeaderViewClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackReturningUserUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AdConfiguration
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.ScreenHeader
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import pch.apps.pchsweeps.mvp.model.promo.PromoActivity
import pch.apps.pchsweeps.mvp.model.vip.VipSubScreenType
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.MainActivityView
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.authentication.SetPasswordDialog
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXInterstitialHelper
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXRewardedVideoHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Completable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func2
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Presenter of the main screen: it runs the content paths through the [ActionPathHelper], reacts
 * to deep links and promos, signs the user out, checks permissions and versions, and drives the
 * dialogs, splash, navigation and ads of [MainActivityView]. Its Rx callbacks are the numbered
 * cases of [MainActivityPresenterAction] and the actions in app.presenter.callbacks.
 */
class MainActivityPresenterImpl(
    @JvmField val appDataService: AppDataService,
    @JvmField val sessionService: SessionService,
    @JvmField val promoService: PromoService,
    @JvmField val vipService: VipService,
    @JvmField val interstitialAdsPreLoadCheckUseCase: InterstitialAdsPreLoadCheckUseCase,
    @JvmField val logAdDismissedUseCase: LogAdDismissedUseCase,
    @JvmField val logAdFailOverEventUseCase: LogAdFailOverEventUseCase,
    @JvmField val logAdStartUseCase: LogAdStartUseCase,
    @JvmField val appWallFyberCloseUseCase: AppWallFyberCloseUseCase,
    @JvmField val appWallFyberShownUseCase: AppWallFyberShownUseCase,
    @JvmField val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
    @JvmField val logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
    @JvmField val registrationEventsUseCase: RegistrationEventsUseCase,
    @JvmField val signOutUseCase: SignOutUseCase,
    @JvmField val verifyEmailUseCase: VerifyEmailUseCase,
    @JvmField val missionEventsUseCase: MissionEventsUseCase,
    @JvmField val setFirstTimeDateRegistrationTypeUseCase: SetFirstTimeDateRegistrationTypeUseCase,
    @JvmField val clearQueueUseCase: ClearQueueUseCase,
    @JvmField val enqueueAllUseCase: EnqueueAllUseCase,
    @JvmField val errorEventUseCase: ErrorEventUseCase,
    @JvmField val promoUseCase: GetPromoUseCase,
    @JvmField val onPromoLinkDetectedUseCase: OnPromoLinkDetectedUseCase,
    @JvmField val validatePromoActivityUseCase: ValidatePromoActivityUseCase,
    @JvmField val exclusiveSweepEventsUseCase: ExclusiveSweepEventsUseCase,
    @JvmField val abruptEndGameUseCase: AbruptEndGameUseCase,
    @JvmField val completeGameUseCase: CompleteGameUseCase,
    @JvmField val calvaRaCheckBonusPromoUseCase: CalvaRaCheckBonusPromoUseCase,
    @JvmField val showAdPreferenceUseCase: ShowAdPreferenceUseCase,
    @JvmField val trackMailOptInsUseCase: TrackMailOptInsUseCase,
    @JvmField val initAppsFlyerUseCase: InitAppsFlyerUseCase,
    @JvmField val trackMixPanelStartedUseCase: TrackMixPanelStartedUseCase,
    @JvmField val trackSessionPopUpUseCase: TrackSessionPopUpUseCase,
    @JvmField val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
    @JvmField val trackUserVisitUseCase: TrackUserVisitUseCase,
    @JvmField val getPendingGuestSellUserDataFlagUseCase: GetPendingGuestSellUserDataFlagUseCase,
    @JvmField val getPubDataUseCase: GetPubDataUseCase,
    @JvmField val notifyPrivacyManagerUpdateUseCase: NotifyPrivacyManagerUpdateUseCase,
    @JvmField val storeSellUserDataFlagUseCase: StoreSellUserDataFlagUseCase,
    @JvmField val syncComplianceInfoUseCase: SyncComplianceInfoUseCase,
    @JvmField val getCurrentTimeStampUseCase: GetCurrentTimeStampUseCase,
    @JvmField val trackHeaderViewClickUseCase: TrackHeaderViewClickUseCase,
    @JvmField val trackReturningUserUseCase: TrackReturningUserUseCase,
    @JvmField val trackWallTileUseCase: TrackWallTileUseCase,
    @JvmField val showTreasureChestUseCase: ShowTreasureChestUseCase,
    pathHelper: ActionPathHelper,
    @JvmField val appPref: AppPref,
    @JvmField val interstitialHelper: AdAppLovinMAXInterstitialHelper,
    @JvmField val rewardedVideoHelper: AdAppLovinMAXRewardedVideoHelper
) : RX1PresenterImpl<MainActivityView>(pathHelper), MainActivityPresenter, AppLoadManagerUtil {

    /**
     * The permission a user was asked for (login or upgrade form); applied again once the form
     * is done.
     */
    @JvmField
    var pendingPermission: UserTypePermission? = null

    /** Token and gmt of the last promo deep link, kept for the email verification that follows. */
    @JvmField
    var accessCode: String? = null
    @JvmField
    var gmt: String? = null

    /** True while the grand prize modal is open; modals and chests wait until it closes. */
    @JvmField
    var showCalvaRaModal: Boolean = false

    /** True while the opening animation runs; ads are not preloaded meanwhile. */
    @JvmField
    var openingAnimInProgress: Boolean = false

    /** When the privacy manager was last shown, passed on with its update. */
    @JvmField
    var privacyManagerTimestamp: Long = 0L

    /** A modal that waits until the grand prize modal closes. */
    private var pendingModal: (() -> Unit)? = null
    private var treasureChestPending: Boolean = false
    private var inForeground: Boolean = false
    private var swipeEnabled: Boolean = true
    private var adsEnabled: Boolean = true
    private var eventsSubscribed: Boolean = false
    private var adEventsSubscribed: Boolean = false
    private var lastCheckedUserType: UserTypePermission? = null

    // ---- content paths ----

    override fun restoreState() {
        subscribeToEvents()
        // A path interrupted by the activity's recreation is run again from where it stood.
        val path = getCurrentPath()
        if (!path.isNullOrEmpty()) {
            executeTileActionPath(path)
        } else {
            showCurrentScreen()
        }
    }

    override fun showCurrentScreen() {
        view?.showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD)
    }

    /** Drops what the last path left on screen before a new path runs. */
    fun prepareForNewContent() {
        view?.hideDialogs()
        view?.hideKeyboard()
    }

    override fun handleAction(action: Action) {
        actionPathHelper.navigateToAction(action, this)
    }

    override fun refreshAppData() {
        subscribeObservable<AppLoadManager>(
            getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = getCurrentPath()).toV1Observable2(),
            Action1<AppLoadManager> { view?.refreshContent() },
            MainActivityPresenterAction(this, 0)
        )
    }

    override fun reloadContent() {
        view?.refreshContent()
    }

    override fun onNetworkRetry() {
        refreshAppData()
    }

    override fun refreshProfile() {
        refreshUserState()
    }

    /**
     * Reads the session again: a member's stored name (null for a guest) goes to the view; a guest
     * who has just signed in is announced to the dashboard (its header, its member queue), as the
     * promo's auto-login does.
     */
    override fun refreshUserState() {
        subscribeSingle(
            sessionService.isSessionActive().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            Action1<Boolean> { member ->
                if (member && view?.isLoggedIn() == false) {
                    DashboardEventBus.getInstance().dispatchEvent(DashboardEvent(DashboardEvent.Type.USER_SIGNED_IN, null), TAG)
                }
                view?.setUserName(if (member) appPref.getUserFirstName() else null)
            },
            MainActivityPresenterAction(this, 16)
        )
    }

    /** Runs the dashboard queue again for the current path. */
    fun loadQueue() {
        enqueueAllUseCase.enqueueAll(getCurrentPath()).blockingGet()
    }

    // ---- errors ----

    /**
     * Logs the error and shows it: a network error offers a retry, any other the general error.
     */
    fun logAndHandleError(error: Throwable?) {
        Timber.e(error, "MainActivityPresenter error")
        view?.onResumeCheck()
        if (error != null && isNetworkError(error)) {
            view?.showActionDialog(ERRORS.NETWORK_ERROR.value, "RETRY") { onNetworkRetry() }
        } else {
            view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
        }
    }

    /**
     * A failed load (of a promo, a deep link or the app data) ends the black mask and the splash
     * and reports the error.
     */
    fun handleLoadFailure(error: Throwable?) {
        setBlackMaskState(ViewTransitionEventBus.BlackMaskState.DISABLE)
        view?.hideSplash()
        if (error != null) {
            logAndHandleError(error)
        } else {
            view?.showErrorDialog(ERRORS.PROMO_NOT_AVAILABLE.value)
        }
    }

    override fun showErrorMessage(title: String, error: String) {
        view?.showAlert(title, error, "Ok")
    }

    override fun showAlertDialog(title: String, body: String) {
        view?.showPrompt(title, body)
    }

    // ---- deep links and promos ----

    override fun handleDeepLink(uri: Uri) {
        setBlackMaskState(ViewTransitionEventBus.BlackMaskState.ENABLE)
        subscribeSingle(
            // Deferred: a link the promo data can't be read from (no promo-key) fails into the error path.
            Single.defer { onPromoLinkDetectedUseCase.detectPromoLink(uri, true, gmt) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            MainActivityPresenterAction(this, 3),
            MainActivityPresenterAction(this, 6)
        )
    }

    /**
     * The start's promo link: the splash's sign-in already asked for its promo and cached it
     * (PromoService.getAndCachePromo), so it is read from the cache, not asked for again; an
     * auto-login the promo triggered is tracked before the app data reloads.
     */
    fun onPromoDeepLinkDetected(uri: Uri) {
        subscribeSingle(
            Single.fromCallable { uri.getQueryParameter("promo-key") }
                .flatMap { PromoFetcher(this).invoke(it as Any) as Single<*> }
                .flatMap { AutoLoginTracker(this).invoke(it!!) as Single<*> }
                .flatMap { CachedPromoAppLoadMapper(this).invoke(it!!) as Single<*> }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            Action1<Any?> { CachedPromoDispatcher(this).invoke(it!!) },
            MainActivityPresenterAction(this, 6)
        )
    }

    override fun handleWebUri(uri: Uri) {
        view?.showDeepLink(uri.host, null, uri.toString(), null)
    }

    /**
     * A link to a sub screen (SubscreenController's key) runs the app load's content path whose action opens it, as that
     * path's tile does (its actions before, a guest's sign-in among them, first); with no such path nothing opens.
     */
    fun openSubScreenPath(subScreenKey: String) {
        subscribeObservable<AppLoadManager>(
            getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = getCurrentPath())
                .toV1Observable2().first().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            Action1 { manager ->
                val path = manager.contentList?.firstOrNull { content ->
                    content.get_actions()?.any { it.get_actionName().equals("SubscreenController-$subScreenKey", ignoreCase = true) } == true
                }?.get_name()
                if (path == null) Timber.w("No path opens the sub screen %s", subScreenKey) else executeTileActionPath(path)
            },
            Action1 { e -> Timber.e(e, "sub screen link") }
        )
    }

    override fun handleJsonPayload(inApp: JSONObject) {
        val screenName = inApp.optString("screen", null)
        val params = inApp.optJSONObject("params")?.toString()
        val link = inApp.optString("link", null)
        view?.showDeepLink(screenName, params, link, null)
    }

    /**
     * A promo that carries an error ends as not completed and shows the promo server's text for it,
     * or the app's for its code; a valid one shows the pop-up of each transaction (the tokens it
     * awarded) and runs its first activity: a content path is validated against the carousel
     * before it runs, and the grand prize bonus goes through its own check. A promo with neither
     * is not available.
     */
    fun handlePromoResponse(response: CheckPromoResponse, promoKey: String?) {
        setBlackMaskState(ViewTransitionEventBus.BlackMaskState.DISABLE)
        if (response.errorCode != 0) {
            Timber.d("Promo %s not available, errorCode=%d", promoKey, response.errorCode)
            sendPromoCompleted(false)
            val error = when (response.errorCode) {
                CheckPromoResponse.ERROR_GMT_MISSING, CheckPromoResponse.ERROR_UPGRADE_TO_MINIREG -> ERRORS.PROMO_USER_UNSIGNED
                CheckPromoResponse.ERROR_INVALID_PROMO -> ERRORS.PROMO_INVALID
                else -> ERRORS.PROMO_NOT_AVAILABLE
            }
            val description = response.errorDescription
            if (description.isNullOrEmpty()) view?.showErrorDialog(error.value) else view?.showErrorDialog(description)
            return
        }
        response.transactions.filter { it.hasPopUp() }.forEach {
            view?.showAlert(it.popUpHeader!!, it.popUpBody!!, it.popUpButtonLabel!!)
        }
        val activity = response.activities.firstOrNull()
        if (activity == null) {
            sendPromoCompleted(false)
            if (response.transactions.isEmpty()) view?.showErrorDialog(ERRORS.PROMO_NOT_AVAILABLE.value)
            return
        }
        when (activity.type) {
            PromoActivity.Type.GRAND_PRIZE_BONUS_REWARD -> {
                // The bonus modal opens after the grand prize modal, if that one is open.
                val openBonusModal = {
                    subscribeSingle(
                        (calvaRaCheckBonusPromoUseCase.checkBonusPromo(activity.fixedEntriesBonusID) as io.reactivex.Single<Any?>).toV1Single2()
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                        MainActivityPresenterAction(this, 19),
                        MainActivityPresenterAction(this, 20)
                    )
                }
                if (showCalvaRaModal) pendingModal = openBonusModal else openBonusModal()
            }
            PromoActivity.Type.DEEP_LINK -> {
                // A screen opens, no content path runs: the promo ends here, its loader with it.
                sendPromoCompleted(false)
                view?.showDeepLink(activity.deepLinkLocation, null, null, null)
            }
            else -> {
                val path = activity.contentPath ?: promoKey
                if (path == null) {
                    sendPromoCompleted(false)
                    view?.showErrorDialog(ERRORS.PROMO_NOT_AVAILABLE.value)
                } else {
                    subscribeSingle(
                        validatePromoActivityUseCase.validatePromoActivity(path, activity.type.name, null)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                        PromoCheckAction(this, path, 1),
                        MainActivityPresenterAction(this, 26)
                    )
                }
            }
        }
    }

    // ---- session ----

    /** Signs the user out; showMessage tells the view whether to show its navigation after. */
    fun signOut(showMessage: Boolean) {
        subscribeCompletable(
            signOutUseCase.logOut(appPref.getUserId()).toV1Completable2()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            Action0 {
                view?.setUserName(null)
                SignOutAction(this, showMessage).call()
            },
            MainActivityPresenterAction(this, 9)
        )
    }

    override fun logoutUser() {
        signOut(true)
    }

    override fun clearSession() {
        subscribeCompletableDefault(sessionService.clearSession().subscribeOn(Schedulers.io()))
    }

    /** The stored session ended or was replaced (auto-login): the user's data is shown again. */
    override fun handleSessionExpired() {
        view?.onResumeCheck()
        refreshUserState()
    }

    /**
     * Checks whether the user holds the permission; PermissionCheckAction continues the path,
     * or opens the login or upgrade form.
     */
    override fun applyUserPermission(permission: UserTypePermission) {
        // The experience the user had when the last check ran: below full registration (gold) it
        // is the lite one.
        val wasLiteExperience = lastCheckedUserType.let { it != null && it != UserTypePermission.FULL_REG_GOLD }
        subscribeSingle(
            checkUserPermissions(permission),
            Action1<CheckUserPermissionsActionHolder> { holder ->
                lastCheckedUserType = holder.currentUserType
                PermissionCheckAction(wasLiteExperience, this, permission).call(holder)
            },
            MainActivityPresenterAction(this, 16)
        )
    }

    /**
     * The member's upgrade dialog closed: the path asked to wait on (PermissionCheckAction's pendingPermission) goes on
     * when the member now holds its level, and stays where it is when the dialog was closed without the upgrade.
     */
    fun resumePendingPermission() {
        val permission = pendingPermission ?: return
        pendingPermission = null
        subscribeSingle(
            checkUserPermissions(permission),
            Action1<CheckUserPermissionsActionHolder> { holder ->
                if (holder.permissionsGranted) {
                    lastCheckedUserType = holder.currentUserType
                    navigateToIndex(3)
                }
            },
            MainActivityPresenterAction(this, 16)
        )
    }

    private fun checkUserPermissions(permission: UserTypePermission): Single<CheckUserPermissionsActionHolder> =
        Single.zip(
            sessionService.hasPermission(permission),
            sessionService.permissionLevel,
            Func2<Boolean, UserTypePermission, CheckUserPermissionsActionHolder> { granted, type ->
                CheckUserPermissionsActionHolder(permissionsGranted = granted, currentUserType = type)
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun trackRegistrationEvent(email: String, referralCode: String, source: RegistrationEventsUseCase.EventSource?) {
        Timber.d("Registration event for %s (%s) from %s", email, referralCode, source)
        view?.showWelcome(appPref.getUserFirstName())
    }

    override fun showSignInScreen() {
        view?.navigateToLogin(
            entryTypeSilver = UserTypePermission.GUEST,
            entryTypeGold = UserTypePermission.MINI_REG_PLUS,
            animateTransition = true,
            triggerSource = RegistrationEventsUseCase.EventSource.HAMBURGER_MENU
        )
    }

    override fun showSetPasswordDialog(type: SetPasswordDialog.Types) {
        view?.showSetPasswordDialog(type, null, null)
    }

    // ---- screens ----

    override fun openVipScreen(vipScheduleEntryId: Bundle?, popupRedirectURL: String?, skipLoad: Boolean, subScreenType: VipSubScreenType) {
        // skipLoad opens the screen at once; otherwise whether the user has opted in to VIP is
        // asked first, and the screen reloads its registration data.
        if (skipLoad) {
            view?.openVipScreen(vipScheduleEntryId, popupRedirectURL, false, subScreenType, false)
            return
        }
        subscribeObservable(
            vipService.isVipOptedIn(appPref.getUserId()).first()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            Action1<Boolean?> { optedIn ->
                view?.openVipScreen(vipScheduleEntryId, popupRedirectURL, optedIn == true, subScreenType, true)
            },
            MainActivityPresenterAction(this, 22)
        )
    }

    override fun showHomeScreen() {
        view?.clearBackStack()
        view?.setTabIndex(0)
        showCurrentScreen()
    }

    override fun showSplashScreen() {
        view?.showSplash()
    }

    override fun showLoading() {
        view?.showLoading()
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) view?.showLoading() else view?.onResumeCheck()
    }

    override fun showPrivacyPolicy() {
        subscribeObservable<AppLoadManager>(
            getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = getCurrentPath()).toV1Observable2(),
            MainActivityPresenterAction(this, 12),
            MainActivityPresenterAction(this, 13)
        )
    }

    override fun showAdPreferences() {
        subscribeSingle(
            showAdPreferenceUseCase.showAdPreference()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            Action1<Boolean> { shown -> if (!shown) view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value) },
            MainActivityPresenterAction(this, 15)
        )
    }

    override fun showScreenHeader(header: ScreenHeader?, subAction: String) {
        view?.setScreenHeader(header, subAction)
    }

    override fun getCurrentScreenName(): String? = getCurrentAction()?.get_name()

    override fun exitApp() {
        subscribeCompletable(
            abruptEndGameUseCase.endGameAbruptly(getCurrentPath())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            MainActivityAction(this, 2),
            MainActivityPresenterAction(this, 5)
        )
    }

    override fun handleBackPressed() {
        navigateBack()
    }

    override fun resetNavigation() {
        view?.clearBackStack()
        view?.setTabIndex(0)
    }

    // ---- navigation and visibility ----

    override fun setSwipeEnabled(enable: Boolean) {
        swipeEnabled = enable
    }

    override fun setBlackMaskState(state: ViewTransitionEventBus.BlackMaskState) {
        ViewTransitionEventBus.getInstance().dispatchEvent(state, TAG)
    }

    override fun onHeaderLinkSelected(option: NavigationLogService.HeaderLinkOption) {
        subscribeCompletableDefault(
            trackHeaderViewClickUseCase.onClickEvent(option).toV1Completable2().subscribeOn(Schedulers.io())
        )
    }

    override fun setNavigationVisibility(isVisible: Boolean, withAnimation: Boolean) {
        view?.setNavVisible(isVisible)
    }

    override fun showNavigation() {
        setNavigationVisibility(true, true)
    }

    override fun setBottomNavVisible(visible: Boolean) {
        view?.setNavVisible(visible)
    }

    override fun setToolbarState(visible: Boolean, animated: Boolean) {
        setNavigationVisibility(visible, animated)
    }

    override fun setTitleBarVisible(visible: Boolean) {
        setNavigationVisibility(visible, false)
    }

    override fun setHeaderVisible(visible: Boolean) {
        setNavigationVisibility(visible, false)
    }

    override fun setDrawerEnabled(enable: Boolean) {
        setNavigationEnabled(enable)
    }

    override fun updateLockOption(isLocked: Boolean) {
        setNavigationEnabled(!isLocked)
    }

    override fun isInForeground(): Boolean = inForeground

    override fun onAppResume() {
        // The ad helpers' events are answered from the first start on (the other buses after a recreation).
        subscribeToAdEvents()
        inForeground = true
        view?.onResumeCheck()
        checkForUpdates()
        // A chest may be due on each return; it waits while the grand prize modal is open.
        treasureChestPending = true
        checkTreasureChestPending()
    }

    override fun onAppPause() {
        inForeground = false
    }

    override fun logAnalyticLabel(analticLabel: String) {
        Timber.d("Analytic label: %s", analticLabel)
    }

    override fun onActionHelperEvent(eventType: ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType) {
        when (eventType) {
            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR -> {
                setBlackMaskState(ViewTransitionEventBus.BlackMaskState.DISABLE)
                view?.onResumeCheck()
            }
            else -> view?.onResumeCheck()
        }
    }

    override fun hasRequiredParams(path: String?, mid: String?, source: String?): Boolean =
        !path.isNullOrEmpty() && !mid.isNullOrEmpty() && !source.isNullOrEmpty()

    /** Compares the app's version with the ones app load requires and suggests (case 8). */
    override fun checkForUpdates() {
        subscribeObservable<AppLoadManager>(
            getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = getCurrentPath()).toV1Observable2(),
            MainActivityPresenterAction(this, 8),
            MainActivityPresenterAction(this, 11)
        )
    }

    // ---- modals and chests ----

    /** Opens a modal that waited for the grand prize modal to close. */
    fun dispatchPendingModal() {
        val modal = pendingModal ?: return
        pendingModal = null
        modal()
    }

    /** Shows a treasure chest that waited for the grand prize modal to close. */
    fun checkTreasureChestPending() {
        if (!treasureChestPending || showCalvaRaModal) return
        treasureChestPending = false
        subscribeSingle(
            (showTreasureChestUseCase.showTreasureChest(getCurrentPath(), null, null, null) as io.reactivex.Single<Any?>).toV1Single2()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            Action1<Any?> { bundle ->
                if (bundle is ShowTreasureChestUseCase.TreasureChestBundle) view?.showTreasureChest(bundle, true)
            },
            MainActivityPresenterAction(this, 24)
        )
    }

    override fun showRewardDialog(reward: Float, title: String, body: String) {
        view?.showAlert(title, body, reward.toString())
    }

    override fun showRewardBanner(reward: Float, title: String, body: String) {
        view?.showSnackbar("$title $body", reward.toString())
    }

    override fun dismissDialogs() {
        view?.hideDialogs()
    }

    // ---- ads ----

    override fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }

    override fun getAdConfiguration(): AdConfiguration =
        AdConfiguration.Builder().apply { set(getCurrentAction(), appDataService.isReady()) }.build()

    override fun loadAdsIfNeeded() {
        if (adsEnabled && !openingAnimInProgress) preLoadAds()
    }

    /** Caches the next interstitial and rewarded video, if app load asks for them (its ad config's MaxAdUnit). */
    fun preLoadAds() {
        subscribeSingle(
            interstitialAdsPreLoadCheckUseCase.check(null).toV1Single2()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            Action1 { result -> interstitialHelper.cacheInterstitial(result) },
            MainActivityPresenterAction(this, 27)
        )
        rewardedVideoHelper.setUnitId(null)
    }

    override fun scheduleAdRefresh() {
        loadAdsIfNeeded()
    }

    override fun showAd(mid: String, source: String, refresh: AdServeController.AdType, restricted: Boolean) {
        if (!adsEnabled) {
            navigateToIndex(3)
            return
        }
        // mid is the ad's action (an AppNexus failure's event hands its action on); the helpers take it after the path.
        if (refresh.isRewarded) {
            rewardedVideoHelper.loadRewardedAd(mid, getCurrentPath() ?: "", refresh, restricted)
        } else {
            interstitialHelper.showInterstitial2(getCurrentPath() ?: "", mid, refresh)
        }
    }

    /**
     * After a failed provider, the next ad type of the failover chain is asked for (NONE is no slot: the chain ends):
     * the ad's action (AdServeController) serves it from that slot's server, its "AD_TYPE" restarting the flow there
     * (a slot's server may be AppNexus: its banner); an ad of another action goes to the MAX helpers.
     */
    fun tryNextAdFailover(adType: AdServeController.AdType, failOverToInterstitial: Boolean) {
        val next = AdServeController.AdType.values().firstOrNull { it.value > adType.value && it != AdServeController.AdType.NONE && (failOverToInterstitial || it.isRewarded == adType.isRewarded) }
        if (next == null) {
            navigateToIndex(3)
        } else if (getCurrentAction()?.get_actionController() == "AdController") {
            subscribeObservable<AppLoadManager>(
                getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = getCurrentPath())
                    .toV1Observable2().first().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                Action1 { manager -> actionPathHelper.restoreFromBundle(Bundle().apply { putSerializable("AD_TYPE", next) }, this, manager) },
                Action1 { e -> Timber.e(e, "ad failover"); navigateToIndex(3) }
            )
        } else {
            showAd(getCurrentAction()?.get_name() ?: "", TAG, next, failOverToInterstitial)
        }
    }

    /** The offer wall shows: its display is logged (EventBusResetAction 5 tells of the log, the logger of its failure). */
    fun offerWallShown() {
        subscribeCompletable(
            appWallFyberShownUseCase.onShownEvent(getCurrentPath() ?: "").toV1Completable2()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            EventBusResetAction(5),
            Action1 { FyberOfferWallShownErrorLogger(it) }
        )
    }

    /** The offer wall closed: its dismissal is logged, then the path goes on (MainActivityAction 3). */
    fun offerWallClosed() {
        subscribeCompletable(
            appWallFyberCloseUseCase.onCloseEvent(getCurrentPath() ?: "").toV1Completable2()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            MainActivityAction(this, 3),
            Action1 { e -> Timber.e(e, "offer wall close"); navigateToIndex(3) }
        )
    }

    override fun navigateToSweep(mid: String?, source: String?, refresh: Boolean, restriced: Boolean) {
        if (hasRequiredParams(getCurrentPath(), mid, source)) {
            executePath(getCurrentPath())
        } else {
            navigateToIndex(3)
        }
    }

    // ---- Rx helper ----

    /** Subscribes a Completable whose network errors offer a retry (RX1PresenterImpl.subscribeCompletable). */
    fun subscribeCompletableWithRetry(completable: Completable, onComplete: Action0, onError: Action1<in Throwable>) {
        subscribeCompletable(completable, onComplete, onError)
    }

    // ---- event buses ----

    /**
     * The buses the main screen answers: the black mask, the app's timed refreshes (an event
     * another subscriber used is skipped), the slots win dialog, the nav bar's status and the ad
     * helpers' events.
     */
    private fun subscribeToEvents() {
        if (eventsSubscribed) return
        eventsSubscribed = true
        addSecondarySubscription(
            ViewTransitionEventBus.getInstance().eventBus.subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { ViewTransitionHandler(this).invoke(it) }, Action1 { e -> Timber.e(e, "view transition") })
        )
        addSecondarySubscription(
            AppRefreshEventBus.getInstance().bus.subject
                .filter { !it.used }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { RefreshSubscriptionHandler(this).invoke(it) }, Action1 { e -> Timber.e(e, "app refresh") })
        )
        addSecondarySubscription(
            SlotsWinDialogEventBus.getInstance().eventBus.subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { SlotsWinDismissHandler(this).invoke(it) }, Action1 { e -> Timber.e(e, "slots win dialog") })
        )
        addSecondarySubscription(
            NavBarEventBus.getInstance().eventBus.subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { NavBarUpdateHandler(this).invoke(it) }, Action1 { e -> Timber.e(e, "nav bar") })
        )
        subscribeToAdEvents()
    }

    /** The ad helpers' events (MainActivityPresenterAction 1): a failed load asks for the next ad type. */
    private fun subscribeToAdEvents() {
        if (adEventsSubscribed) return
        adEventsSubscribed = true
        addSecondarySubscription(
            AdHelperEventBus.getInstance().eventBus.subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainActivityPresenterAction(this, 1), Action1 { e -> Timber.e(e, "ads") })
        )
    }

    /**
     * Holds the answer of the permission check: whether the permission is granted, and the
     * user's current type. PermissionCheckAction destructures it in this order.
     */
    data class CheckUserPermissionsActionHolder(
        val permissionsGranted: Boolean,
        val currentUserType: UserTypePermission
    )

    companion object {
        private const val TAG = "MainActivityPresenterImpl"

        /** Touched by RxCallbackAdapter so this class is initialised before its callbacks run. */
        @JvmField
        val DEFAULT_VALUE: Int = 0

        /**
         * Ends the promo for the dashboard: when its content path runs (true) the dashboard only
         * unblocks its queue checks, otherwise it also hides the bonus.
         */
        @JvmStatic
        fun sendPromoCompleted(completed: Boolean) {
            Timber.d("Promo completed: %b", completed)
            DeepLinkEventBus.getInstance().dispatchEvent(
                DeepLinkEventBus.Event(
                    if (completed) DeepLinkEventBus.Event.Type.PROMO_COMPLETED_CP_IN_PROGRESS
                    else DeepLinkEventBus.Event.Type.PROMO_COMPLETED
                ),
                TAG
            )
        }

        /**
         * True when version is newer than appVersion, comparing dot-separated numbers in turn
         * ("6.1" is newer than "6.0.9"); a missing part counts as 0, a non-numeric one as 0.
         */
        @JvmStatic
        fun isNewerVersion1(appVersion: String?, version: String?): Boolean {
            if (appVersion == null || version == null) return false
            val current = appVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
            val other = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(current.size, other.size)) {
                val a = current.getOrElse(i) { 0 }
                val b = other.getOrElse(i) { 0 }
                if (b != a) return b > a
            }
            return false
        }
    }
}
