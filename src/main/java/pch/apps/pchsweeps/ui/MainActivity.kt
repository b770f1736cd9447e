package pch.apps.pchsweeps.ui

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import javax.inject.Inject
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.util.ControllerActivity
import pch.apps.pchsweeps.databinding.ActivityMainBinding
import pch.apps.pchsweeps.controllers.AdServeController
import pch.apps.pchsweeps.eventbus.DeepLinkEventBus
import pch.apps.pchsweeps.eventbus.ads.AdEvent
import pch.apps.pchsweeps.eventbus.ads.AdHelperEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.model.OfferWallData
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase
import pch.apps.pchsweeps.mvp.model.app_load.ScreenHeader
import pch.apps.pchsweeps.mvp.model.app_load.UpgradeLogic
import pch.apps.pchsweeps.mvp.model.vip.VipSubScreenType
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.MainActivityView
import pch.apps.pchsweeps.services.timer.EventsTimerManager
import pch.apps.pchsweeps.ui.authentication.SetPasswordDialog
import pch.apps.pchsweeps.ui.authentication.ForgotPasswordDialog
import pch.apps.pchsweeps.ui.authentication.ValidateEmailDialog
import pch.apps.pchsweeps.ui.authentication.ValidateEmailView
import pch.apps.pchsweeps.ui.base.AnalyticsAndAdsBaseActivity
import pch.apps.pchsweeps.ui.common.NavigationView
import pch.apps.pchsweeps.ui.common.StarBurstRemixView
import android.animation.Animator
import pch.apps.pchsweeps.ui.appwall.AppWallFragment
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment
import pch.apps.pchsweeps.ui.dev_tools.DevToolsFragment
import pch.apps.pchsweeps.ui.drop_down.tokens.TokenAwardedFragment
import pch.apps.pchsweeps.ui.fenravio.DailyCashActivity
import pch.apps.pchsweeps.ui.game.InstantWinGameFragment
import pch.apps.pchsweeps.ui.game.ScratchGameFragment
import pch.apps.pchsweeps.ui.sweeps.FullScreenSweepFragment
import pch.apps.pchsweeps.ui.slot_machines.home_page.SlotsHomePageFragment
import pch.apps.pchsweeps.ui.tiles_subscreen.TilesSubscreenFragment
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity
import pch.apps.pchsweeps.mvp.model.slot_machines.ScoreboardsInfo
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.PlayButtonInterface
import pch.apps.pchsweeps.ui.slot_machines.home_page.BSLifeFeedView
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContainerLayout
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderView
import java.util.Date
import pch.apps.pchsweeps.utils.DeepLinkUtils
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import pch.apps.pchsweeps.utils.cons.ERRORS
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.ui.coaching_layer.shape.Circle
import pch.apps.pchsweeps.ui.coaching_layer.target.SimpleTarget
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.ui.hamburger_menu.HamburgerMenu
import pch.apps.pchsweeps.ui.jallalor.JallaLorActivity
import pch.apps.pchsweeps.ui.authentication.UpgradeUserDialog
import pch.apps.pchsweeps.ui.authentication.UpgradeSignedUserDialog
import pch.apps.pchsweeps.ui.common.NavBar
import pch.apps.pchsweeps.ui.drop_down.DropDownModalListener
import pch.apps.pchsweeps.ui.drop_down.GuestTokensDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.GuestUserLevelDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.PrineZoDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.RewardsDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.UserLevelDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.WelcomeTokensDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.level_up.UserLevelUpDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.vip.VipStatusFragment
import pch.apps.pchsweeps.ui.toolbar.ToolbarOverlay
import pch.apps.pchsweeps.ui.treasure_chest.SplashController
import pch.apps.pchsweeps.ui.treasure_chest.TargetBundle
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestTransitionActivity
import timber.log.Timber

/**
 * The main screen. It shows the treasure chest splash while the app initialises, then the
 * dashboard and the screens that content paths open in its fragment container; its toolbar,
 * drawer and drop downs come from the [NavigationView] it binds. The presenter
 * ([MainActivityPresenterImpl]) drives it through [MainActivityView]; fragments and views reach it
 * through [MainActivityI], and the controllers through [ControllerActivity].
 */
