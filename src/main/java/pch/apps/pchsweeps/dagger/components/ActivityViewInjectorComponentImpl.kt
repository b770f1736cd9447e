/*
 * Fills the injectable fields of an activity's custom views, animations and menus with presenters
 * and helpers taken from a parent ActivityInjectorComponentImpl. Each public inject method passes
 * its target to a private helper, which assigns the fields one by one and returns the same object.
 * Values read from parentComponent.baseComponent go through Dagger's
 * Preconditions.checkNotNullFromComponent, which throws NullPointerException when a getter yields
 * null. Use cases, the action path helper and the progress dialog come from get() on the parent's
 * provider fields. A private factory method builds a new presenter on each injection, and the
 * component keeps no presenter between calls.
 */
package pch.apps.pchsweeps.dagger.components

import dagger.internal.Preconditions
import pch.apps.pchsweeps.dagger.components.DaggerActivityInjectorComponent.ActivityInjectorComponentImpl
import pch.apps.pchsweeps.dagger.modules.ActivityViewPresenterModule
import pch.apps.pchsweeps.mvp.presenter.ForgotPasswordPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.HeaderViewPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.SetPasswordPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.UserLoginPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.authentication.FullRegistrationPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.authentication.MiniRegPlusPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.authentication.MiniRegPlusUpgradePresenterImpl
import pch.apps.pchsweeps.mvp.presenter.authentication.ValidateEmailViewPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.grand_prize.CalvaRaBottomBarPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.grand_prize.CalvaRaPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.grand_prize_bonus.CalvaRaBonusPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.hamburger_menu.HamburgerMenuPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.nav_bar.NavBarPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.registration.SilverRegEmailDetectedPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotMachinesPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.splash.SplashPresenterImpl
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaAnimation
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus.CalvaRaBonusAnimation
import pch.apps.pchsweeps.ui.authentication.ForgotPasswordView
import pch.apps.pchsweeps.ui.authentication.FullRegistrationFormView
import pch.apps.pchsweeps.ui.authentication.HeaderView
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusFormView
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusUpgradeFormView
import pch.apps.pchsweeps.ui.authentication.SetPasswordView
import pch.apps.pchsweeps.ui.authentication.SignInView
import pch.apps.pchsweeps.ui.authentication.SilverRegEmailDetectedView
import pch.apps.pchsweeps.ui.authentication.ValidateEmailView
import pch.apps.pchsweeps.ui.common.CalvaRaBarWrapperView
import pch.apps.pchsweeps.ui.common.NavBar
import pch.apps.pchsweeps.ui.hamburger_menu.HamburgerMenu
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineCustomView
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestSplashView

/**
 * Every lookup in this class goes through parentComponent, either its baseComponent getters or its
 * provider fields, so those must be set before any inject method runs. Because fields are written
 * in sequence, a failing lookup part way through leaves the target partly filled: the fields set
 * before the failure keep their new values and the rest keep whatever they held before.
 */
internal class ActivityViewInjectorComponentImpl(val parentComponent: ActivityInjectorComponentImpl) : ActivityViewInjectorComponent {
    
    val activityViewPresenterModule: ActivityViewPresenterModule = ActivityViewPresenterModule()
    
    /**
     * The public override ignores the view that the helper returns, so callers see only the field
     * writes on the view they passed in.
     */
    public override fun injectCalvaRaBarWrapperView(calvaRaBarWrapperView:
            CalvaRaBarWrapperView): Unit {
        injectCalvaRaBarWrapperView2(calvaRaBarWrapperView)
    }
    
    private fun injectCalvaRaBarWrapperView2(calvaRaBarWrapperView: CalvaRaBarWrapperView):
            CalvaRaBarWrapperView {
        // The resource handler is written before the presenter is built. If getResourceHandler()
        // returns null, checkNotNullFromComponent throws before calvaRaBottomBarPresenter() runs,
        // and mPresenter keeps its earlier value.
        calvaRaBarWrapperView.mResourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        // calvaRaBottomBarPresenter() builds a new presenter on every call. Injecting the same
        // bar twice replaces its presenter instead of reusing the old one.
        calvaRaBarWrapperView.mPresenter = calvaRaBottomBarPresenter()
        return calvaRaBarWrapperView
    }
    
