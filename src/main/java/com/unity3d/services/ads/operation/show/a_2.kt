/*
 * Packs a branch code and two captured values into one Runnable, so many unrelated UI and
 * presenter actions can be posted through a single class. The constructor stores the code and the
 * values. Each time run is called, it switches on the code, casts the two values to the types that
 * branch needs, and performs that action. The values are never cleared, so a posted instance can
 * run again with the same effect. The actions include sizing and attaching dialog content, moving
 * and animating views, wiring a dashboard list, starting a presenter subscription and disabling an
 * ad button.
 */
package com.unity3d.services.ads.operation.show

import android.graphics.Color
import android.graphics.PointF
import android.os.Handler
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.applovin.exoplayer2.callbacks.m

import pch.apps.libraries.ui.widgets.animations.AnimationFactory
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.FragmentDashboardBinding
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase
import pch.apps.pchsweeps.mvp.presenter.slot_machines.PresenterCallback
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotsHomePagePresenterImpl
import pch.apps.pchsweeps.mvp.view.drop_down.UserLevelUpDropDownView
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardAnimation
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment
import pch.apps.pchsweeps.ui.dashboard.ExpandableHeightRV
import pch.apps.pchsweeps.ui.drop_down.level_up.UserLevelUpDropDownFragment
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestSplashView
import pch.apps.pchsweeps.ui.web.AppNexusBannerViewActivity
import pch.apps.pchsweeps.utils.ktx.toV1Observable2

import rx.schedulers.Schedulers

/**
 * Runs one of several posted callbacks: [c] selects the callback, [d] and [e] are the values it captured.
 */
class a_2(lambdaType: Int, target: Any?, fn: Any?) : Runnable {
    /**
     * Values 0 through 10 select a branch in run; any other value reaches the final branch.
     */
    @JvmField
    val c: Int
    /**
     * Every branch casts this and e to non-null types, so both must be non-null and of the types
     * that branch expects, or run throws.
     */
    @JvmField
    val d: Any?
    @JvmField
    val e: Any?
    override fun run() {
        val fn = e
        val target = d
        // The branch is fixed at construction, so each instance always performs the same action.
        when (c) {
            0 -> {
                ShowOperationState.b(
                    target as ShowOperationState,
                    fn as String
                )
            }
            1 -> {
                val dialog = target as GenericDialog
                val view: View = fn as ConstraintLayout
                val layoutParams = view.layoutParams
                // When the content view has no layout params, this branch does nothing at all: no
                // resize, no setupView and no addView.
                if (layoutParams != null) {
                    // -1 keeps the current height, 0 uses the full height, any other value is a fraction of it
                    if (dialog.heightRatio != -1.0f) {
                        val isZeroRatio = dialog.heightRatio == 0.0f
                        val fullHeight = dialog.screenHeight
                        // The product is truncated by toInt; for example, a ratio of 0.5 with a
                        // screen height of 1920 gives 960, and a ratio of 0 gives the full 1920.
                        layoutParams.height = if (!isZeroRatio) (dialog.heightRatio * fullHeight).toInt() else fullHeight
                        view.layoutParams = layoutParams
                    }
                    // Setup runs before addView, so the content is already configured when it is
                    // attached to topFrame.
                    dialog.setupView(dialog.getContentView())
                    dialog.rootBinding.topFrame.addView(dialog.getContentView())
                }
            }
            2 -> {
                val impl = target as SlotsHomePagePresenterImpl
                val value = fn as String
                // The app-load observable is converted to the v1 type and subscribed on the io
                // scheduler; the captured string is used only to build the second argument.
                impl.subscribeObservable(
                    impl.getAppLoadManagerObservable(impl.mSessionService, impl.mAppDataService, false, true, true)
                            .toV1Observable2()
                            .subscribeOn(Schedulers.io()),
                    m(7, value, impl),
                    PresenterCallback(impl, 4)
                )
            }
            3 -> {
                val activity = target as MainActivity
                val view = fn as TreasureChestSplashView
                val splashAnimation = activity.binding.treasureChestView.splashAnimation
                val treasureChestBundle = activity.treasureChestBundle
                // The second argument is true unless the bundle's case is
                // RETURNING_USER_ANIMATION; a null bundle also gives true, because null differs
                // from that constant.
                splashAnimation.playExit(
                    true,
                    treasureChestBundle?.treasureChestCase != TreasureChestCase.RETURNING_USER_ANIMATION
                )
                // The chest views are reset after the exit animation has been started.
                view.resetChestViews(false, false)
            }
            4 -> {
                BaseTokenAwardAnimation.setUpCoinRain(
                    target as BaseTokenAwardAnimation,
                    fn as String
                )
            }
            5 -> {
                val fragment = target as DashboardFragment
                DashboardFragment.showCoachingLayerFirstTime(fn as FragmentDashboardBinding, fragment)
            }
            6 -> {
                val fragment = target as DashboardFragment
                val pager = fn as ViewPager
                // The pager's current page index is passed along with true.
                fragment.updateSlidePageDisplay(pager.currentItem, true)
            }
            7 -> {
                val fragment = target as DashboardFragment
                val manager = fn as GridLayoutManager
                // If the fragment's binding is null, each of the following safe calls is skipped
                // and the manager is never attached.
                val rv: ExpandableHeightRV? = fragment.binding?.expandableList
                rv?.layoutManager = manager
                rv?.adapter = fragment.tilesAdapter
                rv?.setExpanded(true)
                rv?.isNestedScrollingEnabled = false
            }
            8 -> {
                UserLevelUpDropDownFragment.animateLevelUp(
                    target as UserLevelUpDropDownFragment,
                    fn as UserLevelUpDropDownView.Content
                )
            }
            9 -> {
                val view = target as View
                // Sets the view's absolute position; a PointF of (120, 40) makes x 120 and y 40.
                val newPos = fn as PointF
                view.x = newPos.x
                view.y = newPos.y
            }
            10 -> {
                val view = target as TreasureChestSplashView
                val permission = fn as UserTypePermission
                // If there is no splash controller, the loading flag and the user callback are
                // skipped, but the loader animation still runs.
                view.splashController?.setLoading(true)
                val root = view.binding.loader.root
                val animator = AnimationFactory.createAlphaAnimator(root, 0L, 1000L, 1.0f, 0.85f)
                // The animator is stored on the view before it starts, so the view keeps a
                // reference to the running animation.
                view.chestAnimator = animator
                animator.start()
                // Only GUEST goes to the guest path; every other permission value goes to
                // onRegisteredUser.
                if (permission == UserTypePermission.GUEST) {
                    view.splashController?.onGuestUser()
                } else {
                    view.splashController?.onRegisteredUser()
                }
            }
            else -> {
                // Reached for any code outside 0 through 10.
                val activity = target as AppNexusBannerViewActivity
                val handler = fn as Handler
                activity.actionButton?.background = activity.resources.getDrawable(R.drawable.ad_button_inactive_bg)
                activity.actionButton?.setTextColor(Color.parseColor("#a0a0a0"))
                activity.buttonActive = false
                // Passing null removes every pending callback and message posted to this handler,
                // not just one.
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * The constructor arguments map directly: lambdaType is stored as c, target as d and fn as e.
     */
    init {
        this.c = lambdaType
        this.d = target
        this.e = fn
    }
}
