/*
 * Shows an app bar whose toolbar holds a swappable content view (guest or rewards), shows user
 * level and VIP state on its icons, and opens and closes drop-down fragments from those icons. On
 * attach it finds the hosting Activity and hands itself to an inner Dagger injector, and the
 * presenter then drives it through the NavBarView callbacks. A drop-down passes through
 * openDropDown, dismissModal and onDropDownDismissed: one tag is active at a time, a request for a
 * different tag is queued while the open one closes, and the queued one opens once the dismissal
 * is reported. Requested icon visibility is kept in a map and reapplied whenever new toolbar
 * content is attached. The component key survives recreation through Icepick state.
 */
package pch.apps.pchsweeps.ui.common

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout
import pch.apps.pchsweeps.R

import icepick.Icepick
import icepick.State

import app.ui.listeners3.ToolbarClickListener

import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.HamburgerMenuViewBinding
import pch.apps.pchsweeps.databinding.NavBarComponentBinding
import pch.apps.pchsweeps.databinding.ViewToolbarOverlayBinding
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.nav_bar.NavBarPresenter
import pch.apps.pchsweeps.mvp.presenter.nav_bar.VipStatus
import pch.apps.pchsweeps.mvp.view.nav_bar.NavBarView
import pch.apps.pchsweeps.ui.HeaderView
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.drop_down.tokens.TokenAwardedFragment
import pch.apps.pchsweeps.ui.drop_down.vip.VipStatusFragment
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.ui.toolbar.BackgroundColorToggler
import pch.apps.pchsweeps.ui.toolbar.ToolbarOverlay
import pch.apps.pchsweeps.ui.toolbar.content.GuestToolbarContent
import pch.apps.pchsweeps.ui.toolbar.content.RewardsToolbarContent
import pch.apps.pchsweeps.ui.toolbar.content.ToolbarContent
import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon

import timber.log.Timber

class NavBar(context: Context, attrs: AttributeSet) : AppBarLayout(context, attrs), NavBarView, LifeCycleView {

    interface DashBoardLoaderHandler

    //inject the views.
    private val injector = DaggerNavBarInjector()

    //subviews of navbar we need
    private val binding = NavBarComponentBinding.inflate(LayoutInflater.from(context), this)

    val header: HeaderView
        get() = binding.header

    fun setOverlayTokens(tokenCount: Long) {
        binding.toolbarOverlay.setValue(tokenCount)
    }

    /**
     * Null until showLoginButton or hideBadge creates toolbar content.
     */
    val tokenView: TokenIcon? get() = toolbarContent?.tokenIcon

    val tokenLockAnimator: Animator? get() = toolbarContent?.tokenLockAnimation

    val toolbar: Toolbar
        get() = binding.toolbar
    /**
     * Written and read by the generated Icepick class and by the injector as the component key, so
     * it survives view recreation.
     */
    @JvmField
    @State
    var mComponentKey: String? = null
    var toolbarContent: ToolbarContent? = null
    /**
     * Tag of the open drop-down, or null when none is open; a request for a different tag is held
     * in the three queued fields until onDropDownDismissed replays it.
     */
    private var activeDropDownTag: String? = null
    private var queuedDropDownTag: String? = null
    private var queuedBundle: Bundle? = null
    private var queuedColorToggler: BackgroundColorToggler? = null
    lateinit var mResourceHandler: ResourceHandler
    var mPresenter: NavBarPresenter? = null

    val vipStatus: VipStatus? get() = mPresenter?.getVipStatus()

    @JvmField
    var contextHandler: NavBarContextHandler? = null

    @JvmField
    var drawerHandler: DrawerHandler? = null
    @JvmField
    var tokenAnimationListener: TokenAwardedFragment.AnimationListener? = null
    @JvmField
    var animationDismissHandler: AnimationDismissHandler? = null
    /**
     * Icon types never passed to showIcon have no entry and resolve to GONE.
     */
    private val iconStatuses = mutableMapOf<IconType, IconStatus>()

    // LifeCycleView conformance methods

    override fun onSaveInstanceState(): Parcelable {
        // Icepick puts the superclass state and mComponentKey together into one bundle, which
        // onRestoreInstanceState unpacks in reverse.
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
    }

