/*
 * Declares what screens may ask of the main activity host: navigation, bars, tabs, drawer,
 * toolbar, dialogs, splash, offer wall, session and login state. Every member is abstract except
 * showValidateEmailDialogWithDefaults, which forwards to showValidateEmailDialog. Nested types
 * carry back-press events, event listeners and the dashboard states passed to showDashboardState.
 */
package pch.apps.pchsweeps.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.model.OfferWallData
import pch.apps.pchsweeps.mvp.model.app_load.ScreenHeader
import pch.apps.pchsweeps.mvp.model.vip.VipSubScreenType
import pch.apps.pchsweeps.ui.authentication.ValidateEmailView
import pch.apps.pchsweeps.ui.common.StarBurstRemixView
import android.animation.Animator
import pch.apps.pchsweeps.ui.drop_down.tokens.TokenAwardedFragment

interface MainActivityI {
    fun setScreenOrientation(orientation: Int)
    fun setLoadingVisible(flag: Boolean)
    fun showToast(msg: String)
    fun setNavigationEnabled(enable: Boolean)
    fun navigateToScreen(screenName: String, args: Bundle)

    /**
     * The parameter is nullable, so implementations must handle null as well as the three
     * DashBoardStates values.
     */
    fun showDashboardState(state: DashBoardStates?)
    fun hideBottomBar()
    fun showBottomBar()
    fun hideTabs()
    fun showTabs()
    fun replaceFragment(fragment: Fragment, containerId: Int)
    fun restoreState()
    fun setToolbarVisible(visible: Boolean)
    fun updateHeader(header: ScreenHeader?, title: String)
    fun setDrawerEnabled(enabled: Boolean)
    fun openLobby()
    /**
     * withNary is typed ArrayList<*>, so callers may pass a list of any element type, and an
     * implementation can read it but cannot add to it without a cast.
     */
    fun startCarousel(
        type: String,
        withNary: ArrayList<*>,
        introTransitionListener: Animator.AnimatorListener?,
    )

    fun showConfirmDialog(type: String, withNary: Boolean, openVerifyEmailAfterSuccess: Boolean)
    fun getResourceHandler(): ResourceHandler
    fun getCurrentScreenName(): String?
    fun refreshDashboard()
    /**
     * Shows the screen's sub screen strip (bottom bar and tabs) again, as after the tutorial.
     */
    fun showSubscreen()
    fun showNoNetwork()
    fun openVipScreen(screenName: Bundle)
    fun openProfile(bundle: Bundle)
    fun openSettings(bundle: Bundle)
    fun onSessionExpired()
    fun resetSession()
    fun canGoBack(): Boolean

    fun openUrl(url: String?)
    fun showSplash()
    fun hideSplash()
    /**
     * Called by the splash when it has finished its work and the app may go on.
     */
    fun performSplashAction()
    fun hideProgress()
    fun exitApp()
    fun openOfferWall(bundle: Bundle)
    fun openOfferWallWithData(title: String?, titledDialog: Boolean?, offerWallData: OfferWallData)
    fun showTokenAwardedScreen(tokenAwardAmount: Long, bundle: Bundle, animationListener: TokenAwardedFragment.AnimationListener)

    fun hideOverlay()
    fun showOverlay()
    fun showTitledDialog(title: String, text: String)
    fun openGenericDialog(args: Bundle)
    /**
     * stackBackNavigation is a nullable Boolean, so it has three states, and each implementation
     * decides what null means.
     */
    fun openVipSubScreen(
        args: Bundle?,
        screenName: String?,
        isRoot: Boolean,
        screenType: VipSubScreenType,
        stackBackNavigation: Boolean?
    )

    fun isUserLoggedIn(): Boolean
    fun clearBackStack()

    fun checkPermission(permission: UserTypePermission)
    fun showMessageDialog(text: String?)
    fun showWebPage(url: String)
    fun showLoginScreen()
    fun showErrorMessage(errorMessage: String)

    /**
     * Every parameter after type defaults to null; overriding classes inherit these defaults and
     * may not redeclare them. The actions go in positional order primary, secondary, cancel, and
     * the default method below relies on this when it passes resendClick second.
     */
    fun showValidateEmailDialog(
        type: ValidateEmailView.DialogType,
        primButtonAction: (() -> Unit)? = null,
        secButtonAction: (() -> Unit)? = null,
        cancelAction: (() -> Unit)? = null,
        title: String? = null,
        description: String? = null
    )

    /**
     * The authentication screens' form of showValidateEmailDialog: confirmClick runs from the done
     * button, resendClick from the resend link; closing the dialog runs nothing (onError is for
     * errors, which the dialog's view shows itself); the address shows as the dialog's title. The
     * dialog shows no reference code, so refCode is not passed on.
     */
    fun showValidateEmailDialogWithDefaults(
        type: ValidateEmailView.DialogType,
        confirmClick: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        resendClick: (() -> Unit)? = null,
        email: String? = null,
        refCode: String? = null
    ) = showValidateEmailDialog(type, confirmClick, resendClick, null, email)

    /**
     * Nullable, so callers must cope with no star burst view being available.
     */
    fun getStarBurstView(): StarBurstRemixView?

    enum class MainActivityEvents {
        ON_BACK_PRESS,
        BEFORE_BACK_PRESS,
    }

    /**
     * onSubscribedFragmentsNotified takes a type nested in the concrete MainActivity class, so
     * implementers of this interface depend on MainActivity itself.
     */
    interface MainActivityEventListener {
        fun onBackPressed()
        fun isLoading(): Boolean
        fun hasPendingEvents(): Boolean
        fun setEventEnabled(enabled: Boolean)
        fun onSubscribedFragmentsNotified(listener: MainActivity.FragmentNotifyListener)

    }

    /**
     * This is declared as a plain interface, not a fun interface, so Kotlin code cannot pass a
     * lambda for it and needs an object expression or a class.
     */
    interface MainActivityBeforeBackPressListener {
        fun onBeforeBackPress()
    }

    /**
     * showDashboardState takes these values, or null.
     */
    enum class DashBoardStates {
        LOADED_DASHBOARD,
        RECOVER_PASSWORD,
        NO_SUBSCREEN
    }
}
