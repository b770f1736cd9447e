/*
 * Shows a token award animation in a drop down, picking its kind and numbers from the fragment
 * arguments, and plays it alongside the grand prize bar's animation. showTokenMessage builds the
 * animation and parks it invisible in the content container. onShown asks the bar for an animator,
 * which arrives in onVisibilityChanged. The end of the out animator's scroll reveals and starts
 * the token animation, and the end of the whole set starts the bar animator. tokenAnimation and
 * calvaRaAnimator are shared: each finish callback nulls its own field and closes the drop down
 * only if the other is already null. The host activity must implement AnimationController, or
 * onAttach throws.
 */
package pch.apps.pchsweeps.ui.drop_down.tokens

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.utils.memory.MyMemoryInfo
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.TokenAwardedDropDownBinding
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.DropDownPresenter
import pch.apps.pchsweeps.mvp.presenter.drop_down.TokenAwardedPresenter
import pch.apps.pchsweeps.mvp.view.drop_down.TokenAwardedView
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.BalloonBurstTokenAwardAnimation
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardAnimation
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.OriginalTokenAwardAnimation
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.rewarded.RewardedTokenAwardAnimation
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.ScratchTokenAwardAnimation
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast.ShipBlastTokenAwardAnimation
import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView
import pch.apps.pchsweeps.ui.dashboard.tracker.AsyncAnimatorSubscriber
import pch.apps.pchsweeps.ui.drop_down.DropDownFragment
import pch.apps.pchsweeps.ui.ktx.fragmentError
import pch.apps.pchsweeps.ui.ktx.fragmentErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import timber.log.Timber

/**
 * Acts as its own MVP view, so getMvpView returns this and the presenter calls back into the
 * overrides below.
 */
class TokenAwardedFragment : DropDownFragment<TokenAwardedView>(), TokenAwardedView {
    @kotlin.jvm.JvmField
    @javax.inject.Inject
    var resourceHandler: ResourceHandler? = null
    var progressDialog: PCHAppProgressDialog? = null

    /**
     * Injected through setComponent; getPresenter and createPresenter both return this same
     * instance.
     */
    @javax.inject.Inject
    lateinit var presenter2: TokenAwardedPresenter

    /**
     * Passed to the animation builder and used by both error dialog methods, which dereference it
     * with !!.
     */
    @kotlin.jvm.JvmField
    @javax.inject.Inject
    var errorResourceHandler: ResourceHandler? = null

    @kotlin.jvm.JvmField
    @javax.inject.Inject
    public var soundPlayer: SoundPlayer? = null

    @kotlin.jvm.JvmField
    @javax.inject.Inject
    var memoryInfo: MyMemoryInfo? = null
    /**
     * Set to the host context in onAttach; the token callbacks use it with !!, so they must run
     * while the fragment is attached.
     */
    private var animationController: AnimationController? = null
    private var tokenAnimation: BaseTokenAwardAnimation? = null
    /**
     * Read from arguments in onCreate, default false. When true, the bar is scrolled to PARTIAL in
     * onVisibilityChanged; when false, the in and out animators scroll it themselves.
     */
    private var bottomBarFixed = false
    private var calvaRaShown = false
    var calvaRaAnimator: Animator? = null
    private var contentBinding: TokenAwardedDropDownBinding? = null

    override fun setComponent(component: FragmentInjectorComponent) {
        component.injectTokenAwardedFragment(this)
    }

    override fun getMvpView(): TokenAwardedView {
        return this
    }

    override fun getPresenter(): Presenter<TokenAwardedView> {
        return presenter2
    }

    override fun createPresenter(): DropDownPresenter<*> {
        return presenter2
    }

    override fun onShown() {
        // The bar builds its animator asynchronously and hands it back here, so calvaRaShown
        // becomes true and calvaRaAnimator is set only after this callback fires.
        binding!!.calvaRaBar.startAsyncAnimation(8000, object : AsyncAnimatorSubscriber {
            override fun onAnimatorSetReady(animatorSet: AnimatorSet) {
                onVisibilityChanged(true, animatorSet)
            }
        })
    }

