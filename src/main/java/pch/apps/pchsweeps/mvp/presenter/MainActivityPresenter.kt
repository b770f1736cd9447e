/*
 * Declares everything the main activity's presenter offers its view: screen navigation, and the
 * visibility of the toolbar, bottom navigation, drawer, header and title bar. It also covers ad
 * loading and display, dialogs, deep and web link handling, session and login state, and app
 * resume and pause. It holds no state or logic itself, so the order and effect of calls depend on
 * the implementation.
 */
package pch.apps.pchsweeps.mvp.presenter

import android.net.Uri
import android.os.Bundle
import org.json.JSONObject
import pch.apps.pchsweeps.controllers.AdServeController
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AdConfiguration
import pch.apps.pchsweeps.mvp.model.app_load.ScreenHeader
import pch.apps.pchsweeps.mvp.model.vip.VipSubScreenType
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.MainActivityView
import pch.apps.pchsweeps.ui.authentication.SetPasswordDialog

interface MainActivityPresenter : Presenter<MainActivityView> {
    fun restoreState()
    fun showCurrentScreen()
    fun applyUserPermission(permission: UserTypePermission)
    fun resetNavigation()
    fun setSwipeEnabled(enable: Boolean)
    fun checkForUpdates()
    fun setBlackMaskState(state: ViewTransitionEventBus.BlackMaskState)
    fun onHeaderLinkSelected(option: NavigationLogService.HeaderLinkOption)
    fun onNetworkRetry()
    fun reloadContent()
    fun handleJsonPayload(inApp: JSONObject)
    fun isInForeground(): Boolean
    fun handleBackPressed()
    fun showAlertDialog(title: String, body: String)
    fun handleWebUri(uri: Uri)
    fun handleAction(action: Action)
    fun setLoadingVisible(visible: Boolean)
    fun showErrorMessage(title: String, error: String)
    fun logAnalyticLabel(analticLabel: String)
    fun handleDeepLink(uri: Uri)
    fun setNavigationVisibility(isVisible: Boolean, withAnimation: Boolean)
    fun updateLockOption(isLocked: Boolean)
    fun setBottomNavVisible(visible: Boolean)
    fun setDrawerEnabled(enable: Boolean)
    fun setHeaderVisible(visible: Boolean)
    fun setAdsEnabled(enabled: Boolean)
    fun setTitleBarVisible(visible: Boolean)
    fun showNavigation()
    fun onActionHelperEvent(eventType: ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType)
    /**
     * Accepts null for each of path, mid and source, so it can be called with values that have not
     * been checked yet.
     */
    fun hasRequiredParams(path: String?, mid: String?, source: String?): Boolean
    fun refreshAppData()
    fun scheduleAdRefresh()
    /**
     * Unlike navigateToSweep, mid and source are non-null here, and the ad type travels in the
     * parameter named refresh.
     */
    fun showAd(mid: String, source: String, refresh: AdServeController.AdType, restricted: Boolean)
    fun loadAdsIfNeeded()
    /**
     * Returns a non-null AdConfiguration, so callers need no null check.
     */
    fun getAdConfiguration(): AdConfiguration
    fun showRewardDialog(reward: Float, title: String, body: String)
    fun showRewardBanner(reward: Float, title: String, body: String)
    fun dismissDialogs()
    fun setToolbarState(visible: Boolean, animated: Boolean)
    fun showSetPasswordDialog(type: SetPasswordDialog.Types)
    /**
     * The event source may be null, while the email and referral code must be given.
     */
    fun trackRegistrationEvent(email: String, referralCode: String, source: RegistrationEventsUseCase.EventSource?)
    fun showSignInScreen()
    /**
     * May return null, so callers must handle a missing screen name.
     */
    fun getCurrentScreenName(): String?
    fun clearSession()
    fun showHomeScreen()
    fun exitApp()
    fun handleSessionExpired()
    fun logoutUser()
    fun showSplashScreen()
    fun showPrivacyPolicy()
    fun showAdPreferences()
    /**
     * vipScheduleEntryId is passed as a nullable Bundle and popupRedirectURL may be null, while
     * subScreenType is required and skipLoad is a plain flag.
     */
    fun openVipScreen(vipScheduleEntryId: Bundle?, popupRedirectURL: String?, skipLoad: Boolean, subScreenType: VipSubScreenType)
    /**
     * Both mid and source may be null here, unlike in showAd, and refresh is a Boolean rather than
     * an ad type.
     */
    fun navigateToSweep(mid: String?, source: String?, refresh: Boolean, restriced: Boolean)
    fun showScreenHeader(header: ScreenHeader?, subAction: String)
    fun onAppResume()
    fun onAppPause()
    fun refreshUserState()
    fun showLoading()
    /**
     * Shows the user's profile again after a content path changed it.
     */
    fun refreshProfile()
}
