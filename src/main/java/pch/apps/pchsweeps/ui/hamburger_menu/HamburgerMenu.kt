/*
 * A drawer view that inflates its drawer layout, nests the navigation content and the main
 * screen's outer content inside it, and hands those inner views out through getters. When it is
 * attached to a window, the inner injector ties it to the activity's component, and with needsInit
 * set the presenter is asked to load the config, which the presenter is expected to deliver back
 * through setMenuConfig to build the menu list. The presenter's callbacks and the drawer's open
 * and close events are passed on to optionsListener. mComponentKey survives saved state, so the
 * same component key is used after a restore.
 */
package pch.apps.pchsweeps.ui.hamburger_menu

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager

import icepick.Icepick
import icepick.State

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.ActivityMainOuterContentBinding
import pch.apps.pchsweeps.databinding.HamburgerMenuViewBinding
import pch.apps.pchsweeps.databinding.NavigationViewContentBinding
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.hamburger_menu.HamburgerMenuPresenter
import pch.apps.pchsweeps.mvp.view.hamburger_menu.HamburgerMenuView
import pch.apps.pchsweeps.mvp.view.hamburger_menu.MenuConfig
import pch.apps.pchsweeps.ui.animations.widgets.common.MyLottieAnimationView
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.common.NavBar
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestSplashView

class HamburgerMenu : FrameLayout, HamburgerMenuView {

    val hamburgerMenuBinding: HamburgerMenuViewBinding
    private val contentBinding: NavigationViewContentBinding
    private val outerContentBinding: ActivityMainOuterContentBinding

    val drawer: DrawerLayout

    /**
     * Set only when the injector's injectComponent runs. Reading it earlier throws
     * UninitializedPropertyAccessException, so the menu's taps and loadConfig depend on injection
     * having happened first.
     */
    @Inject
    lateinit var mPresenter: HamburgerMenuPresenter

    @Inject
    lateinit var mSoundPlayer: SoundPlayer
    @Inject
    lateinit var mResourceHandler: ResourceHandler

    /**
     * When this is null, presenter callbacks and drawer events are dropped without error, because
     * every call on it is a safe call.
     */
    var optionsListener: OptionsListener? = null
    /**
     * Null until setMenuConfig builds it. The sign button's click handler reads it through
     * adapter?.let, so a tap while it is null reports nothing.
     */
    internal var adapter: HamburgerMenuAdapter? = null

    var needsInit: Boolean = false

    @JvmField
    @State
    var mComponentKey: String? = null

    /**
     * This is an inner class, so it works on this view's own fields and presenter.
     */
    private val injector = DaggerHamburgerMenuInjector()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The bindings nest: the navigation content goes into this binding's contentFrame, and the
        // outer content goes into the navigation content's navigationSlideRightRlLayout.
        hamburgerMenuBinding = HamburgerMenuViewBinding.inflate(LayoutInflater.from(context), this, true)
        contentBinding = NavigationViewContentBinding.inflate(
            LayoutInflater.from(context),
            hamburgerMenuBinding.contentFrame,
            true
        )
        outerContentBinding = ActivityMainOuterContentBinding.inflate(
            LayoutInflater.from(context),
            contentBinding.navigationSlideRightRlLayout,
            true
        )

