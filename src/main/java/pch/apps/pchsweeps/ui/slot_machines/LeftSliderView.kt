/*
 * Hosts a swipeable side menu whose width follows a three-step open state, and shows the round and
 * tournament end screens inside it. The state lives in the companion's menuState, which every
 * instance shares. The switch and fraction listeners installed by initialize read and change it,
 * and they resize sideMenu and frameLayout through Utility.percentOfScreenWidth.
 * setLeftSliderViewEventListener must run before initialize. The end-screen methods store a
 * one-shot SwipeMenuCallback and then call openSweepMenu; the switch listener's a runs and clears
 * that callback when it fires in STATE_2.
 */
package pch.apps.pchsweeps.ui.slot_machines

import android.animation.AnimatorSet
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tubb.smrv.SwipeHorizontalMenuLayout
import com.tubb.smrv.SwipeMenuLayout
import com.tubb.smrv.listener.SwipeFractionListener
import com.tubb.smrv.listener.SwipeSwitchListener
import com.tubb.smrv.swiper.Swiper
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.Utility
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.ViewSlotsLeftSliderBinding
import pch.apps.pchsweeps.eventbus.slots_machine.SlotsMachineEvent
import pch.apps.pchsweeps.mvp.view.SlotMachinesView
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation
import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView
import app.slots.ui.HideSliderRunnable
import app.text.StringFormatter
import timber.log.Timber