    override fun onStart() {
        // The overlay has nothing to start; it resumes in onResume.
    }

    override fun onStop() {
        binding.toolbarOverlay.onStop()
    }

    override fun onPause() {
        binding.toolbarOverlay.onPause()
    }

    override fun onResume() {
        binding.toolbarOverlay.paused = false
    }

    override fun onDestroy() {
        binding.toolbarOverlay.onDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The unwrapped context must be an Activity implementing ComponentExposer, or this cast
        // throws.
        val componentExposer = unwrapActivity(context) as ComponentExposer
        val componentKey = componentExposer.getComponentKey()
        injector.attachView(this, componentKey)
        // Runs after attachView so that a presenter set during injection can push its initial
        // state.
        mPresenter?.checkInitialState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        injector.detachView()
    }

    // NavBarView conformance methods
    override fun updateUserInfo(level: String, userInitials: String, vipStatus: VipBadgeStatus, showGoldHorseShoe: Boolean) {
        // Posting defers the icon updates to the view's UI thread after the current message.
        post {
            val userLevelColor: Int = resolveUserLevelColor(unwrapActivity(context), level)
            val icon = toolbarContent?.userLevelIcon?.also {
                it.setLevel(level)
                it.setLevelTextColor(ColorStateList.valueOf(userLevelColor))
            }
            val statusIcon = toolbarContent?.statusIcon?.apply {
                badgeStatus = vipStatus
                setInitials(userInitials)
            }
            // The horseshoe and the colour filter are applied only when the current content has
            // both a level icon and a status icon.
            if (icon != null && statusIcon != null) {
                icon.setGoldHorseShoe(showGoldHorseShoe)
                statusIcon.setColorFilter(userLevelColor)
            }
        }
    }

    override fun showErrorDialog(errorCode: Int) {
        viewError(mResourceHandler, errorCode).popup.apply {
            show()
        }
    }

    override fun showActionDialog(messageResId: Int, optionLabel: String, callback: () -> Unit) {
        viewErrorWithOption(mResourceHandler, messageResId, optionLabel, callback).popup.apply {
            show()
        }
    }

    override fun updateGuestInfo(
        initials: String,
        level: String,
        queue: String?,
        showVipDropDown: Boolean,
        isVipEvaluationRequired: Boolean
    ) {
        // Shadows the view's context with the unwrapped Activity, which may be null.
        val context = unwrapActivity(context)
        val userLevelColor: Int = resolveUserLevelColor(context, level)
        val key = VipStatusFragment.DEFAULT_VALUE

        val args = Bundle()
        args.putBoolean("pch.apps.pchsweeps.ui.drop_down.vip.auto_dismiss", showVipDropDown)
        args.putBoolean("pch.apps.pchsweeps.ui.drop_down.vip.notify_required", isVipEvaluationRequired)
        args.putInt("pch.apps.pchsweeps.ui.drop_down.vip.user_level_color", userLevelColor)
        args.putString("pch.apps.pchsweeps.ui.drop_down.vip.user_initials", initials)
        args.putString("pch.apps.pchsweeps.ui.drop_down.vip.queue", queue)
        // Opens only when a status icon exists and its icons are enabled, so nothing opens while
        // enableNavBarButtons(false) is in effect.
        toolbarContent?.statusIcon?.let {
            if (toolbarContent?.iconsEnabled == true)
                openDropDown("DROP_DOWN_VIP", args, it)
        }
    }

    /**
     * Looks up a colour id by name and, when the lookup gives 0, looks up a fallback name instead,
     * then resolves the id against the given context, which must be non-null.
     */
    @ColorInt
    fun resolveUserLevelColor(context: Context?, colorName: String): Int {
        // A colour name with no resource (id 0) falls back to user_level_default.
        val colorResId = mResourceHandler.getColorId(colorName).let { colorResId ->
            if (colorResId == 0)
                mResourceHandler.getColorId(if (mPresenter != null) {
                    "user_level_default"
                } else "")
            else
                colorResId
        }
        return ContextCompat.getColor(context!!, colorResId)
    }

