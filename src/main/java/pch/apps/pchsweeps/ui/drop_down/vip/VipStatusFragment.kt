/*
 * A drop-down fragment that shows the user's VIP status: a badge, a progress ring, a title, a
 * scrollable body and three clickable views. onCreate reads its flags and user details from the
 * arguments. onActivityCreated hands autoDismiss and notifyRequired to the presenter, which later
 * calls back through the VipStatusView methods. When the out animation ends, the content height is
 * pinned and a status load is requested. showVipPopUp then fills the views and calls
 * presenter.show(). If autoDismiss is set, the end of an acceleration or deceleration animation,
 * or hideBadge, posts dismissRunnable after autoDismissDelay. contentBinding is non-null only from
 * setupContent until onDestroyView.
 */
package pch.apps.pchsweeps.ui.drop_down.vip

import android.animation.Animator
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import app.dispatch2.SwitchRunnable

import javax.inject.Inject

import app.ui.listeners.LayoutChangeListener
import app.ui.listeners.VipStatusClickListener

import pch.apps.libraries.ui.common.UserBadgeData
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.VipStatusBinding
import pch.apps.pchsweeps.mvp.model.vip.StatusAnimationType
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.DropDownPresenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.vip.BadgeStateImpl
import pch.apps.pchsweeps.mvp.presenter.drop_down.vip.PopUpImpl
import pch.apps.pchsweeps.mvp.presenter.drop_down.vip.VipStatusPresenter
import pch.apps.pchsweeps.mvp.view.drop_down.VipStatusView
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener
import pch.apps.pchsweeps.ui.drop_down.DropDownFragment
import pch.apps.pchsweeps.ui.drop_down.vip.progress_view.CustomerProgressView
import pch.apps.pchsweeps.ui.ktx.fragmentError
import pch.apps.pchsweeps.ui.ktx.fragmentErrorWithOption

import timber.log.Timber

class VipStatusFragment : DropDownFragment<VipStatusView>(), VipStatusView {

    companion object {
        /**
         * Passed as the colour argument of UserBadgeData for the four named badge statuses; the
         * fallback badge uses userLevelColor instead.
         */
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var presenter: VipStatusPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler

    var webViewDialog: GenericWebViewDialog? = null
    /**
     * Delay in milliseconds given to every postDelayed of dismissRunnable; the presenter sets it
     * through setRemainingTime, and it is 0 until then.
     */
    var autoDismissDelay: Long = 0

    /**
     * Gates all three places that schedule dismissRunnable; it is read from the arguments and
     * cleared by onStatusClosed.
     */
    var autoDismiss = false

    /**
     * Assigned in setupContent and nulled at the end of onDestroyView, so every !! access here
     * relies on being called between those two points.
     */
    var contentBinding: VipStatusBinding? = null
    lateinit var layoutChangeListener: LayoutChangeListener
    lateinit var dismissRunnable: SwitchRunnable
    lateinit var handler: Handler
    var actionUrl: String? = null
    var queueKey: String? = null
    var notifyRequired = false

    /**
     * showVipPopUp resets this to false before calling updateBadgeView, which picks the icon and
     * the scroll view's visibility from it.
     */
    var showUserBadge = false

    var userInitials: String? = null
    @ColorInt
    var userLevelColor: Int = 0


    override fun getPresenter(): Presenter<VipStatusView> {
        return presenter
    }

    override fun createPresenter(): DropDownPresenter<*> {
        return presenter
    }

    override fun setComponent(component: FragmentInjectorComponent) {
        component.injectVipStatusFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler()
        dismissRunnable = SwitchRunnable(this, 16)
        // Bundle.getBoolean returns false for a missing key, so autoDismiss also stays false when
        // the arguments exist but lack the flag.
        autoDismiss = false

        arguments?.run {
            autoDismiss = this.getBoolean("pch.apps.pchsweeps.ui.drop_down.vip.auto_dismiss")
            notifyRequired = this.getBoolean("pch.apps.pchsweeps.ui.drop_down.vip.notify_required")
            // A missing colour key yields 0, and missing initials or queue keys yield null.
            userLevelColor = this.getInt("pch.apps.pchsweeps.ui.drop_down.vip.user_level_color")
            userInitials = this.getString("pch.apps.pchsweeps.ui.drop_down.vip.user_initials")
            queueKey = this.getString("pch.apps.pchsweeps.ui.drop_down.vip.queue")
        }
    }

    override fun setRemainingTime(advertisingTime: Long) {
        autoDismissDelay = advertisingTime
    }


    override fun getMvpView(): VipStatusView = this

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate, so the presenter receives the values already read from the
        // arguments.
        presenter.init2(autoDismiss, notifyRequired)
    }

