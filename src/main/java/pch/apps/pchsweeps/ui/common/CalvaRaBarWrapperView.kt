/*
 * Wraps the bottom bar in a RelativeLayout that acts as the presenter's view. Construction
 * inflates the layout, binds three required children by hand and reads attributes. Attaching
 * injects the view, gives the presenter the bar type, asks for content and registers a broadcast
 * receiver; detaching undoes these steps. Each animation request is stored as a duration, delay
 * and subscriber. It goes to the presenter at once or, before injection, after the next
 * setContent. The presenter answers through setAnimContent, which builds the animator, broadcasts
 * entry data when it starts, reports its end and hands it to the subscriber.
 */
package pch.apps.pchsweeps.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener
import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountDownConfiguration
import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.BottomBarCalvaRaWrapperBinding
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaNotificationType
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.grand_prize.CalvaRaBottomBarPresenter
import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaBottomBarView
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.bottom_bar.calvara.FlipperItemFactory
import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView
import pch.apps.pchsweeps.ui.dashboard.tracker.AsyncAnimatorSubscriber
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption

class CalvaRaBarWrapperView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs),
    CalvaRaBottomBarView, LifeCycleView {

    @Inject
    lateinit var mResourceHandler: ResourceHandler

    /**
     * Filled by injection. Reading it before then throws, so the animation requests check
     * isInitialized first.
     */
    @Inject
    lateinit var mPresenter: CalvaRaBottomBarPresenter

    /**
     * The pending request. The start methods and prepareAsyncAnimation write it, and
     * setAnimContent reads and clears it. A newer request overwrites an older one.
     */
    private var asyncAnimator: AsyncAnimator? = null
    /**
     * The presenter call still owed because the presenter was not injected yet. setContent makes
     * that call once and clears this field.
     */
    private var asyncAnimationType: AsyncAnimationType? = null
    /**
     * Kept so onStop can cancel the sonar wave started by getSonarWaveAnimation.
     */
    private var sonarWaveAnimator: Animator? = null

	/**
	 * The injector reads and writes the component key through this field. The Icepick State
	 * annotation marks it for saving with instance state.
	 */
	@JvmField @State var mComponentKey: String? = null
	val binding: BottomBarCalvaRaWrapperBinding
    /**
     * onAttachedToWindow links this receiver to the view and registers it. onDetachedFromWindow
     * clears the link and unregisters it. Its receiverId tags the broadcasts sent from
     * setAnimContent.
     */
    private var broadcastReceiver: CalvaRaBarBroadcastReceiver? = CalvaRaBarBroadcastReceiver(this)
	private var injector: DaggerInjectorForActivity? = DaggerInjectorForActivity()
    var lastValue: Int? = null
    /**
     * Comes from the calvaRaBarType attribute and goes to the presenter on every attach. It stays
     * null when there are no attributes.
     */
    private var bottomBarType: CalvaRaBottomBarView.BottomBarType? = null
    /**
     * Comes from the hasBonus attribute, default false. setSoundPlayer uses it as the bar's sound
     * switch.
     */
    var hasBonus = false

    init {
        LayoutInflater.from(context).inflate(R.layout.bottom_bar_grand_prize_wrapper, this)
        // Each required child is looked up by ID. A missing one makes missingView throw with the
        // resource name, so construction fails at once.
        val calvaRaFooter = ViewBindings.findChildViewById<View>(this, R.id.grand_prize_footer)
            ?: missingView(R.id.grand_prize_footer)
        val bottomBar = ViewBindings.findChildViewById<CalvaRaBarView>(this, R.id.bottom_bar)
            ?: missingView(R.id.bottom_bar)
        val placeHolder = ViewBindings.findChildViewById<View>(this, R.id.placeHolder)
            ?: missingView(R.id.placeHolder)

        binding = BottomBarCalvaRaWrapperBinding(this, calvaRaFooter, bottomBar, placeHolder)

        // With no attributes, hasBonus stays false, bottomBarType stays null and the bar's
        // visibility is never scrolled.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CalvaRaBarWrapperView, 0, 0)
            try {
                val visible = a.getBoolean(R.styleable.CalvaRaBarWrapperView_isVisible, true)
                hasBonus = a.getBoolean(R.styleable.CalvaRaBarWrapperView_hasBonus, false)
                val type = a.getInt(R.styleable.CalvaRaBarWrapperView_calvaRaBarType, defaultFlags)
                // The attribute is an ordinal into BottomBarType, so the default 0 picks the first
                // constant. A value outside the enum's range throws.
                bottomBarType = CalvaRaBottomBarView.BottomBarType.values()[type]
                if (visible) {
                    bottomBar.scrollToVisibility(CalvaRaBarView.Visibility.PARTIAL)
                } else {
                    bottomBar.scrollToVisibility(CalvaRaBarView.Visibility.NONE)
                    if (isInEditMode) {
                        bottomBar.visibility = View.INVISIBLE
                    }
                }
            } finally {
                // The typed array is recycled even if reading it throws.
                a.recycle()
            }
        }

        // Outside the editor the bar always starts INVISIBLE, whatever isVisible says, and
        // setContent shows it later. In the editor it is hidden only when isVisible is false.
        if (!isInEditMode) {
            bottomBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Its Nothing return type lets it end the elvis chains above, so the bound views are non-null.
     */
    private fun missingView(id: Int): Nothing {
        val name = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    /**
     * Stores an 8000 ms request with no delay whose subscriber starts the animator itself. It does
     * not call the presenter, so it only acts when a later setAnimContent arrives.
     */
    fun prepareAsyncAnimation() {
        asyncAnimator = AsyncAnimator(8000L, 0L,
            object : AsyncAnimatorSubscriber {
                override fun onAnimatorSetReady(set: AnimatorSet) {
                    set.start()
                }
            }
        )
    }

    override fun showErrorDialog(error: Int) {
        viewError(mResourceHandler, error).popup.show()
    }

    override fun showActionDialog(
        title: Int,
        message: String,
        onSelected: () -> Unit
    ) {
        viewErrorWithOption(mResourceHandler, title, message, onSelected).popup.show()
    }

    fun getBarHeight(): Int {
        return binding.calvaRaBar.barHeight
    }

    fun getCalvaRaEntriesView(): View {
        return binding.calvaRaBar.leftContainerView
    }

    fun getCalvaRaLockIconAnimator(): Animator {
        return binding.calvaRaBar.lockIconAnimation
    }

    /**
     * Starts the sonar wave and keeps it so that onStop can cancel it.
     */
    fun getSonarWaveAnimation() {
        sonarWaveAnimator = binding.calvaRaBar.sonarWaveAnimation
        sonarWaveAnimator?.start()
    }

    /**
     * The bar plays its sounds through this player; it is handed over with this wrapper's bonus
     * flag, as the screens that set the bar's player do.
     */
    fun setSoundPlayer(soundPlayer: SoundPlayer?) {
        binding.calvaRaBar.soundPlayer = soundPlayer
        binding.calvaRaBar.soundEnabled = hasBonus
    }

    /**
     * The bar's colours turning to their full state, starting after delay.
     */
    fun getCalvaRaBgAnimation(delay: Long, duration: Long): Animator {
        // This only sets the start delay on the returned animator; the caller must start it.
        val animator = binding.calvaRaBar.createTransitionAnimator(duration, true, false)
        animator.startDelay = delay
        return animator
    }

    /**
     * Both directions run for 600 ms in parallel. Showing fades the ticket from 0 to 1 while the
     * button turns from -180 to -360 degrees. Hiding fades it from 1 to 0 while the button turns
     * from 0 to -180. Hiding and then showing therefore makes one full turn.
     */
    fun animateRotation(showUp: Boolean) {
        var fromAngle = -180.0f
        var toAngle = -360.0f
        var fromValue = 0.0f
        var toValue = 1.0f

        if (!showUp) {
            fromAngle = 0.0f
            toAngle = -180.0f
            fromValue = 1.0f
            toValue = 0.0f
        }

        val set = AnimatorSet()
        val animation = ValueAnimator.ofObject(FloatEvaluator(), fromValue, toValue).apply {
            duration = 600L
            addUpdateListener {
                binding.calvaRaBar.binding.ticket.alpha = it.animatedValue as Float
            }
        }

        val rotationAnimation = binding.calvaRaBar.binding.button.createRotationAnimator(
            fromAngle,
            toAngle,
            600L
        )

        set.playTogether(animation, rotationAnimation)
        set.start()
    }

    /**
     * Stores the request. If the presenter is injected it is asked for entries at once; otherwise
     * ENTRIES is remembered and setContent asks later.
     */
    fun startAsyncAnimation(duration: Long, listener: AsyncAnimatorSubscriber) {
        asyncAnimator = AsyncAnimator(duration, 0L, listener)
        if (::mPresenter.isInitialized) {
            mPresenter.onEntriesAnimatorRequest()
        } else {
            asyncAnimationType = AsyncAnimationType.ENTRIES
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
		if (!isInEditMode) {
			// The context must implement ComponentExposer or this cast throws. mPresenter is read
			// right after, so injection must be done by then.
			injector?.attachView(this, (context as ComponentExposer).getComponentKey())
            mPresenter.setBottomBarType(bottomBarType)
            mPresenter.refreshContent()
            // wrapperView is set again on every attach because detaching clears it.
            broadcastReceiver?.let {
                it.wrapperView = this@CalvaRaBarWrapperView
                val filter = IntentFilter("pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver")
                // From Android 13 on, registering needs an export flag. NOT_EXPORTED limits
                // delivery to broadcasts from this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(it, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(it, filter)
                }
            }
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
        // Listeners are removed first so that cancel does not notify them.
        sonarWaveAnimator?.removeAllListeners()
        sonarWaveAnimator?.cancel()
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        sonarWaveAnimator = null
    }

    override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Reverses the attach steps: injection, the receiver's link to this view, and its
		// registration.
		injector!!.detachView()
        broadcastReceiver!!.wrapperView = null
		context.unregisterReceiver(broadcastReceiver)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Each call moves the child to the end of the drawing order. The footer ends up above the
        // bar, and both sit above the placeholder.
        bringChildToFront(binding.calvaRaBar)
        bringChildToFront(binding.footer)
    }

    /**
     * Works like startAsyncAnimation, but with an 8000 ms duration, a 1800 ms delay and the
     * presenter's bonus request.
     */
    fun startCalvaRaBonusAnimation(listener: AsyncAnimatorSubscriber) {
        asyncAnimator = AsyncAnimator(8000L, 1800L, listener)
        if (::mPresenter.isInitialized) {
            mPresenter.onBonusRequest()
        } else {
            asyncAnimationType = AsyncAnimationType.GRAND_PRIZE_BONUS
        }
    }

    override fun setAnimContent(content: CalvaRaBottomBarView.AnimContent) {
        // The pending request is read once. Without one the content is ignored, and in every case
        // the request is cleared at the end.
        val async = asyncAnimator
        if (async != null) {
            // The entry count the bar moves to. For example, a count of 10 and an animDuration of
            // 5 give 15. In the items branch animDuration is 0, so the value equals count.
            val newEntriesCount = content.count + content.animDuration

            // animFrames is cast unchecked. If the factory returns no items, no animator is built,
            // the subscriber is not called and the presenter gets no end callback.
            val messages = FlipperItemFactory.createItems(context, content.animFrames as List<CalvaRaNotificationType>, content.animDuration, content.animMessage)
            if (messages.isNotEmpty()) {
                // An animDuration of 0 selects the plain items animator. Otherwise the enter
                // animator also receives the new entry count and the enabled and visible flags.
                val animator = if (content.animDuration == 0) {
                    binding.calvaRaBar.createItemsAnimator(messages, async.duration, async.delay)
                } else {
                    binding.calvaRaBar.createEnterAnimator(
                        duration = async.duration,
                        delay = async.delay,
                        newEntriesCount.toLong(),
                        content.isEnabled,
                        content.isVisible,
                        items = messages
                    )
                }

                animator.addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        mPresenter.onAnimContentEnd(content)
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // On start, a broadcast goes out on the action the receiver listens for.
                        // It carries the receiver's ID, isEnabled as maxEntriesReached, the
                        // computed count as currentEntries and isVisible as bonusAlert.
                        val receiver = broadcastReceiver!!
                        val intent = Intent("pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver")
                        intent.putExtra("pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver.id", receiver.receiverId)
                        intent.putExtra("pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver.maxEntriesReached", content.isEnabled)
                        intent.putExtra("pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver.currentEntries", newEntriesCount)
                        intent.putExtra("pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver.bonusAlert", content.isVisible)
                        context.sendBroadcast(intent)
                    }
                })

                // The subscriber decides when the set runs; prepareAsyncAnimation's subscriber
                // starts it at once.
                async.listener.onAnimatorSetReady(animator)
            }
        }

        // Cleared in every case, so each request serves at most one setAnimContent.
        asyncAnimator = null
    }

    override fun setClockRemainingTime(remainingTime: Long) {
        // Gives the bar clock the remaining time with no alert times. When it finishes, the
        // presenter is told and a self-starting 8000 ms request is stored.
        binding.calvaRaBar.binding.clockCountdown.configure(object : ClockCountDownConfiguration {
            override val durationMillis: Long
                get() = remainingTime
            override val alertTimes: List<Long>
                get() = emptyList()
            override val timerListener: ClockCountdown.OnClockTimerListener
                get() = object : ClockCountdown.OnClockTimerListener {
                    override fun onTimerFinished() {
                        mPresenter.onClockTimeExpired()
                        prepareAsyncAnimation()
                    }

                    override fun onNotification() {
                    }

                    override fun bindParentHolder(holder: RecyclerView.ViewHolder?) {
                    }
                }
        })
    }

    override fun setContent(content: CalvaRaBottomBarView.Content) {
        binding.calvaRaBar.apply {
            // isEnabled works as the max-reached flag. The label is refreshed with the expanded
            // state it has before any change below.
            binding.ticket.setEntriesAndMaxReached(content.count.toLong(), content.isEnabled)
            showingFull = content.isEnabled
            updateLabel(expanded, showingFull)

            // Visible and collapsed expands with animation, and hidden and expanded collapses
            // without animation. Any other combination leaves the state as it is.
            if (content.isVisible && !expanded) {
                expanded = true
                updateState(animated = true, full = showingFull)
            } else if (!content.isVisible) {
                if (expanded) {
                    expanded = false
                    updateState(animated = false, full = showingFull)
                }
            }

            // This reveals the bar that init hid.
            visibility = View.VISIBLE
        }

        // check if there was an async animation
        val type = asyncAnimationType
        // A request made before injection runs here, after content arrives, and is cleared so it
        // runs only once.
        if (type != null) {
            asyncAnimationType = null
            when (type) {
                AsyncAnimationType.ENTRIES -> mPresenter.onEntriesAnimatorRequest()
                AsyncAnimationType.GRAND_PRIZE_BONUS -> mPresenter.onBonusRequest()
            }
        }
    }

    fun setOnButtonClickListener(onClick: (() -> Unit)?) {
        // The bar always gets a listener; with a null onClick it does nothing.
        binding.calvaRaBar.setOnButtonClickListener { onClick?.invoke() }
    }

    override fun setPreBankEntries(count: Int) {
        val ticket = binding.calvaRaBar.binding.ticket
        // Adds to the ticket's current count: 5 entries plus a count of 3 gives 8.
        val increment = ticket.getEntries() + count
        ticket.setEntries(increment)
    }

    /**
     * A pending request: how long the animator runs, its start delay and who receives the built
     * set.
     */
    private data class AsyncAnimator(
        val duration: Long,
        val delay: Long,
        val listener: AsyncAnimatorSubscriber
    )

    private enum class AsyncAnimationType {
        ENTRIES,
        GRAND_PRIZE_BONUS
    }

    /**
     * Connects the injector base to this view. It keeps the key in mComponentKey, gets the view
     * component from the activity component and injects the enclosing wrapper.
     */
    inner class DaggerInjectorForActivity : BaseDaggerView<CalvaRaBottomBarView, CalvaRaBarWrapperView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {

        override fun getComponentKey(): String? {
            return mComponentKey
        }

        override fun setComponentKey(componentKey: String?) {
            mComponentKey = componentKey
        }

        override fun buildViewComponent(injectorComponent: BaseComponent): ActivityViewInjectorComponent {
            return (injectorComponent as ActivityInjectorComponent).getActivityViewInjector()
        }

        override fun getContext(): Context {
            return this@CalvaRaBarWrapperView.context
        }

        override fun getPresenter(): Presenter<CalvaRaBottomBarView> {
            return mPresenter
        }

        override fun getMvpView(): CalvaRaBottomBarView {
            return this@CalvaRaBarWrapperView
        }

        override fun injectComponent(viewInjector: ActivityViewInjectorComponent, view: CalvaRaBarWrapperView) {
            viewInjector.injectCalvaRaBarWrapperView(this@CalvaRaBarWrapperView)
        }
    }

    companion object {
        /**
         * Default ordinal for calvaRaBarType, which selects the first BottomBarType.
         */
        const val defaultFlags = 0
    }

}