    /**
     * The public override delegates to the private helper and drops the returned view. Calling it
     * again on the same view rebuilds the presenter and overwrites all five fields.
     */
    public override fun injectSlotMachineCustomView(slotMachineCustomView: SlotMachineCustomView):
            Unit {
        injectSlotMachineCustomView2(slotMachineCustomView)
    }
    
    private fun injectSlotMachineCustomView2(slotMachineCustomView: SlotMachineCustomView):
            SlotMachineCustomView {
        // The presenter is built first, and building it reads eight baseComponent values through
        // checkNotNullFromComponent. A null from any of them throws before this view gets any
        // field. For example, if getSoundPlayer() on the next line returns null instead, presenter
        // is already set while mSoundPlayer, resourceHandler, memoryInfo and mPchAppProgressDialog
        // are not.
        slotMachineCustomView.presenter = slotMachinesPresenter()
        slotMachineCustomView.mSoundPlayer = Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getSoundPlayer())
        slotMachineCustomView.resourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        // This is the only target in this component that receives memoryInfo; no other helper
        // calls getMemoryInfo().
        slotMachineCustomView.memoryInfo = Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getMemoryInfo())
        // The progress dialog provider is asked once per injection. Whether two views end up with
        // the same dialog object depends on how that provider is bound in the parent, not on
        // anything here.
        slotMachineCustomView.mPchAppProgressDialog = parentComponent.pchAppProgressDialogProvider.get()
        return slotMachineCustomView
    }
    
    public override fun injectFullRegistrationFormView(fullRegistrationFormView:
            FullRegistrationFormView): Unit {
        injectFullRegistrationFormView2(fullRegistrationFormView)
    }
    
    private fun injectFullRegistrationFormView2(fullRegistrationFormView:
            FullRegistrationFormView): FullRegistrationFormView {
        // The resource handler comes first here. The presenter on the next line needs nothing from
        // baseComponent, so after this check passes the only remaining failure points are the
        // parent providers themselves.
        fullRegistrationFormView.resourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        fullRegistrationFormView.presenter = fullRegistrationPresenter()
        fullRegistrationFormView.pchAppProgressDialog = parentComponent.pchAppProgressDialogProvider.get()
        return fullRegistrationFormView
    }
    
    public override fun injectHeaderView(headerView: HeaderView): Unit {
        injectHeaderView2(headerView)
    }
    
    /**
     * headerViewPresenter() checks appDataService and sessionService from baseComponent. A null
     * from either throws before both presenter and resourceHandler, so the header view is left
     * untouched.
     */
    private fun injectHeaderView2(headerView: HeaderView): HeaderView {
        headerView.presenter = headerViewPresenter()
        headerView.resourceHandler = Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getResourceHandler())
        return headerView
    }
    
    public override fun injectHamburgerMenu(hamburgerMenu: HamburgerMenu): Unit {
        injectHamburgerMenu2(hamburgerMenu)
    }
    
    /**
     * The resource handler is set first and mSoundPlayer last. If the sound player check fails,
     * the menu keeps its new resource handler and presenter but no new sound player.
     */
    private fun injectHamburgerMenu2(hamburgerMenu: HamburgerMenu): HamburgerMenu {
        hamburgerMenu.mResourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        // hamburgerMenuPresenter() uses four provider lookups and no baseComponent getter, so
        // building it cannot trip checkNotNullFromComponent.
        hamburgerMenu.mPresenter = hamburgerMenuPresenter()
        hamburgerMenu.mSoundPlayer = Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getSoundPlayer())
        return hamburgerMenu
    }
    
    public override fun injectValidateEmailView(validateEmailView: ValidateEmailView): Unit {
        injectValidateEmailView2(validateEmailView)
    }
    
    private fun injectValidateEmailView2(validateEmailView: ValidateEmailView): ValidateEmailView {
        // The presenter takes only two provider values, actionPathHelper and
        // initVerifyEmailUseCase, and nothing from baseComponent. The first null check in this
        // helper is therefore the resource handler on the next line.
        validateEmailView.presenter = validateEmailViewPresenter()
        validateEmailView.mResourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        // The progress dialog is taken straight from the parent provider with no extra check,
        // unlike the baseComponent values, which go through Preconditions.checkNotNullFromComponent.
        validateEmailView.pchAppProgressDialog = parentComponent.pchAppProgressDialogProvider.get()
        return validateEmailView
    }
    
    public override fun injectCalvaRaAnimation(calvaRaAnimation: CalvaRaAnimation): Unit {
        injectCalvaRaAnimation2(calvaRaAnimation)
    }
    
    private fun injectCalvaRaAnimation2(calvaRaAnimation: CalvaRaAnimation):
            CalvaRaAnimation {
        // Each animation gets its own new presenter. Two CalvaRaAnimation instances never share
        // presenter state through this component.
        calvaRaAnimation.presenter = calvaRaPresenter()
        // The progress dialog is assigned before the two baseComponent checks below. It stays set
        // even if resourceHandler or soundPlayer2 then fails its null check.
        calvaRaAnimation.progressDialog = parentComponent.pchAppProgressDialogProvider.get()
        calvaRaAnimation.resourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        // The sound player field is named soundPlayer2 on this animation, soundPlayer3 on
        // CalvaRaBonusAnimation and mSoundPlayer on the other views. Each one is filled from
        // getSoundPlayer() through the same null check.
        calvaRaAnimation.soundPlayer2 = Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getSoundPlayer())
        return calvaRaAnimation
    }
    
    public override fun injectNavBar(navBar: NavBar): Unit {
        injectNavBar2(navBar)
    }
    
    private fun injectNavBar2(navBar: NavBar): NavBar {
        // NavBar gets only two fields and no progress dialog. Its presenter is built from eight
        // parent providers and reads nothing from baseComponent.
        navBar.mResourceHandler = Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getResourceHandler())
        navBar.mPresenter = navBarPresenter()
        return navBar
    }
    
    public override fun injectSetPasswordView(setPasswordView: SetPasswordView): Unit {
        injectSetPasswordView2(setPasswordView)
    }
    
    private fun injectSetPasswordView2(setPasswordView: SetPasswordView): SetPasswordView {
        // setPasswordPresenter() checks sessionService and then appDataService before the view is
        // touched. A null from either leaves presenter, resourceHandler and pchAppProgressDialog
        // all unchanged.
        setPasswordView.presenter = setPasswordPresenter()
        setPasswordView.resourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        setPasswordView.pchAppProgressDialog = parentComponent.pchAppProgressDialogProvider.get()
        return setPasswordView
    }
    
    public override fun injectSilverRegEmailDetectedView(silverRegEmailDetectedView:
            SilverRegEmailDetectedView): Unit {
        injectSilverRegEmailDetectedView2(silverRegEmailDetectedView)
    }
    
    private fun injectSilverRegEmailDetectedView2(silverRegEmailDetectedView:
            SilverRegEmailDetectedView): SilverRegEmailDetectedView {
        silverRegEmailDetectedView.presenter = silverRegEmailDetectedPresenter()
        // The progress dialog is set before resourceHandler here. A null resource handler
        // therefore still leaves both presenter and dialog assigned on this view.
        silverRegEmailDetectedView.pchAppProgressDialog = parentComponent.pchAppProgressDialogProvider.get()
        silverRegEmailDetectedView.resourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        return silverRegEmailDetectedView
    }
    
    public override fun injectMiniRegPlusUpgradeFormView(miniRegPlusUpgradeFormView:
            MiniRegPlusUpgradeFormView): Unit {
        injectMiniRegPlusUpgradeFormView2(miniRegPlusUpgradeFormView)
    }
    
    private fun injectMiniRegPlusUpgradeFormView2(miniRegPlusUpgradeFormView:
            MiniRegPlusUpgradeFormView): MiniRegPlusUpgradeFormView {
        // This form checks the resource handler first. The presenter built next reads
        // sessionService from baseComponent, so there are two separate null checks before the
        // dialog is written.
        miniRegPlusUpgradeFormView.resourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        miniRegPlusUpgradeFormView.presenter = miniRegPlusUpgradePresenter()
        miniRegPlusUpgradeFormView.pchAppProgressDialog = parentComponent.pchAppProgressDialogProvider.get()
        return miniRegPlusUpgradeFormView
    }
    
    public override fun injectSignInView(signInView: SignInView): Unit {
        injectSignInView2(signInView)
    }
    
    private fun injectSignInView2(signInView: SignInView): SignInView {
        // userLoginPresenter() checks sessionService, appPref and appDataService, in that argument
        // order. All three pass before the presenter constructor runs and before any field of
        // signInView is written.
        signInView.presenter = userLoginPresenter()
        signInView.pchAppProgressDialog = parentComponent.pchAppProgressDialogProvider.get()
        signInView.resourceHandler = Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getResourceHandler())
        return signInView
    }
    
    public override fun injectMiniRegPlusFormView(miniRegPlusFormView: MiniRegPlusFormView): Unit {
        injectMiniRegPlusFormView2(miniRegPlusFormView)
    }
    
    private fun injectMiniRegPlusFormView2(miniRegPlusFormView: MiniRegPlusFormView):
            MiniRegPlusFormView {
        // miniRegPlusPresenter() reads nothing from baseComponent. The only null check in this
        // helper is on the resource handler, which is assigned last.
        miniRegPlusFormView.presenter = miniRegPlusPresenter()
        miniRegPlusFormView.pchAppProgressDialog = parentComponent.pchAppProgressDialogProvider.get()
        miniRegPlusFormView.resourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        return miniRegPlusFormView
    }
    
    public override fun injectTreasureChestSplashView(treasureChestSplashView:
            TreasureChestSplashView): Unit {
        injectTreasureChestSplashView2(treasureChestSplashView)
    }
    
    private fun injectTreasureChestSplashView2(treasureChestSplashView: TreasureChestSplashView):
            TreasureChestSplashView {
        // splashPresenter() makes twenty provider lookups and no baseComponent call. Every
        // TreasureChestSplashView injection repeats all twenty get() calls before the presenter is
        // assigned.
        treasureChestSplashView.presenter = splashPresenter()
        treasureChestSplashView.resourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        treasureChestSplashView.pchAppProgressDialog = parentComponent.pchAppProgressDialogProvider.get()
        return treasureChestSplashView
    }
    
    public override fun injectCalvaRaBonusAnimation(calvaRaBonusAnimation:
            CalvaRaBonusAnimation): Unit {
        injectCalvaRaBonusAnimation2(calvaRaBonusAnimation)
    }
    
    private fun injectCalvaRaBonusAnimation2(calvaRaBonusAnimation:
            CalvaRaBonusAnimation): CalvaRaBonusAnimation {
        // The sound player is the first field set here, while CalvaRaAnimation sets its presenter
        // first. A null sound player therefore throws before calvaRaBonusPresenter() is even
        // called.
        calvaRaBonusAnimation.soundPlayer3 = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getSoundPlayer())
        calvaRaBonusAnimation.presenter = calvaRaBonusPresenter()
        calvaRaBonusAnimation.progressDialog = parentComponent.pchAppProgressDialogProvider.get()
        calvaRaBonusAnimation.resourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        return calvaRaBonusAnimation
    }
    
    public override fun injectForgotPasswordView(forgotPasswordView: ForgotPasswordView): Unit {
        injectForgotPasswordView2(forgotPasswordView)
    }
    
    private fun injectForgotPasswordView2(forgotPasswordView: ForgotPasswordView):
            ForgotPasswordView {
        // The presenter checks appDataService and sessionService before the view is touched. After
        // that, the dialog and the resource handler follow in that order.
        forgotPasswordView.presenter = forgotPasswordPresenter()
        forgotPasswordView.pchAppProgressDialog = parentComponent.pchAppProgressDialogProvider.get()
        forgotPasswordView.resourceHandler = Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getResourceHandler())
        return forgotPasswordView
    }
    
    /**
     * Kotlin evaluates arguments left to right. appDataService is checked first, then
     * sessionService, and only then is actionPathHelper fetched, so a null appDataService throws
     * before the session service is requested.
     */
    private fun forgotPasswordPresenter(): ForgotPasswordPresenterImpl {
        return ForgotPasswordPresenterImpl(Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getAppDataService()), Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getSessionService()), parentComponent.actionPathHelperProvider.get())
    }
    
    /**
     * The twenty values are passed positionally in the order the SplashPresenterImpl constructor
     * declares them. If two parameters shared a type, swapping their provider lines here would
     * still compile but would hand each use case to the wrong parameter.
     */
    private fun splashPresenter(): SplashPresenterImpl {
        return SplashPresenterImpl(parentComponent.actionPathHelperProvider.get(),
                parentComponent.enqueueAllUseCaseProvider.get(),
                parentComponent.refreshCloudVariablesUseCaseProvider.get(),
                parentComponent.setFirstTimeDateRegistrationTypeUseCaseProvider.get(),
                parentComponent.showTreasureChestUseCaseProvider.get(),
                parentComponent.signOutUseCaseProvider.get(),
                parentComponent.openTreasureChestUseCaseProvider.get(),
                parentComponent.trackUserVisitUseCaseProvider.get(),
                parentComponent.trackUserSessionEventUseCaseProvider.get(),
                parentComponent.trackInstallEventUseCaseProvider.get(),
                parentComponent.trackInitSplashUseCaseProvider.get(),
                parentComponent.trackChestAnimationStartUseCaseProvider.get(),
                parentComponent.autoSignInUserUseCaseProvider.get(),
                parentComponent.cacheUserAgentDataUseCaseProvider.get(),
                parentComponent.fetchInitDataUseCaseProvider.get(),
                parentComponent.setUpAppNexusSDKUseCaseProvider.get(),
                parentComponent.userSourceDataAnalyticsStatusUseCaseProvider.get(),
                parentComponent.getBlockedUserRedirectURLUseCaseProvider.get(),
                parentComponent.logForbiddenUserDialogShownProvider.get(),
                parentComponent.trackReturningUserUseCaseProvider.get())
    }
    
    /**
     * This is the only factory in this component that reads tournamentService, calvaRaService,
     * slotsLogService and gameLogService from baseComponent.
     */
    private fun slotMachinesPresenter(): SlotMachinesPresenterImpl {
        // appPref, tournamentService, calvaRaService, appDataService, trueTime,
        // slotsLogService, gameLogService and sessionService come from baseComponent through
        // Preconditions.checkNotNullFromComponent. The remaining arguments are per-call provider lookups. sessionService
        // is the last argument, after the use cases.
        return SlotMachinesPresenterImpl(parentComponent.actionPathHelperProvider.get(),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getAppPref()),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getTournamentService()),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getCalvaRaService()),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getAppDataService()),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getTrueTime()),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getSlotsLogService()),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getGameLogService()),
                parentComponent.initMachineUseCaseProvider.get(),
                parentComponent.spinMachineUseCaseProvider.get(),
                parentComponent.getAfterSpinActionUseCaseProvider.get(),
                parentComponent.trackMixPanelStartedUseCaseProvider.get(),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getSessionService()))
    }
    
    /**
     * The bonus presenter takes three provider values and nothing from baseComponent, so building
     * it performs no null checks.
     */
    private fun calvaRaBonusPresenter(): CalvaRaBonusPresenterImpl {
        return CalvaRaBonusPresenterImpl(parentComponent.actionPathHelperProvider.get(),
                parentComponent.fetchCalvaRaBonusInfoUseCaseProvider.get(),
                parentComponent.submitCalvaRaBonusUseCaseProvider.get())
    }
    
    /**
     * trueTime is the only baseComponent value and is checked second, after actionPathHelper is
     * fetched and before any use case provider is queried. trackHeaderViewClickUseCaseProvider is
     * also read by headerViewPresenter().
     */
    private fun calvaRaPresenter(): CalvaRaPresenterImpl {
        return CalvaRaPresenterImpl(parentComponent.actionPathHelperProvider.get(),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getTrueTime()),
                parentComponent.trackHeaderViewClickUseCaseProvider.get(),
                parentComponent.calvaRaSwivelMoreInfoClickUseCaseProvider.get(),
                parentComponent.calvaRaSwivelHelpClickUseCaseProvider.get(),
                parentComponent.getCalvaRaModalDataUseCaseProvider.get(),
                parentComponent.calvaRaGetRulesConfigUseCaseProvider.get(),
                parentComponent.getCalvaRaWinnersUseCaseProvider.get(),
                parentComponent.calvaRaMoreWinnersClickUseCaseProvider.get())
    }
    
    /**
     * The first argument is actionPathHelper, as in most factories here. The other seven are nav
     * bar use cases passed in constructor order.
     */
    private fun navBarPresenter(): NavBarPresenterImpl {
        return NavBarPresenterImpl(parentComponent.actionPathHelperProvider.get(),
                parentComponent.navBarFetchUserDetailsUseCaseProvider.get(),
                parentComponent.vipIconClickUseCaseProvider.get(),
                parentComponent.getVipStatusUseCaseProvider.get(),
                parentComponent.navBarInitialCheckUseCaseProvider.get(),
                parentComponent.levelIconClickUseCaseProvider.get(),
                parentComponent.rewardsIconClickUseCaseProvider.get(),
                parentComponent.tokensIconClickUseCaseProvider.get())
    }
    
    /**
     * sessionService is the second argument. It is checked after actionPathHelper is fetched and
     * before the six use case providers are queried.
     */
    private fun miniRegPlusUpgradePresenter(): MiniRegPlusUpgradePresenterImpl {
        return MiniRegPlusUpgradePresenterImpl(parentComponent.actionPathHelperProvider.get(),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getSessionService()),
                parentComponent.upgradeToMiniRegPlusUseCaseProvider.get(),
                parentComponent.registrationEventsUseCaseProvider.get(),
                parentComponent.trackUserSessionEventUseCaseProvider.get(),
                parentComponent.getBlockedUserRedirectURLUseCaseProvider.get(),
                parentComponent.logForbiddenUserDialogShownProvider.get(),
                parentComponent.trackReturningUserUseCaseProvider.get())
    }
    
    /**
     * The last five arguments come from the same providers, in the same order, as in
     * miniRegPlusUpgradePresenter() and miniRegPlusPresenter(): registrationEvents,
     * trackUserSessionEvent, getBlockedUserRedirectURL, logForbiddenUserDialogShown and
     * trackReturningUser.
     */
    private fun fullRegistrationPresenter(): FullRegistrationPresenterImpl {
        return FullRegistrationPresenterImpl(parentComponent.actionPathHelperProvider.get(),
                parentComponent.upgradeToFullRegUseCaseProvider.get(),
                parentComponent.initFullRegUpgradeUseCaseProvider.get(),
                parentComponent.registrationEventsUseCaseProvider.get(),
                parentComponent.trackUserSessionEventUseCaseProvider.get(),
                parentComponent.getBlockedUserRedirectURLUseCaseProvider.get(),
                parentComponent.logForbiddenUserDialogShownProvider.get(),
                parentComponent.trackReturningUserUseCaseProvider.get())
    }
    
    /**
     * The constructor takes four arguments, all taken from parent providers on each call.
     */
    private fun hamburgerMenuPresenter(): HamburgerMenuPresenterImpl {
        return HamburgerMenuPresenterImpl(parentComponent.actionPathHelperProvider.get(),
                parentComponent.trackHamburgerMenuTapUseCaseProvider.get(),
                parentComponent.fillHamburgerMenuUseCaseProvider.get(),
                parentComponent.getHamburgerMenuItemUseCaseProvider.get())
    }
    
    /**
     * The arguments follow the same pattern as forgotPasswordPresenter(): appDataService and
     * sessionService are checked first, then actionPathHelper is fetched last.
     */
    private fun silverRegEmailDetectedPresenter(): SilverRegEmailDetectedPresenterImpl {
        return SilverRegEmailDetectedPresenterImpl(Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getAppDataService()),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getSessionService()),
                parentComponent.actionPathHelperProvider.get())
    }
    
    /**
     * The constructor takes twelve arguments: three checked baseComponent values first, then nine
     * provider values. enqueueAll and refreshCloudVariables are the same providers
     * splashPresenter() uses.
     */
    private fun userLoginPresenter(): UserLoginPresenterImpl {
        return UserLoginPresenterImpl(Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getSessionService()),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getAppPref()),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getAppDataService()),
                parentComponent.actionPathHelperProvider.get(), parentComponent.enqueueAllUseCaseProvider.get(),
                parentComponent.refreshCloudVariablesUseCaseProvider.get(),
                parentComponent.clearTreasureChestPreBankedPrizesUseCaseProvider.get(),
                parentComponent.trackUserSessionEventUseCaseProvider.get(),
                parentComponent.trackSignOutUseCaseProvider.get(),
                parentComponent.getBlockedUserRedirectURLUseCaseProvider.get(),
                parentComponent.logForbiddenUserDialogShownProvider.get(),
                parentComponent.trackReturningUserUseCaseProvider.get())
    }
    
    /**
     * The constructor takes nine provider values, with miniRegPlusUseCase and enqueueAllUseCase
     * passed on the same line as the second and third arguments.
     */
    private fun miniRegPlusPresenter(): MiniRegPlusPresenterImpl {
        return MiniRegPlusPresenterImpl(parentComponent.actionPathHelperProvider.get(),
                parentComponent.miniRegPlusUseCaseProvider.get(), parentComponent.enqueueAllUseCaseProvider.get(),
                parentComponent.verificationPstsupTriesUseCaseProvider.get(),
                parentComponent.registrationEventsUseCaseProvider.get(),
                parentComponent.trackUserSessionEventUseCaseProvider.get(),
                parentComponent.getBlockedUserRedirectURLUseCaseProvider.get(),
                parentComponent.logForbiddenUserDialogShownProvider.get(),
                parentComponent.trackReturningUserUseCaseProvider.get())
    }
    
    /**
     * The argument order here is sessionService, actionPathHelper, appDataService. This differs
     * from forgotPasswordPresenter() and silverRegEmailDetectedPresenter(), so a checked value
     * fails between two provider lookups rather than before them.
     */
    private fun setPasswordPresenter(): SetPasswordPresenterImpl {
        return SetPasswordPresenterImpl(Preconditions.checkNotNullFromComponent(
                parentComponent.baseComponent.getSessionService()),
                parentComponent.actionPathHelperProvider.get(),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getAppDataService()),
                parentComponent.setPasswordFetchUserDetailsUseCaseProvider.get(),
                parentComponent.trackSessionPopUpUseCaseProvider.get(),
                parentComponent.trackUserSessionEventUseCaseProvider.get(),
                parentComponent.trackReturningUserUseCaseProvider.get())
    }
    
    /**
     * This is the smallest presenter in this component: one action path helper and one use case,
     * both from providers.
     */
    private fun validateEmailViewPresenter(): ValidateEmailViewPresenterImpl {
        return ValidateEmailViewPresenterImpl(parentComponent.actionPathHelperProvider.get(),
                parentComponent.initVerifyEmailUseCaseProvider.get())
    }
    
    private fun headerViewPresenter(): HeaderViewPresenterImpl {
        // Dependencies are resolved in this order before being passed in constructor order
        val appDataService = Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getAppDataService())
        val showAdPreferenceUseCase = parentComponent.showAdPreferenceUseCaseProvider.get()
        val trackHeaderViewClickUseCase = parentComponent.trackHeaderViewClickUseCaseProvider.get()
        val actionPathHelper = parentComponent.actionPathHelperProvider.get()
        // sessionService is the second constructor argument but is fetched last. A null session
        // service therefore throws only after the showAdPreference, trackHeaderViewClick and
        // actionPathHelper provider lookups have already run.
        val sessionService = Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getSessionService())
        return HeaderViewPresenterImpl(appDataService, sessionService, showAdPreferenceUseCase,
                trackHeaderViewClickUseCase, actionPathHelper)
    }
    
    /**
     * The constructor takes eight arguments, with trueTime third and the only baseComponent value.
     * enqueueAllUseCaseProvider is also used by the splash, login and mini registration
     * presenters.
     */
    private fun calvaRaBottomBarPresenter(): CalvaRaBottomBarPresenterImpl {
        return CalvaRaBottomBarPresenterImpl(parentComponent.actionPathHelperProvider.get(),
                parentComponent.enqueueAllUseCaseProvider.get(),
                Preconditions.checkNotNullFromComponent(parentComponent.baseComponent.getTrueTime()),
                parentComponent.getCalvaRaPendingBonusResultUseCaseProvider.get(),
                parentComponent.calvaRaBarFetchContentUseCaseProvider.get(),
                parentComponent.calvaRaOnEntriesEarnedUseCaseProvider.get(),
                parentComponent.calvaRaFetchPendingMessagesUseCaseProvider.get(),
                parentComponent.getCalvaRaPreBankedEntriesUseCaseProvider.get())
    }
}