    override fun setupContent(inflater: LayoutInflater, contentLayout: FrameLayout) {
        // Inflated with attachToParent false and then added explicitly, so the binding's root
        // becomes a child of contentLayout exactly once.
        val binding = VipStatusBinding.inflate(inflater, contentLayout, false)
        contentLayout.addView(binding.root)
        this.contentBinding = binding

        // Each of the three views gets its own listener, built with this fragment and a distinct
        // integer.
        binding.firstButton.setOnClickListener(VipStatusClickListener(this, 0))
        binding.secondButton.setOnClickListener(VipStatusClickListener(this, 1))
        binding.vipIcon.setOnClickListener(VipStatusClickListener(this, 2))
    }

    override fun isScrollEnabled(): Boolean = true



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutChangeListener = LayoutChangeListener(this)
        // The same listener instance is kept in a field so that onDestroyView can remove it.
        contentBinding!!.contentLayout.addOnLayoutChangeListener(layoutChangeListener)

        // Both animation ends schedule the same dismissRunnable after autoDismissDelay, and only
        // while autoDismiss is true.
        contentBinding!!.progressView.setOnAnimationListener(object : CustomerProgressView.OnAnimationListener {
            override fun onDecelerationEnd() {
                Timber.d("onDecelerationAnimationComplete")
                if (autoDismiss) {
                    handler.postDelayed(dismissRunnable, autoDismissDelay)
                }
            }


            override fun onAccelerationEnd() {
                Timber.d("onAccelerationAnimationComplete")
                if (autoDismiss) {
                    handler.postDelayed(dismissRunnable, autoDismissDelay)
                }
            }
        })