    override fun showVipIcon() {
        toolbarContent?.userLevelIcon?.let {
            openDropDown("DROP_DOWN_GUEST_USER_LEVEL_TAG", null, it)
        }
    }

    override fun hideVipIcon() {
        openDropDown("DROP_DOWN_USER_LEVEL", null, toolbarContent?.userLevelIcon)
    }

    override fun showSweepsMenu() {
        toolbarContent?.tokenIcon?.apply {
            openDropDown("DROP_DOWN_GUEST_TOKENS_TAG", null, this)
        }
    }

    override fun showLoginButton() {
        // The shared id lets attachToolbarContent find and remove whichever content was attached
        // before; click listeners 0 and 1 are bound to the token and level icons.
        toolbarContent = GuestToolbarContent(unwrapActivity(context)!!).also {
            it.id = R.id.no_animation_toolbar_content
            it.tokenIcon?.setOnClickListener(ToolbarClickListener(this, 0))
            it.userLevelIcon?.setOnClickListener(ToolbarClickListener(this, 1))
        }
        attachToolbarContent()
    }

    override fun hideLoginButton() {
        openDropDown("DROP_DOWN_USER_LEVEL_UP", null, toolbarContent?.userLevelIcon)
    }

    override fun hideMenu() {
        openDropDown("DROP_DOWN_TOKEN_STATUS", null, toolbarContent?.tokenIcon)
    }

    override fun showDefault() {
        openDropDown("DROP_DOWN_REWARDS", null, toolbarContent?.rewardsIcon)
    }

    override fun hideBadge() {
        // Same swap as showLoginButton but with rewards content and listener indices 2 and 3.
        toolbarContent = RewardsToolbarContent(unwrapActivity(context)!!).also {
            it.id = R.id.no_animation_toolbar_content
            it.tokenIcon?.setOnClickListener(ToolbarClickListener(this, 2))
            it.userLevelIcon?.setOnClickListener(ToolbarClickListener(this, 3))
        }
        attachToolbarContent()
    }

    override fun showMenu() {
        //no - op
    }

    // instance methods

    inner class DaggerNavBarInjector : BaseDaggerView<NavBarView, NavBar, ActivityViewInjectorComponent, ActivityInjectorComponent>() {
        override fun getComponentKey(): String? {
            return mComponentKey
        }

        override fun setComponentKey(componentKey: String?) {
            mComponentKey = componentKey
        }

        override fun getContext(): Context {
            return this@NavBar.context
        }

        override fun buildViewComponent(parentComponent: BaseComponent): ActivityViewInjectorComponent {
            return (parentComponent as ActivityInjectorComponent).getActivityViewInjector()
        }

        override fun getPresenter(): Presenter<NavBarView> {
            return mPresenter!!
        }

        override fun getMvpView(): NavBarView {
            return this@NavBar
        }

        override fun injectComponent(component: ActivityViewInjectorComponent, view: NavBar) {
            component.injectNavBar(this@NavBar)
        }
    }