        // The listener is registered once, but it reads optionsListener each time an event fires,
        // so a listener assigned later still receives open and close events.
        hamburgerMenuBinding.rootView.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                optionsListener?.onMenuClosed()
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                optionsListener?.onMenuOpened()
            }
        })
        // This is the same object as hamburgerMenuBinding.rootView.
        drawer = hamburgerMenuBinding.rootView
    }

    override fun setMenuConfig(menuConfig: MenuConfig) {

        // The strings are resolved before the builder runs, so the click lambdas capture fixed
        // labels.
        val soundMenuLabel = resources.getString(R.string.sound)
        val devToolsTitle = resources.getString(R.string.dev_tools_title)

        adapter = HamburgerMenuAdapter.Builder(menuConfig).apply {
            setSignButtonClickListener {
                adapter?.let {
                    // The label depends on the adapter's current sign-in state: when signed in it
                    // sends the sign-out string, otherwise the sign-in string. The presenter
                    // receives the text, not the resource id.
                    mPresenter.onMenuButtonTap(context.run { getString(if (it.isSignedIn) R.string.action_sign_out else R.string.action_sign_in) })
                }
            }
            setJallaLorListener {
                mPresenter.onJallaLorTap()
            }
            // A link's row loads its link by id; the dev tools row opens the dev tools screen.
            setItemClickListener { i: Int ->
                if (i == HamburgerMenuAdapter.DEV_TOOLS_ITEM_ID) openDevTools(devToolsTitle) else mPresenter.loadMenuItem(i)
            }
            // The sound item starts from the player's current setting; its tap flips the setting,
            // its icon shows the new one, and the tap is reported with the label shown in the menu.
            enableSoundMenuItem(soundMenuLabel, mSoundPlayer.isSoundAllowed) {
                mSoundPlayer.toggle()
                // The setting is toggled before it is read back. For example, allowed=true, then
                // toggle, then isSoundAllowed=false, so setSoundOn(false) is called.
                adapter?.setSoundOn(mSoundPlayer.isSoundAllowed)
                mPresenter.onMenuItemClick(soundMenuLabel)
            }
            enableDevToolsMenuItem(devToolsTitle)
        }.build()

        // Each call gives the list a new layout manager and a new adapter, so calling it again
        // replaces the previous menu.
        hamburgerMenuBinding.menuRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@HamburgerMenu.context)
            // Inside apply, a bare `adapter` would name the RecyclerView's property, so the menu's
            // field is qualified explicitly.
            adapter = this@HamburgerMenu.adapter
        }
    }

    /** The tap is reported (the menu closes), then the main screen shows its dev tools. */
    private fun openDevTools(label: String) {
        mPresenter.onMenuItemClick(label)
        (context as MainActivityI).navigateToScreen(MainActivity.TAG_DEV_TOOLS, Bundle())
    }

    /**
     * The presenter's requests are forwarded to optionsListener, and nothing happens while it is
     * null.
     */
    override fun openJallaLor() {
        optionsListener?.onJallaLorClicked()
    }

    override fun closeMenu() {
        optionsListener?.onMenuItemClicked()
    }

    override fun signInOrOut() {
        optionsListener?.onSignButtonClicked()
    }

    fun getNavBar(): NavBar
            = contentBinding.navBar

    override fun handleAction(action: Action) {
        optionsListener?.onActionSelected(action)
    }

    fun getSplashAnimation(): TreasureChestSplashView
            = outerContentBinding.treasureChestSplash

    fun getLlBottomSliderViewContainer(): LinearLayout
            = outerContentBinding.contentLayout

    fun getMissionTransitionAnimation(): MyLottieAnimationView
            = outerContentBinding.lottieAnimation

    fun getNewBlackMask(): View
            = outerContentBinding.firstOverlayView

    fun getSliderBlackMask(): View
            = outerContentBinding.secondOverlayView

    override fun showActionDialog(messageRes: Int, optionLabel: String, callback: () -> Unit) {
        // A new popup is built and shown on every call.
        viewErrorWithOption(mResourceHandler, messageRes, optionLabel, callback).popup.show()
    }

    override fun showErrorDialog(errorCode: Int) {
        viewError(mResourceHandler, errorCode).popup.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The context must implement ComponentExposer. This call is paired with detachView in
        // onDetachedFromWindow, so each window attach binds the view again.
        injector.attachView(this, (context as ComponentExposer).getComponentKey())
        // needsInit comes from the NavigationView's attribute: with it the menu loads its config.
        if (needsInit)
            mPresenter.loadConfig()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        injector.detachView()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Icepick fills mComponentKey from the bundle and returns the nested parent state, which
        // is then passed on to FrameLayout.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The parent's state is wrapped together with mComponentKey.
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    /**
     * This is the host's hook for everything the menu does. Each method is called only from the
     * forwarding overrides or from the drawer listener.
     */
    interface OptionsListener {
        fun onJallaLorClicked(): Unit
        fun onSignButtonClicked(): Unit
        fun onActionSelected(action: Action): Unit
        fun onMenuItemClicked(): Unit
        fun onMenuOpened(): Unit
        fun onMenuClosed(): Unit
    }

    inner class DaggerHamburgerMenuInjector : BaseDaggerView<HamburgerMenuView, HamburgerMenu, ActivityViewInjectorComponent, ActivityInjectorComponent>() {

        override fun getMvpView(): HamburgerMenuView = this@HamburgerMenu

        override fun getContext(): Context = this@HamburgerMenu.context

        override fun setComponentKey(componentKey: String?) {
            // The key is stored in the outer @State field, so it persists through save and
            // restore.
            mComponentKey = componentKey
        }

        override fun getComponentKey(): String? = mComponentKey

        override fun buildViewComponent(component: BaseComponent): ActivityViewInjectorComponent
                = (component as ActivityInjectorComponent).getActivityViewInjector()

        /**
         * The view parameter is not used.
         */
        override fun injectComponent(component: ActivityViewInjectorComponent, view: HamburgerMenu) {
            component.injectHamburgerMenu(this@HamburgerMenu)
        }

        override fun getPresenter(): Presenter<HamburgerMenuView>
                = mPresenter
    }
}