class MainActivity : AnalyticsAndAdsBaseActivity<MainActivityView>(), MainActivityI, MainActivityView,
    ControllerActivity, SlotsHomePageFragment.SlotsHomeSliderListener, BottomSliderView.OnSliderSwipeListener, EventsTimerManager, SplashController,
    HamburgerMenu.OptionsListener, NavBar.NavBarContextHandler, NavBar.AnimationDismissHandler, DropDownModalListener,
    TokenAwardedFragment.AnimationController {

    @Inject
    lateinit var mainActivityPresenter: MainActivityPresenterImpl

    @Inject
    lateinit var mResourceHandler: ResourceHandler

    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog

    /** The app's sound player; the splash plays the chest's sounds through it. */
    @Inject
    lateinit var mSoundPlayer: SoundPlayer

    lateinit var binding: ActivityMainBinding

    /** The navigation view of the layout: toolbar, drawer, drop downs and the splash. */
    lateinit var navView: NavigationView

    /** The chest the splash shows, as the presenter last gave it; null when there is none. */
    var treasureChestBundle: ShowTreasureChestUseCase.TreasureChestBundle? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The screen's view work (views, dialogs, toasts, fragment transactions) runs on the main thread: at once when
     * called there, else posted to it in call order. The controllers call this screen from the action path's io
     * thread (ActionPathHelperImpl observes on Schedulers.io()), and so do the presenters they drive.
     */
    private fun onMain(work: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) work() else handler.post(work)
    }
    private var currentScreenName: String? = null
    /** Whether the splash's initialisation is done, and the splash's end (its autoAdvance) that waits for it. */
    private var initDone = false
    private var splashEndPending: Boolean? = null
    /** Whether the start's splash has ended: a later chest's splash (one due on a return) leaves the screen beneath it. */
    private var startSplashEnded = false
    private var loggedIn: Boolean = false
    private var navigationEnabled: Boolean = true
    private var pendingBack: Boolean = false
    private var openDialog: PopupGeneric? = null
    /** The open authentication dialog, until its form is done. */
    private var formDialog: GenericDialog? = null

    /**
     * Handed to the subscribed fragments on a back press: the fragment calls it once it has
     * finished what it was doing, and the back navigation goes on.
     */
    inner class FragmentNotifyListener : MainActivityI.MainActivityBeforeBackPressListener {
        override fun onBeforeBackPress() {
            if (pendingBack) {
                pendingBack = false
                navigateBackNow()
            }
        }
    }

    // ---- lifecycle ----

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navView = binding.treasureChestView
        navView.attachToActivity(this)
        navView.hamburgerMenu.optionsListener = this
        navView.navBar.setNavBarContextHandler(this)
        navView.navBar.setAnimationDismissHandler(this)
        // The nav bar keeps every icon GONE until shown (its content swaps reapply that); the screen shows them.
        NavBar.IconType.values().forEach(navView.navBar::showIcon)
        navView.splashAnimation.setController(this)
        if (savedInstanceState == null) {
            showSplash()
            // The splash reads the launch intent's deep link and starts the app's initialisation (the app's start: its visit is tracked).
            navView.splashAnimation.setDeepLinkIntent(intent, true)
        } else {
            mainActivityPresenter.restoreState()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent?.data?.let { openLink(it) }
    }

    /**
     * A link handed to the app (a VIEW intent, a promo's or a message's link), by its kind
     * (DeepLinkUtils): a promo's goes to the promo flow; the app's own schemes name the screen to
     * show by their host; a support link opens its page in the app's web view; any other is not
     * the app's.
     */
    private fun openLink(uri: Uri) {
        when (DeepLinkUtils.resolveType(this, uri)) {
            DeepLinkUtils.Type.PROMO -> mainActivityPresenter.handleDeepLink(uri)
            DeepLinkUtils.Type.PCH_APP, DeepLinkUtils.Type.UNI_WEB_VIEW -> mainActivityPresenter.handleWebUri(uri)
            DeepLinkUtils.Type.APP_SUPPORT -> showWebPage(uri.toString())
            DeepLinkUtils.Type.NONE -> Timber.w("Not a link of the app: %s", uri)
        }
    }

    override fun onResume() {
        super.onResume()
        mainActivityPresenter.onAppResume()
    }

    override fun onPause() {
        mainActivityPresenter.onAppPause()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SlotsController's slots screen (813) closed at its round's end (RESULT_OK; the machine marked its action
        // done): as after the other full-screen actions, the path moves on (index 3). Left mid-round (back, or the
        // day's play over elsewhere) its action stays open, so the lobby's Play opens the machine again.
        if (requestCode == 813 && resultCode == RESULT_OK) mainActivityPresenter.navigateToIndex(3)
        // AnimationController's screens closed, the entry's processing animation (809) and the grand prize bonus
        // alert (814): the path goes on to its next action.
        if (requestCode == 809 || requestCode == 814) mainActivityPresenter.navigateToIndex(3)
        // The offer wall (816) closed: an offer's store link (its app's store id) opens the store; the path goes on.
        if (requestCode == REQUEST_OFFER_WALL) {
            data?.getStringExtra("AppStoreID")?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + it))) }
            mainActivityPresenter.offerWallClosed()
        }
        // AdHelperImpl's AppNexus banner (810) closed: shown and closed by its close button (RESULT_OK) the ad's path
        // goes on; failed, timed out (811) or left by back, the presenter falls back to the slot's MAX ad.
        if (requestCode == 810) {
            val event = AdEvent.Builder().apply {
                setRequest(true, data?.getSerializableExtra("adType") as AdServeController.AdType? ?: AdServeController.AdType.FIRST_UNDEFINED,
                    "AppNexus", data?.getStringExtra("pid") ?: "", data?.getStringExtra("actionName") ?: "", mainActivityPresenter.getCurrentPath() ?: "")
                setActionType(if (resultCode == RESULT_OK) AdEvent.AdActionType.AD_DISMISSED else AdEvent.AdActionType.AD_LOAD_FAILED)
                failOverToInterstitial = true
            }.build()
            AdHelperEventBus.getInstance().dispatchEvent(event, TAG)
        }
    }

    override fun onBackPressed() {
        // An open menu closes first.
        val drawer = navView.hamburgerMenu.drawer
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
            return
        }
        // So does an open drop down, as its own button closes it.
        if (currentFragment() is DropDown) {
            navView.navBar.dismissModal(false)
            return
        }
        val listener = supportFragmentManager.fragments
            .filterIsInstance<MainActivityI.MainActivityEventListener>()
            .firstOrNull { (it as Fragment).isVisible }
        // A fragment with pending events is asked first; it calls FragmentNotifyListener when the
        // back navigation may go on.
        if (listener != null && listener.hasPendingEvents()) {
            pendingBack = true
            listener.onSubscribedFragmentsNotified(FragmentNotifyListener())
            listener.onBackPressed()
        } else {
            navigateBackNow()
        }
    }

    private fun navigateBackNow() {
        if (canGoBack()) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    // ---- BaseActivity ----

    override fun getMvpView(): MainActivityView = this

    override fun injectComponent(activityInjectorComponent: ActivityInjectorComponent) {
        activityInjectorComponent.injectMainActivity(this)
    }

    override fun createPresenter(): Presenter<MainActivityView>? = mainActivityPresenter

    override fun createFragment(tag: String, arguments: Bundle?): Fragment? {
        val fragment: Fragment = when (tag) {
            TAG_DASHBOARD -> DashboardFragment()
            TAG_TILES_SUBSCREEN -> TilesSubscreenFragment()
            TAG_SLOTS_HOME -> SlotsHomePageFragment()
            TAG_DEV_TOOLS -> DevToolsFragment()
            TAG_TOKEN_AWARDED -> TokenAwardedFragment()
            // The instant-win and scratch games, under the names GameLaunchAction opens them by.
            TAG_IW_GAME -> InstantWinGameFragment()
            TAG_SCRATCH_GAME -> ScratchGameFragment()
            TAG_FULL_SCREEN_SWEEP -> FullScreenSweepFragment()
            TAG_APP_WALL -> AppWallFragment()
            // The nav bar's drop downs, under the tags NavBar opens them by.
            "DROP_DOWN_VIP" -> VipStatusFragment()
            "DROP_DOWN_GUEST_USER_LEVEL_TAG" -> GuestUserLevelDropDownFragment()
            "DROP_DOWN_USER_LEVEL" -> UserLevelDropDownFragment()
            "DROP_DOWN_GUEST_TOKENS_TAG" -> GuestTokensDropDownFragment()
            "DROP_DOWN_USER_LEVEL_UP" -> UserLevelUpDropDownFragment()
            "DROP_DOWN_TOKEN_STATUS" -> PrineZoDropDownFragment()
            "DROP_DOWN_REWARDS" -> RewardsDropDownFragment()
            DROP_DOWN_WELCOME_TOKENS -> WelcomeTokensDropDownFragment()
            else -> {
                Timber.w("No screen named %s", tag)
                return null
            }
        }
        fragment.arguments = arguments
        return fragment
    }

    // ---- screens ----

    override fun navigateToScreen(screenName: String, args: Bundle) = onMain {
        // The screen shown stays: its show from itself would go on the back stack, and the next one pop it (hiding it).
        if (supportFragmentManager.findFragmentById(FRAGMENT_CONTAINER)?.takeIf { it.isVisible }?.tag == screenName) return@onMain
        val origin = currentScreenName
        currentScreenName = screenName
        loadFragment(FRAGMENT_CONTAINER, origin, screenName, true, args)
    }

    /**
     * A game is done with its screen (BaseGameFragment.setPendingStatus hands itself and its status: -1 once its award
     * has closed or it was played already, 0 after its error): it leaves for the screen it was opened over, as back
     * does, or for the dashboard when it was opened over none. A game done (-1; its action was marked done with its
     * result) moves its path on (index 3), as the other full-screen actions' ends do: the path's done event reaches
     * the screen that runs it.
     */
    override fun replaceFragment(fragment: Fragment, containerId: Int) = onMain {
        if (supportFragmentManager.findFragmentById(FRAGMENT_CONTAINER) !== fragment) return@onMain
        if (canGoBack()) supportFragmentManager.popBackStack() else showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD)
        if (containerId == -1) mainActivityPresenter.navigateToIndex(3)
    }

    override fun openLobby() {
        navigateToScreen(TAG_SLOTS_HOME, Bundle())
    }

    override fun showDashboardState(state: MainActivityI.DashBoardStates?) = onMain {
        when (state) {
            MainActivityI.DashBoardStates.LOADED_DASHBOARD -> {
                // The dashboard loaded again where it already shows (its reloads): the drop down open over it stays.
                // A tiles sub screen reports its tiles loaded with this state too (showTileDetails): it stays.
                val shown = supportFragmentManager.findFragmentById(FRAGMENT_CONTAINER)
                if (shown !is DashboardFragment && shown !is TilesSubscreenFragment) {
                    clearBackStack()
                    currentScreenName = TAG_DASHBOARD
                    loadFragment(FRAGMENT_CONTAINER, null, TAG_DASHBOARD, false, null)
                }
                showBottomBar()
            }
            MainActivityI.DashBoardStates.RECOVER_PASSWORD -> showSetPasswordDialog(SetPasswordDialog.Types.FORGOT_PASSWORD, null, null)
            MainActivityI.DashBoardStates.NO_SUBSCREEN, null -> hideBottomBar()
        }
    }

    /** The dashboard, when it is shown, reloads its data (the presenter's refreshUserState lands here again). */
    override fun refreshDashboard() = onMain {
        (supportFragmentManager.findFragmentByTag(TAG_DASHBOARD) as? DashboardFragment)?.onRefresh()
    }

    override fun refreshContent() {
        refreshDashboard()
    }

    override fun restoreState() {
        mainActivityPresenter.restoreState()
    }

    override fun getCurrentScreenName(): String? = currentScreenName

    override fun getResourceHandler(): ResourceHandler = mResourceHandler

    override fun canGoBack(): Boolean = supportFragmentManager.backStackEntryCount > 0

    public override fun clearBackStack() = onMain {
        super.clearBackStack()
    }

    override fun startCarousel(type: String, withNary: ArrayList<*>, introTransitionListener: Animator.AnimatorListener?) {
        val args = Bundle().apply {
            putString(ARG_CAROUSEL_TYPE, type)
            putSerializable(ARG_CAROUSEL_ITEMS, withNary)
        }
        navigateToScreen(TAG_DASHBOARD, args)
    }

    /** SubscreenController's full-screen sweepstakes (FSSweeps: its action and rules status) opens here. */
    override fun openVipScreen(screenName: Bundle) {
        navigateToScreen(TAG_FULL_SCREEN_SWEEP, screenName)
    }

    override fun openVipScreen(bundle: Bundle?, params: String?, userHasProduct: Boolean, defaultSubscreenType: VipSubScreenType, refreshRegistrationData: Boolean?) {
        openVipSubScreen(bundle, params, true, defaultSubscreenType, refreshRegistrationData)
    }

    override fun openVipSubScreen(args: Bundle?, screenName: String?, isRoot: Boolean, screenType: VipSubScreenType, stackBackNavigation: Boolean?) {
        val bundle = args ?: Bundle()
        bundle.putString(ARG_SCREEN_NAME, screenName)
        bundle.putSerializable(ARG_VIP_SUBSCREEN_TYPE, screenType)
        if (isRoot && stackBackNavigation != true) clearBackStack()
        navigateToScreen(TAG_TILES_SUBSCREEN, bundle)
    }

    /** The profile is the tiles subscreen, which reads the bundle's VIP keys (vipSubScreenType, isVipPreview). */
    override fun openProfile(bundle: Bundle) {
        navigateToScreen(TAG_TILES_SUBSCREEN, bundle)
    }

    /** The welcome tokens drop down: its callers hand it TOKENS, COLOR_HEX, AUTO_CLOSING_TIME and QUEUE_PATH. */
    override fun openSettings(bundle: Bundle) = onMain {
        navView.navBar.openDropDown(DROP_DOWN_WELCOME_TOKENS, bundle, null)
    }

    override fun openGenericDialog(args: Bundle) = onMain {
        navView.navBar.openDropDown(args.getString(ARG_DIALOG_TAG) ?: DROP_DOWN_GENERIC, args, null)
    }

    override fun showConfirmDialog(type: String, withNary: Boolean, openVerifyEmailAfterSuccess: Boolean) = onMain {
        val args = Bundle().apply {
            putBoolean(ARG_AUTOMATIC_CLOSE, withNary)
            putBoolean(ARG_OPEN_VERIFY_EMAIL, openVerifyEmailAfterSuccess)
        }
        navView.navBar.openDropDown(type, args, null)
    }

    override fun showTokenAwardedScreen(tokenAwardAmount: Long, bundle: Bundle, animationListener: TokenAwardedFragment.AnimationListener) = onMain {
        bundle.putLong(ARG_TOKEN_AWARD_AMOUNT, tokenAwardAmount)
        // The nav bar's token counter starts at the total before this award, and counts the award up (as the award
        // screen of the skill game does with its total).
        navView.navBar.setOverlayTokens(tokenAwardAmount - bundle.getInt("TOKENS") * bundle.getInt("MULTIPLIER", 1))
        // The nav bar tells the award's listener once the award's drop down has closed and gone.
        navView.navBar.tokenAnimationListener = animationListener
        navView.navBar.openDropDown(TAG_TOKEN_AWARDED, bundle, null)
    }

    /**
     * The sweeps rules of what the screen shows (the dashboard's centred card on each page change, the app wall's
     * content), null when it has none: the content's rules id, kept for the rules link, not a page to open.
     */
    var sweepsRules: String? = null

    override fun openUrl(url: String?) {
        sweepsRules = url
    }

    override fun showWebPage(url: String) {
        startActivity(Intent(this, SimpleWebViewActivity::class.java).putExtra(SimpleWebViewActivity.KEY_URL, url))
    }

    /** SubscreenController's SLOTS screen: the slots lobby, with the screen's key, the user's first name and the loader's time. */
    override fun openOfferWall(bundle: Bundle) {
        navigateToScreen(TAG_SLOTS_HOME, bundle)
    }

    /**
     * The offer wall (FyberOfferWallController hands its action's placement, whether an offer's redirect closes it, the
     * user's credentials and the device's user agent): the action's page for that user, agent and placement in the
     * in-app web view; an offer's store link closes the web view (816). The presenter logs the wall shown.
     */
    override fun openOfferWallWithData(title: String?, titledDialog: Boolean?, offerWallData: OfferWallData) = onMain {
        val page = mainActivityPresenter.getCurrentAction()?.get_actionUrl() ?: return@onMain
        val url = Uri.parse(page).buildUpon().appendQueryParameter("placement", title ?: "")
            .appendQueryParameter("uid", offerWallData.userCredentials.gmt).appendQueryParameter("ua", offerWallData.agentID)
            .build().toString()
        startActivityForResult(Intent(this, SimpleWebViewActivity::class.java).putExtra(SimpleWebViewActivity.KEY_URL, url), REQUEST_OFFER_WALL)
        mainActivityPresenter.offerWallShown()
    }

    /**
     * A link that names a screen opens it as the app's own route does: a sub screen (SubscreenController's key) by the
     * content path whose action opens it, as its tile does; any other screen the app has, directly; one it has no
     * screen for opens nothing (createFragment tells of it), and the shown screen stays.
     */
    override fun showDeepLink(screenName: String?, queryParamsGson: String?, uri: String?, appLink: String?) {
        val link = uri ?: appLink
        when {
            screenName in SUB_SCREEN_KEYS -> mainActivityPresenter.openSubScreenPath(SUB_SCREEN_KEYS.getValue(screenName!!))
            screenName != null -> if (createFragment(screenName, null) != null)
                navigateToScreen(screenName, Bundle().apply { putString(ARG_QUERY_PARAMS, queryParamsGson) })
            link != null -> openLink(Uri.parse(link))
        }
    }

    /** Called by the dev tools when a path message was shown: back to the dashboard. */
    fun onDevToolsPathMessage() {
        showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD)
    }

    /** Called by a game once its result is on screen: the bottom bar comes back. */
    fun onGameResultShown() {
        showBottomBar()
    }

    // ---- splash ----

    override fun showSplash() = onMain {
        navView.splashAnimation.visibility = View.VISIBLE
        // The last splash faded itself out on leaving (TreasureChestSplashView, after its coaching layer or in playExit): it
        // shows again whole.
        navView.splashAnimation.alpha = 1f
        hideBottomBar()
    }

    override fun hideSplash() = onMain {
        navView.splashAnimation.visibility = View.GONE
        showBottomBar()
        // The start's session is settled (a stored member signed in again, or a guest): the screen counts it.
        mainActivityPresenter.refreshUserState()
        // The app-load is there: the next interstitial and rewarded video are cached.
        mainActivityPresenter.loadAdsIfNeeded()
    }

    /** Called by the splash when its work is done: it leaves, and the dashboard shows. */
    override fun performSplashAction() {
        hideSplash()
        showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD)
    }

    override fun showTreasureChest(chestBundle: ShowTreasureChestUseCase.TreasureChestBundle, show: Boolean) = onMain {
        // A returning user has no chest due: at the start the splash ends (its returning-user case); on a return to the
        // running app the screen and the path that runs stay as they are.
        if (startSplashEnded && chestBundle.treasureChestCase == TreasureChestCase.RETURNING_USER_ANIMATION) return@onMain
        treasureChestBundle = chestBundle
        if (show) {
            showSplash()
            // The splash takes the chest once attached (its presenter is injected on attach).
            navView.splashAnimation.doOnAttach { navView.splashAnimation.onTreasureChestBundle(chestBundle) }
        }
    }

    // ---- SplashController: the splash's chest lands its prizes on this screen ----

    /**
     * Where each prize of the chest flies to: the tokens to the nav bar's token icon, the other
     * prizes to the bottom bar that holds the prize counters; each target is a circle around its
     * view's centre.
     */
    override fun getTargets(userType: UserTypePermission): ArrayList<TargetBundle> {
        val bottomBar: View = navView.llBottomSliderViewContainer
        val tokenView: View = navView.navBar.tokenView ?: bottomBar
        return arrayListOf(
            TargetBundle(targetAround(tokenView), OpenChestView.Type.TOKENS),
            TargetBundle(targetAround(bottomBar), OpenChestView.Type.SUPER_PRIZE),
            TargetBundle(targetAround(bottomBar), OpenChestView.Type.FENRAVIO),
            TargetBundle(targetAround(bottomBar), OpenChestView.Type.GRAND_PRIZE)
        )
    }

    private fun targetAround(view: View): SimpleTarget {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val center = PointF(location[0] + view.width / 2f, location[1] + view.height / 2f)
        return SimpleTarget(center, DecelerateInterpolator(), Circle(maxOf(view.width, view.height) / 2f))
    }

    override fun getSoundPlayer(): SoundPlayer = mSoundPlayer

    /** A prize landing makes its target pulse once. */
    override fun getChestAnimation(userType: UserTypePermission, type: OpenChestView.Type): Animator? {
        val view: View = if (type == OpenChestView.Type.TOKENS) navView.navBar.tokenView ?: return null
            else navView.llBottomSliderViewContainer
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f)
        ).setDuration(400L)
    }

    /** The chest opens over the screen: the bars beneath step aside. */
    override fun startOpening() {
        hideBottomBar()
    }

    override fun startExit() {
        showBottomBar()
    }

    override fun onOpenComplete() {
        refreshDashboard()
    }

    override fun onDismiss() {
        hideSplash()
    }

    override fun hideAll() {
        hideBottomBar()
        showNavBar(false)
    }

    override fun setLoading(isBusy: Boolean) {
        if (isBusy) showProgress() else hideProgress()
    }

    /** The amount won shows on the nav bar's token counter. */
    override fun showPrizeAmount(amount: Int) {
        navView.navBar.setOverlayTokens(amount.toLong())
    }

    override fun proceed() {
        performSplashAction()
    }

    override fun showLogo() {
        showSplash()
    }

    /** The gem chest is built by the splash's chest view itself; the screen beneath is made ready for it. */
    override fun prepareGemChest() {
        hideBottomBar()
    }

    override fun finishSplash(autoAdvance: Boolean) {
        // A start's promo link: the splash's initialisation signs the link's member in and asks for the promo, and it
        // may still run when the chest has been opened; the splash ends once it is done (onInitProcessDone).
        if (!initDone && intent?.data?.let { DeepLinkUtils.resolveType(this, it) } == DeepLinkUtils.Type.PROMO) {
            splashEndPending = autoAdvance
            showProgress()
            return
        }
        hideSplash()
        // The start brought no promo (the splash flags one in startUpDeepLink): the dashboard's queue may run.
        if (intent?.getBooleanExtra("startUpDeepLink", false) != true)
            DeepLinkEventBus.getInstance().dispatchEvent(DeepLinkEventBus.Event(DeepLinkEventBus.Event.Type.NO_DEEP_LINK), MainActivity::class.java.simpleName)
        // A later chest's end: the intent holds a running link (onNewIntent), already opened, and the screen it opened stays.
        if (startSplashEnded) return
        startSplashEnded = true
        // The start's promo link: its promo, cached by the splash's sign-in, runs now; another link opens as it would later.
        intent?.data?.let { if (DeepLinkUtils.resolveType(this, it) == DeepLinkUtils.Type.PROMO) mainActivityPresenter.onPromoDeepLinkDetected(it) else openLink(it) }
        if (autoAdvance) showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD)
    }

    override fun showChestBonusCard() {
        refreshDashboard()
    }

    /** The chest's daily cash is counted on the dashboard once it is refreshed. */
    override fun onChestLoot(dailyCash: Int) {
        Timber.tag(TAG).d("Chest loot: %d daily cash", dailyCash)
    }

    /** The splash's initialisation starts again from the launch intent. */
    override fun retry() {
        initDone = false
        navView.splashAnimation.setDeepLinkIntent(intent, true)
    }

    /** The splash's initialisation is done; a splash end that waited for it goes on. */
    override fun onInitProcessDone() {
        initDone = true
        splashEndPending?.let {
            splashEndPending = null
            hideProgress()
            finishSplash(it)
        }
    }

    // ---- bars, tabs, toolbar, drawer ----

    override fun showBottomBar() = onMain {
        navView.llBottomSliderViewContainer.visibility = View.VISIBLE
    }

    override fun hideBottomBar() = onMain {
        navView.llBottomSliderViewContainer.visibility = View.GONE
    }

    override fun showTabs() {
        showBottomBar()
    }

    override fun hideTabs() {
        hideBottomBar()
    }

    override fun showSubscreen() {
        showTabs()
    }

    override fun setTabIndex(position: Int) {
        currentScreenName = if (position == 0) TAG_DASHBOARD else currentScreenName
    }

    override fun setNavVisible(visible: Boolean) = onMain {
        navView.navBar.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) showBottomBar() else hideBottomBar()
    }

    /**
     * The authentication forms ask for the toolbar with true once they are done (a member signed in
     * or registered; a first step of two hands its value on instead): their dialog completes, so the
     * user's state is read again, and closes.
     */
    override fun setToolbarVisible(visible: Boolean) = onMain {
        showNavBar(visible)
        val dialog = formDialog
        if (visible && dialog != null) {
            formDialog = null
            dialog.listener?.onComplete(true)
            dialog.close()
        }
    }

    private fun showNavBar(visible: Boolean) {
        navView.navBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The dashboard asks the drawer away (false) when a path's notification, an error or a reload
     * comes, and back (true) only for the grand prize and looping paths: it closes, and stays
     * locked closed only while navigation is off (setNavigationEnabled), so a member's menu still
     * opens after the dashboard's queue has run.
     */
    override fun setDrawerEnabled(enabled: Boolean) = onMain {
        val drawer = navView.hamburgerMenu.drawer
        if (!enabled) drawer.closeDrawers()
        drawer.setDrawerLockMode(
            if (enabled || navigationEnabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    override fun setNavigationEnabled(enable: Boolean) = onMain {
        navigationEnabled = enable
        navView.navBar.enableNavBarButtons(enable)
        setDrawerEnabled(enable)
    }

    /**
     * The app wall's sub screen (SubscreenController-APPWALL hands its screen's header and the app-load's base url):
     * AppWallFragment with the header's colours and its hero images under the base url.
     */
    override fun updateHeader(header: ScreenHeader?, title: String) {
        val args = Bundle().apply {
            putString("top_color", header?.get_background_color_top())
            putString("middle_color", header?.get_background_color_middle())
            putString("bottom_color", header?.get_background_color_bottom())
            putString("baseUrl", title)
            putStringArrayList("images", header?.get_images()?.let { ArrayList(it) })
        }
        navigateToScreen(TAG_APP_WALL, args)
    }

    override fun setScreenHeader(screenHeader: ScreenHeader?, backgroundColor: String?) {
        showNavBar(screenHeader != null)
    }

    override fun showTitle(title: String) = onMain {
        this.title = title
    }

    override fun setBadge(count: Int) = onMain {
        navView.navBar.setOverlayTokens(count.toLong())
    }

    override fun setScreenOrientation(orientation: Int) = onMain {
        requestedOrientation = orientation
    }

    override fun getStarBurstView(): StarBurstRemixView? = findStarBurstView(window.decorView)

    private fun findStarBurstView(view: View): StarBurstRemixView? {
        if (view is StarBurstRemixView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                findStarBurstView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    override fun hideOverlay() = onMain {
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, TAG)
    }

    override fun showOverlay() = onMain {
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.ENABLE, TAG)
    }

    // ---- progress ----

    override fun showProgress() = onMain {
        pchAppProgressDialog.show()
    }

    override fun hideProgress() = onMain {
        pchAppProgressDialog.dismiss()
    }

    override fun showLoading() {
        showProgress()
    }

    override fun setLoadingVisible(flag: Boolean) {
        if (flag) showProgress() else hideProgress()
    }

    override fun onResumeCheck() {
        hideProgress()
    }

    override fun runAfterDelay(delayMs: Int, onFinished: () -> Unit) {
        handler.postDelayed({ onFinished() }, delayMs.toLong())
    }

    // ---- dialogs and messages ----

    override fun showToast(msg: String) = onMain {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    /**
     * The sign-in view's forgot-password link (its one caller) hands on the typed email: the forgot
     * password dialog takes it and sends the reset request.
     */
    override fun showMessageDialog(text: String?) = onMain {
        ForgotPasswordDialog(this, text ?: "") {}.show()
    }

    override fun showErrorMessage(errorMessage: String) = onMain {
        showPopup(PopupGeneric(this, errorMessage))
    }

    override fun showErrorDialog(errorMessage: String) {
        showErrorMessage(errorMessage)
    }

    /**
     * The slots lobby's tournament rules, each time its home shows: the rules page and the content's sweeps rules id,
     * kept for the rules link as openUrl keeps a card's (no popup over the lobby).
     */
    override fun showTitledDialog(title: String, text: String) {
        tournamentRulesUrl = title
        sweepsRules = text
    }

    /** The slots lobby's tournament rules page (showTitledDialog). */
    var tournamentRulesUrl: String? = null

    override fun showAlert(title: String, message: String, action: String) = onMain {
        showPopup(PopupGeneric(this, title, message, action))
    }

    override fun showPrompt(title: String?, message: String?) = onMain {
        showPopup(PopupGeneric(this, title ?: "", message ?: "", getString(R.string.ok)))
    }

    override fun showTwoButtonDialog(title: String, message: String, btnName: String) = onMain {
        showPopup(PopupGeneric(this, title, message, btnName))
    }

    override fun showSnackbar(message: String, actionMessage: String?) {
        showToast(if (actionMessage == null) message else "$message $actionMessage")
    }

    override fun showErrorDialog(errorCode: Int) = onMain {
        hideProgress()
        showPopup(PopupGeneric(this, mResourceHandler.getErrorMessage(errorCode)))
    }

    override fun showActionDialog(actionType: Int, body: String, action: () -> Unit) = onMain {
        hideProgress()
        val popup = PopupGeneric(this, mResourceHandler.getErrorMessage(actionType), "", body)
        popup.setListener { popup.dismiss(); action() }
        showPopup(popup)
    }

    override fun showError() {
        showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
    }

    override fun showNoNetwork() {
        showErrorDialog(ERRORS.NETWORK_ERROR.value)
    }

    override fun showRetry() {
        showActionDialog(ERRORS.NETWORK_ERROR.value, "RETRY") { mainActivityPresenter.onNetworkRetry() }
    }

    override fun showUpdateRequired() {
        showProgress()
    }

    override fun showVersionDialog() {
        showUpgrade(false, null)
    }

    override fun showUpgrade(mandatory: Boolean, upgradeLogic: UpgradeLogic?) = onMain {
        // The texts come from app load: the forced dialog's or the optional one's.
        val popup = if (mandatory) {
            PopupGeneric(this, upgradeLogic?.forceUpdateHeader ?: getString(R.string.app_name),
                upgradeLogic?.forceUpdateText1 ?: "", upgradeLogic?.forceUpdateBtnText ?: getString(R.string.ok))
        } else {
            PopupGeneric(this, upgradeLogic?.optionalUpdateHeader ?: getString(R.string.app_name),
                upgradeLogic?.optionalUpdateText1 ?: "", upgradeLogic?.optionalUpdateBtnText1 ?: getString(R.string.ok))
        }
        popup.setCancelable(!mandatory)
        popup.setListener {
            popup.dismiss()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + packageName)))
            if (mandatory) finish()
        }
        showPopup(popup)
    }

    override fun hideDialogs() = onMain {
        openDialog?.dismiss()
        openDialog = null
    }

    override fun hideWelcomeMessage() {
        hideDialogs()
    }

    override fun showWelcome(userName: String?) {
        setUserName(userName)
        if (!userName.isNullOrEmpty()) showToast(userName)
    }

    override fun showSetPasswordDialog(type: SetPasswordDialog.Types, title: String?, message: String?) = onMain {
        // The dialog has no close button: it closes once the password is set or its flow has ended.
        lateinit var dialog: SetPasswordDialog
        dialog = SetPasswordDialog(this, object : SetPasswordDialog.ModalListener {
            override fun onPasswordAdded(type: SetPasswordDialog.Types) {
                dialog.close()
                mainActivityPresenter.refreshUserState()
            }

            override fun onPasswordFlowFinished() {
                dialog.close()
                mainActivityPresenter.navigateToIndex(3)
            }
        })
        dialog.addPasswordType = type
        if (title != null && message != null) dialog.textPair = Pair(title, message)
        dialog.show()
    }

    override fun showValidateEmailDialog(
        type: ValidateEmailView.DialogType,
        primButtonAction: (() -> Unit)?,
        secButtonAction: (() -> Unit)?,
        cancelAction: (() -> Unit)?,
        title: String?,
        description: String?
    ) = onMain {
        // The primary action runs from the view's done button, the secondary from its resend link.
        ValidateEmailDialog(this, type, { cancelAction?.invoke() }, null, primButtonAction, secButtonAction)
            // The email (the title) is the one the dialog is about: shown, and resent to.
            .apply { sentEmail = title; pendingEmail = title }
            .show()
    }

    override fun showEmailError(email: String) {
        showValidateEmailDialog(ValidateEmailView.DialogType.VERIFY)
    }

    override fun showUserTypeDialog(title: String, message: String?, ctaButton: String, permissionType: UserTypePermission) = onMain {
        val popup = PopupGeneric(this, title, message ?: "", ctaButton)
        popup.setListener {
            popup.dismiss()
            applyUserTypePermission(permissionType)
        }
        showPopup(popup)
    }

    override fun showPermissionsDialog() {
        checkPermission(UserTypePermission.MINI_REG_PLUS)
    }

    private fun showPopup(popup: PopupGeneric) {
        openDialog?.dismiss()
        openDialog = popup
        popup.show()
    }

    override fun hideKeyboard() = onMain {
        val focused = currentFocus ?: return@onMain
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
    }

    // ---- session and permissions ----

    override fun isUserLoggedIn(): Boolean = loggedIn

    override fun isLoggedIn(): Boolean = loggedIn

    override fun isVipEnabled(): Boolean = loggedIn

    /** The user's state was read again: a member's name ("" without one), null for a guest. The toolbar and the menu follow it. */
    override fun setUserName(username: String?) {
        loggedIn = username != null
        onMain {
            navView.navBar.mPresenter?.checkInitialState()
            if (navView.hamburgerMenu.isAttachedToWindow) navView.hamburgerMenu.mPresenter.onRefresh()
        }
    }

    override fun onSessionExpired() {
        mainActivityPresenter.handleSessionExpired()
    }

    override fun resetSession() {
        mainActivityPresenter.clearSession()
    }

    /** A dialog over the dashboard closed (the slots win): the dashboard shows again. */
    override fun showLogoutDone() {
        showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD)
    }

    override fun showLoginScreen() {
        navigateToLogin(UserTypePermission.GUEST, UserTypePermission.MINI_REG_PLUS, triggerSource = RegistrationEventsUseCase.EventSource.HAMBURGER_MENU)
    }

    override fun checkPermission(permission: UserTypePermission) {
        mainActivityPresenter.applyUserPermission(permission)
    }

    override fun applyUserTypePermission(permissionType: UserTypePermission) {
        mainActivityPresenter.applyUserPermission(permissionType)
    }

    override fun navigateToLogin(
        entryTypeSilver: UserTypePermission,
        entryTypeGold: UserTypePermission,
        animateTransition: Boolean,
        isVip: Boolean,
        showUpgradeButton: Boolean,
        triggerSource: RegistrationEventsUseCase.EventSource
    ) {
        showAuthentication(entryTypeSilver, entryTypeGold, true, triggerSource)
    }

    override fun navigateToRegistration(
        entryTypeSilver: UserTypePermission,
        entryTypeGold: UserTypePermission,
        isSilverPromoCard: Boolean,
        animateTransition: Boolean,
        showUpgradeButton: Boolean,
        loginIndicator: String?,
        triggerSource: RegistrationEventsUseCase.EventSource
    ) {
        if (entryTypeSilver == UserTypePermission.GUEST) showAuthentication(entryTypeSilver, entryTypeGold, false, triggerSource)
        else showUpgrade(entryTypeSilver, entryTypeGold, animateTransition)
    }

    /**
     * A signed member below the level a path asks for: the registration upgrade (a first step of two, the mini-reg-plus
     * form, when animated); once it closes the user's state is read again and the path goes on if the level is held.
     */
    private fun showUpgrade(current: UserTypePermission, required: UserTypePermission, firstStep: Boolean) = onMain {
        formDialog = UpgradeSignedUserDialog(this, current, required, {
            mainActivityPresenter.refreshUserState()
            mainActivityPresenter.resumePendingPermission()
        }, firstStep, false, null).also { it.show() }
    }

    /** The authentication dialog, on its sign-in view or its registration form; the user's state is read again once it completes. */
    private fun showAuthentication(current: UserTypePermission, required: UserTypePermission, signIn: Boolean,
                                   triggerSource: RegistrationEventsUseCase.EventSource) = onMain {
        formDialog = UpgradeUserDialog(this, current, required, { mainActivityPresenter.refreshUserState() }, false, null, triggerSource)
            .apply { hasCurrentEmail = signIn }
            .also { it.show() }
    }

    // ---- ControllerActivity ----

    override fun logDailyCashOpen(openMethod: DailyCashLogService.OpenMethod) = onMain {
        startActivity(
            Intent(this, DailyCashActivity::class.java)
                .putExtra(DailyCashActivity.OPEN_METHOD, openMethod.methodName)
                .putExtra(DailyCashActivity.CONTENT_PATH, mainActivityPresenter.getCurrentPath()),
            // The screen loads its content when its shared-element enter transition ends.
            ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
        )
    }

    override fun refresh() {
        mainActivityPresenter.refreshAppData()
    }

    /**
     * The controllers end the current screen before their action runs (each of their paths then restores the
     * bottom bar or navigates away): the bottom bar steps aside; the main screen itself stays.
     */
    override fun finishScreen() {
        hideBottomBar()
    }

    /** A completed mission's chest: the transition screen leads in, then the splash opens the mission's chest. */
    override fun launchTreasureChestUnlock(globalMissionId: String, chestToOpenName: String?, rewardsUserLevel: String, userTypePermission: UserTypePermission) = onMain {
        startActivity(Intent(this, TreasureChestTransitionActivity::class.java).putExtra("globalMissionId", globalMissionId),
            ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        showTreasureChest(ShowTreasureChestUseCase.TreasureChestBundle(null, userTypePermission, rewardsUserLevel,
            TreasureChestCase.TREASURE_CHEST_UNLOCK_ANIMATION, 0, globalMissionId, chestToOpenName), true)
    }

    /** Leaves the app: the game in progress is ended first, then the screen closes. */
    override fun exitApp() {
        mainActivityPresenter.exitApp()
        finish()
    }

    // ---- SlotsHomeSliderListener: the slots lobby's bottom slider (its boards, live feed and Play buttons) ----

    /** The lobby shows its home: its bottom slider sits in the bottom slider container, its Play buttons play the lobby's. */
    override fun registerPlayButton(playBtn: PlayButtonInterface) {
        playButton = playBtn
        if (bottomSlider == null) {
            bottomSlider = BottomSliderView(this, playBtn).also { navView.llBottomSliderViewContainer.addView(it) }
        }
        showBottomBar()
    }

    /** The lobby's boards and live feed loaded: the slider's pages show them and its feed rows start. */
    override fun onScoreboardsReady(scoreboardInfo: ScoreboardsInfo, lifeFeedManager: LifeFeedManager?) {
        this.lifeFeedManager = lifeFeedManager
        val slider = bottomSlider ?: return
        ViewCompat.requireViewById<BottomSliderContainerLayout>(slider, R.id.bottom_slider_container).setupData(scoreboardInfo)
        val feed = ViewCompat.requireViewById<BSLifeFeedView>(slider, R.id.life_feed_view).binding
        // Each row shows its first event one interval after the previous one, then turns every three intervals.
        val interval = resources.getInteger(R.integer.base_durations).toLong()
        listOf(feed.firstScoreItem, feed.secondScoreItem, feed.thirdScoreItem).forEachIndexed { i, row ->
            row.stopTimer()
            row.startFeed(lifeFeedManager, Date(System.currentTimeMillis() + interval * (i + 1)), interval * 3)
        }
    }

    override fun onAppIdCheckDone() {
        hideProgress()
    }

    /** The lobby went away: its slider and the feed's turns go with it. */
    override fun onPageHidden() {
        playButton = null
        bottomSlider?.let { slider ->
            val feed = ViewCompat.requireViewById<BSLifeFeedView>(slider, R.id.life_feed_view).binding
            listOf(feed.firstScoreItem, feed.secondScoreItem, feed.thirdScoreItem).forEach { it.stopTimer() }
            navView.llBottomSliderViewContainer.removeView(slider)
        }
        bottomSlider = null
    }

    /** The lobby's slider is pulled open this far: the slider's black mask darkens the lobby behind it as much. */
    override fun onSwipeFraction(swipeFraction: Float) {
        navView.sliderBlackMask.visibility = if (swipeFraction > 0f) View.VISIBLE else View.GONE
        navView.sliderBlackMask.alpha = swipeFraction
    }

    private var playButton: PlayButtonInterface? = null
    private var lifeFeedManager: LifeFeedManager? = null
    private var bottomSlider: BottomSliderView? = null

    /** The splash found a guest: the screen counts the user as signed out. */
    override fun onGuestUser() {
        loggedIn = false
    }

    /** The splash found a registered user: the screen counts the user as signed in. */
    override fun onRegisteredUser() {
        loggedIn = true
    }

    // ---- HamburgerMenu.OptionsListener: the menu's taps ----

    /** A menu item was tapped: the drawer closes and the item's link runs. */
    override fun onActionSelected(action: Action) {
        navView.hamburgerMenu.drawer.closeDrawers()
        mainActivityPresenter.handleAction(action)
    }

    /** The menu's secret spot (Jalla Lor) was tapped. */
    override fun onJallaLorClicked() {
        startActivity(Intent(this, JallaLorActivity::class.java))
    }

    /** The header's sign button was tapped: a member signs out, a guest is asked to sign in. */
    override fun onSignButtonClicked() {
        if (loggedIn) mainActivityPresenter.logoutUser() else showLoginScreen()
    }

    /** The sound item's tap was logged (the presenter's closeMenu): the drawer closes. */
    override fun onMenuItemClicked() {
        navView.hamburgerMenu.drawer.closeDrawers()
    }

    override fun onMenuOpened() {
        hideKeyboard()
    }

    override fun onMenuClosed() {
    }

    // ---- NavBar.NavBarContextHandler and DropDownModalListener: the nav bar's drop downs ----

    /** A drop down opens over the screen, in the container around the screens' one, and back closes it. */
    override fun showDropDown(tag: String, bundle: Bundle?) {
        loadFragment(R.id.fragment_container, currentScreenName, tag, true, bundle)
    }

    override fun clearDropDown() {
        if (currentFragment() != null) supportFragmentManager.popBackStack()
    }

    override fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** A drop down starts coming in (showCounter): the token award's counter shows over the nav bar, as it does over the award screen. */
    override fun onAnimationStarted(data: String?, isOpening: Boolean) {
        if (isOpening && data == TAG_TOKEN_AWARDED) findViewById<ToolbarOverlay>(R.id.toolbar_overlay)?.show()
    }

    /**
     * A drop down's animation ended: true after it opened (the drop downs and their presenters report the open's
     * end so), false after it closed; once closed, the nav bar clears it and opens what it queued meanwhile.
     */
    override fun onAnimationFinished(tag: String?, name: String?, opened: Boolean, stillOneActive: Boolean) {
        if (!opened) navView.navBar.onDropDownDismissed(tag, name, false, false)
    }

    /** A drop down a queued path opened (it names the path) has closed: the path goes on to its next action. */
    override fun onDismissed(tag: String?) {
        if (tag != null) mainActivityPresenter.navigateToIndex(3)
    }

    /** The drop down was pushed up (a drag, its collapse button): the nav bar closes it, as a dismiss request does. */
    override fun onExpandedChanged(isExpanded: Boolean) {
        if (!isExpanded) navView.navBar.dismissModal(false)
    }

    override fun onDismissRequested() {
        navView.navBar.dismissModal(false)
    }

    // ---- TokenAwardedFragment.AnimationController: the token award's counter in the nav bar ----

    override fun animateBottomBar(visibility: Int, delay: Long, duration: Long) {
        findViewById<ToolbarOverlay>(R.id.toolbar_overlay)?.animateCounter(visibility, delay, duration)
    }

    /** The award's animation ended: the counter's icon closes. */
    override fun onTokenAnimationFinished() {
        findViewById<ToolbarOverlay>(R.id.toolbar_overlay)?.playIconClosing()
    }

    companion object {
        private const val TAG = "MainActivity"

        /** Where the screens of the content paths are shown. */
        val FRAGMENT_CONTAINER = R.id.mainContentCL

        const val TAG_DASHBOARD = "DashboardFragment"
        const val TAG_TILES_SUBSCREEN = "TilesSubscreenFragment"
        const val TAG_SLOTS_HOME = "SlotsHomePageFragment"
        const val TAG_DEV_TOOLS = "DevToolsFragment"
        const val TAG_TOKEN_AWARDED = "DROP_DOWN_TOKEN_AWARDED"
        const val TAG_IW_GAME = "GAME_FRAGMENT_IW_GAMES"
        const val TAG_SCRATCH_GAME = "GAME_FRAGMENT_SCRATCH_GAMES"
        const val TAG_FULL_SCREEN_SWEEP = "FullScreenSweepFragment"
        const val TAG_APP_WALL = "AppWallFragment"

        /** The screens SubscreenController opens, by its action's key (the action name's second token). */
        private val SUB_SCREEN_KEYS = mapOf(TAG_APP_WALL to "APPWALL", TAG_SLOTS_HOME to "SLOTS", TAG_FULL_SCREEN_SWEEP to "FSSweeps")

        const val DROP_DOWN_WELCOME_TOKENS = "DROP_DOWN_WELCOME_TOKENS"
        const val DROP_DOWN_GENERIC = "DROP_DOWN_USER_LEVEL_UP"

        const val ARG_SCREEN_NAME = "screenName"
        const val ARG_QUERY_PARAMS = "queryParams"
        const val ARG_DIALOG_TAG = "dialogTag"
        const val ARG_AUTOMATIC_CLOSE = "automaticClose"
        const val ARG_OPEN_VERIFY_EMAIL = "openVerifyEmailAfterSuccess"
        const val ARG_TOKEN_AWARD_AMOUNT = "tokenAwardAmount"
        const val ARG_TITLED_DIALOG = "titledDialog"
        const val ARG_OFFER_WALL_AGENT = "offerWallAgentId"
        const val ARG_VIP_SUBSCREEN_TYPE = "vipSubScreenType"
        const val ARG_CAROUSEL_TYPE = "carouselType"
        const val ARG_CAROUSEL_ITEMS = "carouselItems"

        private const val PLAY_STORE_URL = "market://details?id="
        private const val REQUEST_OFFER_WALL = 816
    }
}