    /**
     * Sizes the current content to fill the toolbar, replaces any earlier content, binds click
     * listeners 4 to 6 and reapplies the stored icon visibility.
     */
    private fun attachToolbarContent() {
        toolbarContent?.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Disabling clipping on the nav bar lets its children draw outside their own bounds.
            this@NavBar.clipChildren = false
            binding.toolbar.run {
                // Removing the view with the shared id first keeps only one content view in the
                // toolbar.
                removeView(findViewById(R.id.no_animation_toolbar_content));
                addView(this@apply)
            }
            rewardsIcon?.setOnClickListener(ToolbarClickListener(this@NavBar, 4))
            statusIcon?.setOnClickListener(ToolbarClickListener(this@NavBar, 5))
            pchIcon?.setOnClickListener(ToolbarClickListener(this@NavBar, 6))
            toolbarContent?.apply {
                // Icons not recorded by showIcon become GONE, so every fresh content view starts
                // from the recorded state.
                rewardsIcon?.visibility = getIconVisibility(IconType.REWARDS)
                statusIcon?.visibility = getIconVisibility(IconType.USER_STATUS)
                tokenIcon?.visibility = getIconVisibility(IconType.TOKEN)
                userLevelIcon?.visibility = getIconVisibility(IconType.USER_LEVEL)
                pchIcon?.visibility = getIconVisibility(IconType.PCH_ICON)
            }
        }
    }

    class IconStatus(val visibility: Int?)

    /**
     * The entry is recorded before it is applied, so the icon stays visible after a content swap;
     * PCH_ICON changes nothing now and only appears at the next attachToolbarContent.
     */
    fun showIcon(iconType: IconType) {
        iconStatuses[iconType] = IconStatus(View.VISIBLE)

        toolbarContent?.apply {
            when (iconType) {
                IconType.USER_LEVEL -> userLevelIcon?.visibility = View.VISIBLE
                IconType.USER_STATUS -> statusIcon?.visibility = View.VISIBLE
                IconType.TOKEN -> tokenIcon?.visibility = View.VISIBLE
                IconType.REWARDS -> rewardsIcon?.visibility = View.VISIBLE
                IconType.PCH_ICON -> { /*no-op*/
                }
            }
        }
    }

    fun getIconVisibility(iconType: IconType): Int {
        // For example, after showIcon(TOKEN) this returns VISIBLE for TOKEN, while REWARDS, never
        // shown, returns GONE.
        return iconStatuses.get(iconType)?.visibility ?: View.GONE
    }

    /**
     * Opens the drop down with the given tag, or closes the open drop down and queues this one when its tag differs.
     *
     * @param dropDownFragmentTag - the tag of the fragment.
     */
    fun openDropDown(dropDownFragmentTag: String, args: Bundle?, toggler: BackgroundColorToggler?) {
        // An open navigation drawer is closed first so that it does not cover the drop-down.
        drawerHandler?.let {
            val hamburgerBinding: HamburgerMenuViewBinding = it.hamburgerBinding
            if (hamburgerBinding.rootLayout.isDrawerVisible(GravityCompat.START)) {
                hamburgerBinding.rootLayout.closeDrawer(GravityCompat.START, true)
            }
        }
        // Buttons are disabled on every call; onDropDownDismissed or dismissModal(true) enables
        // them again.
        enableNavBarButtons(false)
        if (activeDropDownTag == null) {
            activeDropDownTag = dropDownFragmentTag

            // The content keeps the toggler and tag so that resetTogglers can later restore the
            // icon that opened this drop-down.
            toolbarContent?.run {
                this.toggler = toggler
                this.label = dropDownFragmentTag
            }

            contextHandler?.showDropDown(dropDownFragmentTag, args)
        } else {
            // Asking again for the open tag works as a toggle and closes it; a different tag
            // replaces any earlier queued request, since the queue holds only one entry.
            if (activeDropDownTag == dropDownFragmentTag) {
                toolbarContent?.resetTogglers()
            } else {
                queuedDropDownTag = dropDownFragmentTag
                queuedBundle = args
                queuedColorToggler = toggler
            }
            // Closing the open drop-down leads, through onDropDownDismissed, to the queued one
            // opening.
            dismissModal(false)
        }
    }

    /**
     * Acts only when the host's current fragment is a DropDown; doThrottle true enables the
     * buttons again, false keeps them disabled.
     */
    fun dismissModal(doThrottle: Boolean) {
        Timber.d("dismissModal")
        val fragment = contextHandler?.currentFragment()
        if (fragment != null && fragment is DropDown) {
            if (doThrottle) {
                enableNavBarButtons(true)
            } else {
                enableNavBarButtons(false)
            }
            val tag = fragment.tag
            // The active tag is cleared only when the closing fragment is the one openDropDown
            // recorded, so closing some other drop-down leaves it in place.
            if (tag != null && tag == activeDropDownTag) {
                activeDropDownTag = null
                toolbarContent?.resetTogglers()
            }
            if (TextUtils.equals(tag, "DROP_DOWN_TOKEN_AWARDED")) {
                if (doThrottle) {
                    // With throttling, the overlay's counter and icon are hidden and its right
                    // divider aligned to the icon's right edge before reset; without it the
                    // overlay is simply hidden.
                    val overlay: ToolbarOverlay = binding.toolbarOverlay
                    val overlayBinding: ViewToolbarOverlayBinding = overlay.binding
                    overlayBinding.counterText.alpha = 0.0f
                    val overlayIcon = overlayBinding.tokenIcon
                    overlayBinding.rightDivider.right = overlayIcon.right
                    overlayIcon.visibility = View.INVISIBLE
                    overlayBinding.counterText.visibility = View.INVISIBLE
                    overlay.reset()
                } else {
                    binding.toolbarOverlay.hide()
                }
            }
            // The drop-down closes after the overlay and toggler state are updated.
            fragment.close()
        }
    }

    /**
     * Handles a drop-down closing: on a normal close it clears the host's fragment, finishes any
     * token animation, replays the queued request or enables the buttons, notifies the dismiss
     * handler and may open the level-up drop-down; on back press it only adjusts the drawer and
     * button state.
     */
    fun onDropDownDismissed(currentTag: String?, newTag: String?, isBackPressed: Boolean, showUpgrade: Boolean) {
        if (!isBackPressed) {
            contextHandler?.clearDropDown()
            tokenAnimationListener?.onFinish()
            // Dropping the listener after onFinish means each one fires at most once.
            tokenAnimationListener = null
            if (queuedDropDownTag != null) {
                // The queued fields are emptied after replay, so a queued request opens only once.
                openDropDown(queuedDropDownTag!!, queuedBundle, queuedColorToggler); queuedDropDownTag = null; queuedBundle = null;
                queuedColorToggler = null
            } else {
                enableNavBarButtons(true)
            }
            if (animationDismissHandler != null) {
                animationDismissHandler!!.onDismissed(newTag)
            }
            // If the queued drop-down has just become active, openDropDown sees an active tag here
            // and queues the level-up instead of showing it.
            if (showUpgrade && currentTag == "DROP_DOWN_USER_LEVEL") {
                openDropDown("DROP_DOWN_USER_LEVEL_UP", null, toolbarContent?.userLevelIcon)
            }
        } else {
            // With no drawer handler only the active tag is cleared; with an open drawer the
            // drop-down is closed with buttons kept disabled.
            drawerHandler?.let {
                if (it.hamburgerBinding.rootLayout.isDrawerOpen(GravityCompat.START)) {
                    dismissModal(false)
                } else if (currentTag != "DROP_DOWN_WELCOME_TOKENS") {
                    enableNavBarButtons(true)
                }
            }
            // Cleared on every back press, whichever branch ran above.
            activeDropDownTag = null
        }
    }

    fun enableNavBarButtons(enabled: Boolean) {
        Timber.d("enableNavBarButtons %s", enabled)
        // Has no effect while there is no toolbar content.
        toolbarContent?.iconsEnabled = enabled
    }

    /**
     * Implemented by the host, which shows and clears drop-down fragments and reports the current
     * one for dismissModal.
     */
    interface NavBarContextHandler {
        fun showDropDown(tag: String, bundle: Bundle?)
        fun clearDropDown()
        fun currentFragment(): Fragment?
    }

    interface DrawerHandler {
        val hamburgerBinding: HamburgerMenuViewBinding
    }
    interface AnimationDismissHandler {
        fun onDismissed(tag: String?)
    }

    interface ViewReadyNotificationHandler

    fun setDashBoardLoaderHandler(loaderHandler: DashBoardLoaderHandler) {
    }

    fun setViewReadyNotificationHandler(viewReadyNotificationHandler: ViewReadyNotificationHandler) {}

    fun setNavBarContextHandler(navBarContextHandler: NavBarContextHandler) {
        contextHandler = navBarContextHandler
    }

    fun setDrawerHandler(drawerHandler: DrawerHandler) {
        this.drawerHandler = drawerHandler
    }

    fun setAnimationDismissHandler(animationDismissHandler: AnimationDismissHandler) {
        this.animationDismissHandler = animationDismissHandler
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun unwrapActivity(context: Context?): Context? {
            if (context == null) return null
            return if (context is ContextWrapper) {
                context as? Activity ?: unwrapActivity(context.baseContext)
            } else null
        }
    }

    enum class IconType {
        PCH_ICON, USER_STATUS, USER_LEVEL, TOKEN, REWARDS
    }

}