        // SRC_ATOP tints only the drawable's painted pixels; each background is null-checked
        // because a button may have none.
        val buttonRippleColor = ContextCompat.getColor(context!!, R.color.vip_close_button_tint)
        if (contentBinding!!.secondButton.background != null) {
            contentBinding!!.secondButton.background.setColorFilter(buttonRippleColor, PorterDuff.Mode.SRC_ATOP)
        }
        if (contentBinding!!.firstButton.background != null) {
            contentBinding!!.firstButton.background.setColorFilter(buttonRippleColor, PorterDuff.Mode.SRC_ATOP)
        }

    }

    override fun onDestroyView() {
        // Listeners are detached, the dialog is dismissed and pending dismiss callbacks are
        // removed before the binding is dropped, so no callback reaches a nulled binding.
        contentBinding!!.progressView.setOnClickListener(null)
        contentBinding!!.progressView.setOnAnimationListener(null)
        contentBinding!!.contentLayout.removeOnLayoutChangeListener(layoutChangeListener)
        contentBinding!!.scrollView.onDestroyView()

        webViewDialog?.run {
            this.dismissDialog()
            webViewDialog = null
        }

        handler.removeCallbacks(dismissRunnable)
        contentBinding = null
        super.onDestroyView()
    }

    override fun onStatusClosed() {
        // Stops later animation ends and hideBadge from scheduling a dismiss; a runnable that is
        // already posted stays queued.
        autoDismiss = false
    }

    override fun hideBadge() {
        if (autoDismiss) {
            handler.postDelayed(dismissRunnable, autoDismissDelay)
        }

    }

    override fun onShown() {
        /* NO-OP */
    }


    override fun onVisibilityChanged(visible: Boolean, animation: Animator?) {
    }

    override fun createInAnimator(): Animator {
        // The in and out animators both last 600 ms and differ only in the boolean flag.
        return createScrollAnimator(600L, false)
    }

    override fun createOutAnimator(): Animator {
        val animator = createScrollAnimator(600L, true)
        animator.addListener(object : SimpleEndAnimatorListener() {
            // Runs once the out animation finishes: the scaled view's current height becomes its
            // fixed layout height, and only then is the status load requested.
            override fun onAnimationFinished(animation: Animator) {


                contentBinding!!.apply {
                    // pin the content view to its current height
                    val height = backgroundView.binding.scaledView.height
                    val params = backgroundView.binding.scaledView.layoutParams as RelativeLayout.LayoutParams
                    params.height = height
                    backgroundView.binding.scaledView.layoutParams = params

                    presenter.loadStatus()
                }
            }
        })
        return animator
    }

    override fun showErrorDialog(errorId: Int) {
        // fragmentError can return null, in which case no popup is shown.
        fragmentError(resourceHandler, errorId)?.run {
            this.popup.show()
        }
    }

    override fun showActionDialog(messageId: Int, positive: String, okButtonAction: () -> Unit) {
        fragmentErrorWithOption(resourceHandler,
                messageId,
                positive,
                okButtonAction)?.run {
            this.popup.show()
        }
    }

    override fun showVipPopUp(popUp: PopUpImpl, badgeStatus: BadgeStateImpl) {
        contentBinding!!.backgroundView.binding.run {
            // The three edge views are enabled or disabled together from popUp.visible, which also
            // picks the title colour below.
            this.top.isEnabled = popUp.visible
            this.side.isEnabled = popUp.visible
            this.bottom.isEnabled = popUp.visible
        }

        var progressRingAlpha: Int
        val userBadgeData: UserBadgeData

        // The four named statuses get their own drawable, empty initials, DEFAULT_VALUE and
        // NO_ALPHA_VALUE; for example, STAR gives badge_star, "", 0 and "STAR". Any other status,
        // including AVERAGE, falls to the else branch.
        when (badgeStatus.badgeStatus) {
            VipBadgeStatus.VIP_ELITE -> {
                userBadgeData = UserBadgeData(R.drawable.badge_vip_elite, "", DEFAULT_VALUE, VipBadgeStatus.VIP_ELITE.name)
                progressRingAlpha = resources.getInteger(R.integer.NO_ALPHA_VALUE)
            }
            VipBadgeStatus.VIP -> {
                userBadgeData = UserBadgeData(R.drawable.badge_vip, "", DEFAULT_VALUE, VipBadgeStatus.VIP.name)
                progressRingAlpha = resources.getInteger(R.integer.NO_ALPHA_VALUE)
            }
            VipBadgeStatus.STAR -> {
                userBadgeData = UserBadgeData(R.drawable.badge_star, "", DEFAULT_VALUE, VipBadgeStatus.STAR.name)
                progressRingAlpha = resources.getInteger(R.integer.NO_ALPHA_VALUE)
            }
            VipBadgeStatus.SUPER_STAR -> {
                userBadgeData = UserBadgeData(R.drawable.badge_super_star, "", DEFAULT_VALUE, VipBadgeStatus.SUPER_STAR.name)
                progressRingAlpha = resources.getInteger(R.integer.NO_ALPHA_VALUE)
            }
            else -> {
                // Shows the empty badge filled with the user's initials and level colour, and
                // gives the ring MAX_ALPHA_VALUE instead of NO_ALPHA_VALUE.
                userBadgeData = UserBadgeData(R.drawable.badge_empty, userInitials ?: "", userLevelColor, VipBadgeStatus.AVERAGE.name)
                progressRingAlpha = resources.getInteger(R.integer.MAX_ALPHA_VALUE)
            }
        }

        contentBinding!!.progressView.run {
            // The ring takes the presenter's progress value as given, while the indicator's
            // maximum is fixed at 100.
            this.binding.progressRing.setCurrentProgress(badgeStatus.progress)
            this.binding.progressRing.setRingAlpha(progressRingAlpha)
            this.binding.progressIndicator.maxProgress = 100
            // The status badge reports to the progress view that owns it.
            this.binding.statusBadge.customerProgressListener = this
            this.binding.statusBadge.setUpBadge(userBadgeData)
        }

        contentBinding!!.statusText.text = popUp.title
        contentBinding!!.statusText.setTextColor(if (popUp.visible) ContextCompat.getColor(context!!, R.color.vip_status_text_enabled) else ContextCompat.getColor(context!!, R.color.vip_status_text_disabled))
        contentBinding!!.scrollView.setText(popUp.body)


        // Resetting the flag means each pop-up starts with the default icon and a hidden scroll
        // view.
        showUserBadge = false
        updateBadgeView()

        actionUrl = popUp.actionUrl
        // presenter.show() is called only after every view has been filled and actionUrl has been
        // stored.
        presenter.show()
    }

    override fun animateStatus(animationType: StatusAnimationType, currentPosition: Int, progressAfter: Int) {
        // When this animation ends, the onAccelerationEnd callback registered in onViewCreated may
        // schedule the auto-dismiss.
        contentBinding!!.progressView.runAccelerationAnimation(animationType, currentPosition, progressAfter)
    }

    fun updateBadgeView() {

        // When showUserBadge is true, the badge icon is shown together with the visible scroll
        // view; when false, the default icon is shown and the scroll view is GONE, so it takes no
        // layout space.
        val icon = if (showUserBadge) R.drawable.ic_vip_badge else R.drawable.ic_vip_default
        val iconDrawable: Drawable? = ContextCompat.getDrawable(context!!, icon)
        contentBinding!!.vipIcon.setImageDrawable(iconDrawable)
        contentBinding!!.scrollView.visibility = if (showUserBadge) View.VISIBLE else View.GONE
    }

    /**
     * When this animation ends, onDecelerationEnd may schedule the auto-dismiss, the same as after
     * acceleration.
     */
    override fun animateStatusChange(statusAnimationType: StatusAnimationType, currentStatus: Int, endStatus: Int) {
        // userInitials falls back to an empty string if it was absent from the arguments.
        contentBinding!!.progressView.runDecelerationAnimation(statusAnimationType,
                currentStatus,
                endStatus,
                userInitials ?: "",
                userLevelColor)
    }

}