class LeftSliderView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Set by scheduleAutoHide to the runnable it posts; null until then.
     */
    var pendingAction: HideSliderRunnable? = null
    lateinit var eventListener: LeftSliderViewEventListener
    /**
     * Created by scheduleAutoHide on first use and reused afterwards; openSweepMenu posts on its
     * own new Handler instead.
     */
    @JvmField
    var handler: Handler? = null
    /**
     * One-shot action, set by the end-screen methods and run by the switch listener's a in
     * STATE_2.
     */
    var swipeMenuCallback: SwipeMenuCallback? = null
    /**
     * Set true when a moves from STATE_0 to STATE_1; the next fraction callback then leaves
     * sideMenu's width unchanged and clears the flag.
     */
    var menuOpened = false
    val binding: ViewSlotsLeftSliderBinding
    /**
     * Extra pixels added to sideMenu's width by applyMenuWidth when offset is true, and by the
     * fraction listener.
     */
    val slideOffset = 10
    /**
     * Pixel width read from R.dimen.sweeps_checker_width in initialize; it stays 0 before that, so
     * earlier width sums leave it out.
     */
    var collapsedWidth = 0

    /**
     * Each value is passed as the percent to Utility.percentOfScreenWidth. STATE_0.value /
     * STATE_1.value, 10 / 90 ≈ 0.111, is also the fraction threshold in the fraction listener.
     */
    enum class OpenMenuStates(val value: Int) {
        STATE_0(10), STATE_1(90), STATE_2(100)
    }

    /**
     * The layout is inflated without attaching, then added as a child so that the binding wraps
     * that inflated root.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_slots_left_slider, this, false)
        addView(view)
        binding = bindViews(view)
    }

    private fun bindViews(rootView: View): ViewSlotsLeftSliderBinding {
        return ViewSlotsLeftSliderBinding.bind(rootView)
    }

    /**
     * The getter builds a new listener object on each read; initialize reads it once and installs
     * that object.
     */
    private val swipeSwitchListener: SwipeSwitchListener
        get() = object : SwipeSwitchListener {
            override fun a(layout: SwipeMenuLayout) {
                // Steps from STATE_0 to STATE_1 and sizes frameLayout for 90. menuOpened makes the
                // next fraction callback keep sideMenu's width.
                if (menuState == OpenMenuStates.STATE_0.value) {
                    menuState = OpenMenuStates.STATE_1.value
                    val params = binding.frameLayout.layoutParams
                    params.width =
                        Utility.percentOfScreenWidth(context, menuState.toFloat())
                    binding.frameLayout.layoutParams = params
                    menuOpened = true
                } else if (menuState == OpenMenuStates.STATE_1.value) {
                    binding.gameInfoView.binding.roundInfo.binding.gameTracker.sweepEntryOverlay.playEntryAnimation()
                    binding.gameInfoView.binding.roundInfo.binding.gameTracker.adapter?.notifyDataSetChanged()
                } else if (menuState == OpenMenuStates.STATE_2.value) {
                    binding.gameInfoView.binding.roundInfo.binding.gameTracker.sweepEntryOverlay.playEntryAnimation()
                    // Cleared after it runs, so one end-screen request plays once even if a fires
                    // again in STATE_2.
                    swipeMenuCallback?.let {
                        it.onOpened()
                        swipeMenuCallback = null
                    }
                }
            }

            override fun b(layout: SwipeMenuLayout) {
                // In STATE_1 it returns to STATE_0 through closeMenu only when layout.z is zero or
                // negative; with a positive z the state stays.
                if (menuState == OpenMenuStates.STATE_1.value && !(layout.z > 0)) {
                    closeMenu()
                } else if (menuState == OpenMenuStates.STATE_2.value) {
                    menuState = OpenMenuStates.STATE_0.value
                    applyMenuWidth(menuState, true, false)
                    setSwipeEnable(true)
                }
                // Clears the mask in every state, including when neither branch changes anything.
                eventListener.setBlackMaskAlpha(0f)
            }

            override fun c(layout: SwipeMenuLayout) {}
            override fun d(layout: SwipeMenuLayout) {}
        }

    fun showBeginMenu() {
        val sideMenu: SwipeHorizontalMenuLayout = binding.sideMenu
        // Throws IllegalArgumentException when k is null, before m is touched.
        val initialMenu: Swiper = sideMenu.k
            ?: throw IllegalArgumentException("No begin menu!")
        sideMenu.m = initialMenu
        sideMenu.i(sideMenu.d)
    }

    fun createSequenceAnimator(
        delay: Long,
        readySet: AnimatorSet
    ): AnimatorSet {
        val animatorSet = StringFormatter.animatorSetWithDelay(delay)
        // Moves the bar from NONE to PARTIAL before readySet runs; partialToResume moves it back
        // afterwards.
        val partialToShrink = binding.calvaRaBarWrapper.binding.calvaRaBar.createScrollAnimator(
            600L, 0L,
            CalvaRaBarView.Visibility.NONE,
            CalvaRaBarView.Visibility.PARTIAL
        )
        animatorSet.playSequentially(partialToShrink)
        animatorSet.playSequentially(readySet)
        val partialToResume = binding.calvaRaBarWrapper.binding.calvaRaBar.createScrollAnimator(
            600L, 0L,
            CalvaRaBarView.Visibility.PARTIAL,
            CalvaRaBarView.Visibility.NONE
        )
        // This call fixes the order: partialToShrink, then readySet, then partialToResume. The
        // single-item calls above only added them to the set.
        animatorSet.playSequentially(partialToShrink, readySet, partialToResume)
        return animatorSet
    }

    /**
     * eventListener is lateinit and is read first here, so setLeftSliderViewEventListener must
     * have run already.
     */
    fun initialize() {
        val animationViews = binding.gameInfoView.getAnimationViews()
        for (view in animationViews) {
            view.setSoundPlayer(eventListener.soundPlayer)
            eventListener.registerAnimation(view)
        }
        // Resets the shared state to STATE_0, so lifeFeedView and both menu widths start from the
        // value 10.
        menuState = OpenMenuStates.STATE_0.value
        collapsedWidth = resources.getDimensionPixelSize(R.dimen.sweeps_checker_width)
        val params: ViewGroup.LayoutParams = binding.lifeFeedView.layoutParams
        params.width = Utility.percentOfScreenWidth(context, menuState.toFloat())
        binding.lifeFeedView.layoutParams = params
        // The fraction listener keeps using the state the menu started in
        val initialState = menuState
        // Example: sideMenu becomes collapsedWidth + 10 pixels, and frameLayout becomes the width
        // for 10.
        applyMenuWidth(initialState, true, false)
        val swipeListener = swipeSwitchListener
        val sideMenu: SwipeHorizontalMenuLayout = binding.sideMenu
        sideMenu.setSwipeListener(swipeListener)
        sideMenu.setSwipeFractionListener(object : SwipeFractionListener {
            override fun a(layout: SwipeMenuLayout, fraction: Float) {}

            // Only b reacts to the fraction, and in STATE_2 it resizes nothing.
            override fun b(layout: SwipeMenuLayout, fraction: Float) {
                if (menuState != OpenMenuStates.STATE_2.value) {
                    val params = binding.sideMenu.layoutParams
                    // Example in STATE_0 with fraction 0.5: the width is collapsedWidth + 10 +
                    // half of the width for 10.
                    if (menuState == OpenMenuStates.STATE_0.value) {
                        params.width = collapsedWidth + slideOffset + (Utility.percentOfScreenWidth(
                            context,
                            menuState.toFloat()
                        ) * fraction).toInt()
                    } else if (menuState == OpenMenuStates.STATE_1.value &&
                        fraction < OpenMenuStates.STATE_0.value.toFloat() / OpenMenuStates.STATE_1.value
                    ) {
                        // In STATE_1 below the 10/90 threshold, the same sum uses the width for
                        // 90; a fraction of 0.1 adds a tenth of it.
                        params.width = collapsedWidth + slideOffset + (Utility.percentOfScreenWidth(
                            context,
                            menuState.toFloat()
                        ) * fraction).toInt()
                    } else if (!menuOpened) {
                        // Reached in STATE_1 at or above the threshold, and only when menuOpened
                        // is false. Its base is the width for initialState (10) rather than
                        // collapsedWidth. When menuOpened is true, the params are written back
                        // unchanged.
                        params.width = Utility.percentOfScreenWidth(
                            context,
                            initialState.toFloat()
                        ) + slideOffset + (Utility.percentOfScreenWidth(
                            context,
                            menuState.toFloat()
                        ) * fraction).toInt()
                    }
                    // Reset after one callback, so the hold set by a lasts for a single fraction
                    // update.
                    menuOpened = false
                    binding.sideMenu.layoutParams = params
                    // Past the threshold in STATE_1, the layout gets a close offset of 10.
                    if (menuState == OpenMenuStates.STATE_1.value && fraction > OpenMenuStates.STATE_0.value.toFloat() / OpenMenuStates.STATE_1.value) {
                        layout.setCloseOffset(OpenMenuStates.STATE_0.value)
                    }
                    // Below the threshold, any sweep entry that is showing is stopped and hidden,
                    // and then layout.c is called.
                    if (menuState == OpenMenuStates.STATE_1.value && fraction < OpenMenuStates.STATE_0.value.toFloat() / OpenMenuStates.STATE_1.value) {
                        // Remove sweep animation entry
                        val animationState =
                            binding.gameInfoView.binding.roundInfo.binding.gameTracker.sweepEntryOverlay.entryState
                        if (animationState !== SlotMachinesView.SweepEntryState.NO_SHOW) {
                            binding.gameInfoView.binding.roundInfo.binding.gameTracker.sweepEntryOverlay.onStop()
                            binding.gameInfoView.binding.roundInfo.binding.gameTracker.sweepEntryOverlay.visibility =
                                GONE
                        }
                        Timber.d("removing the sweep entry animation!")
                        layout.c()
                    }
                    // The mask follows the swipe less 0.2, so a fraction of 0.5 gives 0.3. A
                    // fraction of exactly 1.0 leaves the mask as it is.
                    if (menuState == OpenMenuStates.STATE_1.value && fraction != 1.0f) {
                        eventListener.setBlackMaskAlpha(fraction - 0.2f)
                    }
                }
            }
        })
        binding.gameInfoView.visibility = GONE

        val soundPlayer = eventListener.soundPlayer
        val bottomBar = binding.calvaRaBarWrapper.binding.calvaRaBar
        bottomBar.soundPlayer = soundPlayer
        // Bottom bar sound is on only when the wrapper has a bonus.
        bottomBar.soundEnabled = binding.calvaRaBarWrapper.hasBonus
    }

    /**
     * Switches the slider to the fully opened state and disables swiping.
     */
    fun openSweepMenu() {
        menuState = OpenMenuStates.STATE_2.value
        // With ignoreTab true and no offset, sideMenu and frameLayout both take the width for 100.
        applyMenuWidth(menuState, false, true)

        val delay: Long = 0
        // A Handler made here binds to the calling thread's Looper, so even with a delay of 0 the
        // runnable runs on a later pass of that loop, after this method returns.
        Handler().postDelayed(
            HideSliderRunnable(
                this,
                1
            ), delay
        )

        // Disable swipe
        setSwipeEnable(false)
    }

    /**
     * Resets the state and sets the width on the params object, then reassigns the params to the
     * frame.
     */
    fun closeMenu() {
        // Only frameLayout is resized; sideMenu keeps the width it had.
        menuState = OpenMenuStates.STATE_0.value
        val params = binding.frameLayout.layoutParams
        params.width =
            Utility.percentOfScreenWidth(context, menuState.toFloat())
        binding.frameLayout.layoutParams = params
    }

    /**
     * menuState here is the parameter, and the method never changes the shared state. Example:
     * (100, false, true) sets both widths to the width for 100, while (10, true, false) gives
     * sideMenu collapsedWidth + 10.
     */
    fun applyMenuWidth(menuState: Int, offset: Boolean, ignoreTab: Boolean) {
        val additionalOffset = if (offset) slideOffset else 0
        val width = if (ignoreTab) Utility.percentOfScreenWidth(context, menuState.toFloat())
        else collapsedWidth
        var params = binding.sideMenu.layoutParams
        params.width = additionalOffset + width
        binding.sideMenu.layoutParams = params
        params = binding.frameLayout.layoutParams
        params.width = Utility.percentOfScreenWidth(context, menuState.toFloat())
        binding.frameLayout.layoutParams = params
    }

    fun getSoundResourceList(): IntArray {
        return CalvaRaBarView.getSoundIds()
    }

    fun setLeftSliderViewEventListener(eventListener: LeftSliderViewEventListener) {
        this.eventListener = eventListener
    }

    /**
     * Must be supplied before initialize. The slider calls it for sounds, animation registration,
     * the mask alpha, back, close and the user's first name.
     */
    interface LeftSliderViewEventListener {
        val soundPlayer: SoundPlayer
        fun registerAnimation(view: Animation)
        fun setBlackMaskAlpha(alpha: Float)
        fun onSliderBack()
        fun onSliderClosed()
        fun getUserFirstName(): String
    }

    interface SwipeMenuCallback {
        fun onOpened()
    }

    /**
     * The slider's game info takes its navigation (through this slider's event listener) and its
     * round tracker one tile per icon.
     */
    fun setGameInfoIcons(icons: List<String>) {
        binding.gameInfoView.bindNavigation(LeftSliderNavigationListener(this), icons)
    }

    fun setSwipeEnable(enabled: Boolean) {
        binding.sideMenu.setSwipeEnable(enabled)
    }

    /** Redraws the round tracker's tiles, so the slider shows the rounds as they now stand. */
    fun refreshScore() {
        binding.gameInfoView.binding.roundInfo.binding.gameTracker.adapter?.notifyDataSetChanged()
    }

    /**
     * Pushes the open menu back in once the life feed's interval has passed; the pending action is
     * kept so that stopping the life feed updates can cancel it.
     */
    fun scheduleAutoHide() {
        val hideSlider = HideSliderRunnable(this, 0)
        pendingAction = hideSlider
        // Each call replaces pendingAction with a new runnable and posts it on the same kept
        // handler.
        if (handler == null) handler = Handler()
        // The delay is the life feed's duration converted to Long.
        handler?.postDelayed(hideSlider, binding.lifeFeedView.duration.toLong())
    }

    /**
     * Opens the slider fully; once it is open, the round info plays the round's end from the
     * event's results.
     */
    fun showRoundEndScreen(event: SlotsMachineEvent, resourceHandler: ResourceHandler, isTournamentRelaunched: Boolean) {
        // A missing int key reads as 0 and a missing prize string becomes empty. The animation
        // starts only if createRoundEndAnimation returns non-null.
        val results = event.bundle
        swipeMenuCallback = object : SwipeMenuCallback {
            override fun onOpened() {
                // The round's end screen shows in place of the pause screen.
                val roundInfo = binding.gameInfoView.binding.roundInfo
                roundInfo.hideViews()
                roundInfo.binding.roundEnd.visibility = VISIBLE
                roundInfo.createRoundEndAnimation(
                    END_SCREEN_DURATION,
                    results.getInt("roundNumber"),
                    results.getInt("roundScore"),
                    results.getInt("tournamentScore"),
                    results.getInt("dailyTokensEarned"),
                    results.getString("todaysNightlyDrawingPrize") ?: "",
                    results.getBoolean("showSweepsAnimation")
                )?.start()
            }
        }
        // The callback must be stored first, because the switch listener runs it when it fires in
        // STATE_2.
        openSweepMenu()
    }

    /**
     * Opens the slider fully; once it is open, the game info plays the tournament's end from the
     * event's results.
     */
    fun showTournamentEndScreen(event: SlotsMachineEvent, resourceHandler: ResourceHandler, isTournamentRelaunched: Boolean) {
        // Reads the bundle keys the same way as showRoundEndScreen, with tournamentTokens as an
        // extra value.
        val results = event.bundle
        swipeMenuCallback = object : SwipeMenuCallback {
            override fun onOpened() {
                // The tournament's end screen shows in place of the pause screen.
                val roundInfo = binding.gameInfoView.binding.roundInfo
                roundInfo.hideViews()
                roundInfo.binding.tournamentEnd.visibility = VISIBLE
                binding.gameInfoView.createAnimation(
                    results.getInt("roundNumber"),
                    results.getInt("roundScore"),
                    results.getInt("tournamentTokens"),
                    results.getInt("tournamentScore"),
                    results.getInt("dailyTokensEarned"),
                    results.getString("todaysNightlyDrawingPrize") ?: ""
                ).start()
            }
        }
        // Called after the callback is stored, as in showRoundEndScreen.
        openSweepMenu()
    }

    companion object {
        /**
         * Shared by every LeftSliderView instance and by LeftSliderNavigationListener. It holds
         * one of the OpenMenuStates values, or 0 before initialize.
         */
        var menuState = 0

        /** How long the round and tournament end screens play, as the game info's end animation. */
        const val END_SCREEN_DURATION = 15000L
    }
}