    override fun setupContent(inflater: LayoutInflater, layout: FrameLayout) {
        // Inflated with attachToRoot false and added by hand, so the binding is bound to the
        // inflated view itself.
        val view = inflater.inflate(R.layout.token_awarded_drop_down, layout, false)
        layout.addView(view)
        contentBinding = TokenAwardedDropDownBinding.bind(view)
    }

    override fun isScrollEnabled(): Boolean {
        return false
    }

    /**
     * Returns without building anything if the arguments are missing. Bundle.getInt returns 0 for
     * an absent key, so a missing ANIMATION_TYPE selects the original animation and a missing
     * TOKENS or MULTIPLIER yields 0.
     */
    override fun showTokenMessage(msg: String) {
        val data = arguments
        if (data == null) {
            Timber.e("Data is missing while creating the drop down Token Award Animation!")
            return
        }
        val animationType = data.getInt("ANIMATION_TYPE")
        val tokens = data.getInt("TOKENS")
        val count = data.getInt("MULTIPLIER")
        // For example, ANIMATION_TYPE 3 selects the scratch builder. A value outside 0 to 4 yields
        // null, and the !! on the next statement then throws a NullPointerException.
        val animationBuilder = when (animationType) {
            0 -> OriginalTokenAwardAnimation.OriginalTokenAwardAnimationBuilder()
            1 -> BalloonBurstTokenAwardAnimation.BalloonBurstTokenAwardAnimationBuilder()
            2 -> ShipBlastTokenAwardAnimation.ShipBlastTokenAwardAnimationBuilder()
            3 -> ScratchTokenAwardAnimation.ScratchTokenAwardAnimationBuilder()
            4 -> RewardedTokenAwardAnimation.RewardedTokenAwardAnimationBuilder()
            else -> null
        }
        // The label is the raw token count, while count carries the multiplier. The init listener
        // forwards to presenter2.onDataLoaded().
        animationBuilder!!.context(activity)
                .soundPlayer(soundPlayer)
                .isInitialized(true)
                .text(msg)
                .label("$tokens")
                .count(count)
                .resourceHandler(errorResourceHandler)
                .initListener { presenter2.onDataLoaded() }
                .memoryInfo(memoryInfo)
        tokenAnimation = animationBuilder.build() as BaseTokenAwardAnimation?
        tokenAnimation!!.let { tokenAnimation ->
            tokenAnimation.setTokenAwardedToolBarHandler { startDelay, duration ->
                Timber.d("Token Award Animation finished! Showing %d tokens...", tokens)
                // The host's toolbar counts up the tokens times the multiplier only when the
                // animation signals the toolbar handler, not when the animation is built.
                animationController!!.animateBottomBar(tokens * count, startDelay, duration)
            }
            // The host is told first, then the reference is dropped. The grand prize end listener
            // checks this field for null, so whichever animation ends second closes the drop down.
            tokenAnimation.addAnimationListener(object : Animation.AnimationListener {
                override fun onStart() {}
                override fun onFinish() {
                    Timber.d("Token Award Animation in drop down finished!")
                    animationController!!.onTokenAnimationFinished()
                    this@TokenAwardedFragment.tokenAnimation = null

                    // If there is no grand prize animator, then the drop down can be closed
                    if (this@TokenAwardedFragment.calvaRaAnimator == null) {
                        modalListener!!.onExpandedChanged(false)
                    }
                }
            })

            // The animation is added hidden with its content hidden; only the out animator's
            // scroll end makes it visible and starts it. removeAllViews keeps at most one
            // animation in the container if this method runs again, and setWillNotDraw(false) lets
            // the container draw itself.
            tokenAnimation.visibility = View.INVISIBLE
            contentBinding!!.image.removeAllViews()
            contentBinding!!.image.addView(tokenAnimation)
            contentBinding!!.image.setWillNotDraw(false)

            tokenAnimation.hideContent()
        }
    }

