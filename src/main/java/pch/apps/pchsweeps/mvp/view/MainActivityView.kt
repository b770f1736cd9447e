/*
 * Defines the main activity's contract over the base View: splash and loading, tabs and back
 * stack, headers, deep links, dialogs, snackbars, upgrade prompts, treasure chest, VIP and the
 * registration and login flows. Besides commands, implementers answer isVipEnabled and isLoggedIn
 * from their own state and schedule deferred work through runAfterDelay.
 */
package pch.apps.pchsweeps.mvp.view

import android.os.Bundle
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.model.app_load.ScreenHeader
import pch.apps.pchsweeps.mvp.model.app_load.UpgradeLogic
import pch.apps.pchsweeps.mvp.model.vip.VipSubScreenType
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.authentication.SetPasswordDialog

interface MainActivityView : View {
    fun clearBackStack()

    /**
     * Every argument is nullable, so a deep link may arrive with any part missing.
     */
    fun showDeepLink(
        screenName: String?,
        queryParamsGson: String?,
        uri: String?,
        appLink: String?
    )

    fun hideSplash()

    fun showSplash()

    fun showLoading()

    fun setBadge(count: Int)

    fun setNavVisible(visible: Boolean)

    fun showTitle(title: String)

    fun showUpdateRequired()

    fun showMessage(message: String)

    fun showVersionDialog()

    fun onResumeCheck()

    fun isVipEnabled(): Boolean

    fun showNoNetwork()

    fun showPrompt(
        title: String?,
        message: String?
    )

    fun showRetry()

    fun isLoggedIn(): Boolean

    fun setScreenHeader(
        screenHeader: ScreenHeader?,
        backgroundColor: String?
    )

    fun hideWelcomeMessage()

    fun showTwoButtonDialog(
        title: String,
        message: String,
        btnName: String
    )

    fun showSnackbar(
        message: String,
        actionMessage: String?
    )

    fun showWelcome(userName: String?)

    fun hideDialogs()

    fun showSetPasswordDialog(
        type: SetPasswordDialog.Types,
        title: String?,
        message: String?
    )

    fun showEmailError(email: String)

    fun setTabIndex(position: Int)

    fun hideKeyboard()

    fun showUpgrade(mandatory: Boolean, upgradeLogic: UpgradeLogic?)

    /**
     * delayMs is an Int of milliseconds; when and on which thread onFinished runs is left to the
     * implementer.
     */
    fun runAfterDelay(delayMs: Int, onFinished: () -> Unit)

    fun showLogoutDone()

    fun refreshContent()

    fun setUserName(username: String?)

    fun showAlert(title: String, message: String, action: String)

    /**
     * Overloads the inherited showErrorDialog(Int): a String argument selects this one, an Int the
     * base one.
     */
    fun showErrorDialog(errorMessage: String)

    fun showTreasureChest(
        chestBundle: ShowTreasureChestUseCase.TreasureChestBundle,
        show: Boolean
    )

    /**
     * refreshRegistrationData is a nullable Boolean, so implementers see three cases: true, false
     * and null.
     */
    fun openVipScreen(
        bundle: Bundle?,
        params: String?,
        userHasProduct: Boolean,
        defaultSubscreenType: VipSubScreenType,
        refreshRegistrationData: Boolean?
    )

    fun showDashboardState(state: MainActivityI.DashBoardStates?)

    /**
     * Kotlin forbids overrides from redeclaring these defaults, and triggerSource has none, so a
     * call that skips the defaulted parameters must name triggerSource.
     */
    fun navigateToRegistration(
        entryTypeSilver: UserTypePermission,
        entryTypeGold: UserTypePermission,
        isSilverPromoCard: Boolean = false,
        animateTransition: Boolean = false,
        showUpgradeButton: Boolean = false,
        loginIndicator: String? = null,
        triggerSource: RegistrationEventsUseCase.EventSource
    )

    /**
     * As with navigateToRegistration, triggerSource follows the defaults and must be passed by
     * name when they are skipped.
     */
    fun navigateToLogin(
        entryTypeSilver: UserTypePermission,
        entryTypeGold: UserTypePermission,
        animateTransition: Boolean = false,
        isVip: Boolean = false,
        showUpgradeButton: Boolean = false,
        triggerSource: RegistrationEventsUseCase.EventSource
    )
}