    /**
     * A host that does not implement AnimationController gets a ClassCastException whose message
     * names the context.
     */
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            animationController = context as AnimationController
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement AnimationController")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = arguments
        if (data != null) {
            bottomBarFixed = data.getBoolean("BOTTOM_BAR_FIXED", false)
        }
    }

    /**
     * Drops the references tied to the view. calvaRaAnimator is only nulled here; onPause is where
     * it is cancelled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tokenAnimation = null
        progressDialog?.let { it.dismiss() }
        calvaRaAnimator = null
        contentBinding = null
    }

    /**
     * When a modal listener is attached, pausing reports the expanded state as true and then
     * reports the animation as finished for this fragment's tag and modalName.
     */
    override fun onPause() {
        super.onPause()
        stopAnimations(true)
        if (modalListener != null) {
            Timber.d("onPause  onModalAnimationFinished!")
            modalListener!!.onExpandedChanged(true)
            modalListener!!.onAnimationFinished(tag, modalName, false, false)
        }

        // Listeners are removed before cancelling because cancel() also ends the animator, and the
        // end listener would otherwise clear calvaRaAnimator and close the drop down while the
        // fragment is pausing.
        calvaRaAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
    }

    /**
     * Runs on every resume, including a resume after a pause.
     */
    override fun onResume() {
        super.onResume()
        presenter2.show()
    }

    /**
     * Once this is called, onPause skips its modal listener branch.
     */
    fun clearModalListener() {
        modalListener = null
    }

    /**
     * The end listener nulls calvaRaAnimator before checking tokenAnimation, mirroring the token
     * finish callback. createInAnimator and createOutAnimator read calvaRaShown when they are
     * built, so the bar scroll is part of those sets only if this method has run before they are
     * created.
     */
    override fun onVisibilityChanged(calvaRaShown: Boolean, calvaRaAnimator: Animator?) {
        this.calvaRaShown = calvaRaShown
        this.calvaRaAnimator = calvaRaAnimator
        calvaRaAnimator?.addListener(object : SimpleEndAnimatorListener() {
            override fun onAnimationFinished(animation: Animator) {
                Timber.d("Grand Prize Animation in drop down finished!")
                this@TokenAwardedFragment.calvaRaAnimator = null

                // If there is no token animator, then the drop down can be closed
                if (this@TokenAwardedFragment.tokenAnimation == null) {
                    modalListener!!.onExpandedChanged(false)
                }
            }
        })
        if (this.calvaRaShown && bottomBarFixed) {
            binding?.calvaRaBar?.let {
                it.binding.calvaRaBar.scrollToVisibility(CalvaRaBarView.Visibility.PARTIAL)
            }
        }
        // The presenter is notified even when calvaRaAnimator is null. In that case only the
        // token animation's finish closes the drop down.
        presenter2.onAnimationFinished()
    }

    /**
     * All animators are added with separate playTogether calls and have no ordering between them,
     * so they all start when the set starts. The bar scrolls from PARTIAL to NONE, with 0 as the
     * second argument where the out animator passes DEFAULT_HIDE_DURATION.
     */
    override fun createInAnimator(): Animator {
        val scrollAnimator = createScrollAnimator(DEFAULT_SHOW_DURATION, false)
        val colorAnimator = createColorAnimator(DEFAULT_SHOW_DURATION, true)
        val result = AnimatorSet()
        result.playTogether(scrollAnimator)
        result.playTogether(colorAnimator)
        if (calvaRaShown && !bottomBarFixed) {
            val calvaRaBar = binding?.calvaRaBar
            val calvaRaScrollAnimator = calvaRaBar?.let {
                it.binding.calvaRaBar.createScrollAnimator(DEFAULT_SHOW_DURATION, 0, CalvaRaBarView.Visibility.PARTIAL, CalvaRaBarView.Visibility.NONE)
            }
            result.playTogether(calvaRaScrollAnimator)
        }
        return result
    }

    override fun createOutAnimator(): Animator {
        val result = AnimatorSet()
        val scrollAnimator = createScrollAnimator(DEFAULT_HIDE_DURATION, true)
        val colorAnimator = createColorAnimator(DEFAULT_HIDE_DURATION, false)

        scrollAnimator.addListener(object : SimpleEndAnimatorListener() {
            override fun onAnimationFinished(animation: Animator) {
                // Returns when the animation has already finished or the view was destroyed, so a
                // cleared animation is never revealed.
                if (tokenAnimation == null) return

                // Show the token animation once the scroll animation has ended
                with(tokenAnimation!!) {
                    visibility = View.VISIBLE
                    val location = IntArray(2)
                    // The padding is twice the dimen_60dp size in pixels. For example, if that is
                    // 120px, location is (0, 300) and the action bar is 112px, then paddingY = 300
                    // + 240 - 112 = 428 and paddingX = 0 + 240 = 240.
                    val paddingPx = this@TokenAwardedFragment.context!!.resources.getDimensionPixelSize(R.dimen.dimen_60dp).times(2)
                    contentBinding!!.image.getLocationOnScreen(location)

                    // Offset the vertical position by the action bar height
                    val fragmentContext = this@TokenAwardedFragment.context
                    val typedValue = TypedValue()
                    // Falls back to 0 when there is no context or the theme does not resolve
                    // actionBarSize.
                    val actionBarHeight = if (fragmentContext != null
                            && fragmentContext.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
                        TypedValue.complexToDimensionPixelSize(typedValue.data, fragmentContext.resources.displayMetrics)
                    else 0
                    val paddingY = location[1] + paddingPx - actionBarHeight
                    paddingX = location[0] + paddingPx
                    this@with.paddingY = paddingY
                    requestLayout()
                    startWhenSoundsReady()
                }
            }
        })

        result.playTogether(scrollAnimator)
        result.playTogether(colorAnimator)
        // The bar runs the reverse of the in animator's scroll, from NONE to PARTIAL.
        if (calvaRaShown && !bottomBarFixed) {
            val calvaRaBar = binding?.calvaRaBar
            val calvaRaScrollAnimator = calvaRaBar?.let {
                it.binding.calvaRaBar.createScrollAnimator(DEFAULT_HIDE_DURATION, DEFAULT_HIDE_DURATION, CalvaRaBarView.Visibility.NONE, CalvaRaBarView.Visibility.PARTIAL)
            }
            result.playTogether(calvaRaScrollAnimator)
        }
        // Once the drop down and the grand prize bar have come in, the bar's entries animation (the animator that
        // onVisibilityChanged keeps) plays; its end closes the drop down when the token animation has ended.
        result.addListener(object : SimpleEndAnimatorListener() {
            override fun onAnimationFinished(animation: Animator) {
                calvaRaAnimator?.start()
            }
        })
        return result
    }

    /**
     * fragmentError may return null; in that case no popup is shown.
     */
    override fun showErrorDialog(errorCode: Int) {
        val wrapper = fragmentError(errorResourceHandler!!, errorCode)
        wrapper?.popup?.show()
    }

    override fun showActionDialog(errorCode: Int, actionMsg: String, onAction: () -> Unit) {
        fragmentErrorWithOption(errorResourceHandler!!, errorCode, actionMsg, onAction)?.popup?.show()
    }

    override fun setAnimated(animated: Boolean) {
        if (animated) progressDialog!!.show() else progressDialog!!.dismiss()
    }

    // region Interfaces
    interface AnimationController {
        fun animateBottomBar(visibility: Int, delay: Long, duration: Long)
        fun onTokenAnimationFinished()
    }

    fun interface AnimationListener {
        fun onFinish()
    }
    // endregion

    companion object {
        /**
         * Durations passed to the scroll and color animators: the show value goes to the in
         * animator and the hide value to the out animator, including the bar scroll.
         */
        private const val DEFAULT_SHOW_DURATION = 500L
        private const val DEFAULT_HIDE_DURATION = 1000L
    }
}
