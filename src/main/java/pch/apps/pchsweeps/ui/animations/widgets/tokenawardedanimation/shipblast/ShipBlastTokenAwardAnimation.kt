/*
 * Plays the spaceship version of the token award animation on top of the shared flow in
 * BaseTokenAwardAnimation. It inflates the spaceship layout and supplies its views to the base
 * class. It also schedules delayed runnables that fly the ship from its start point down onto the
 * white box and later back off the top of the screen. The ShipView and white box content listener
 * callbacks play the matching sounds. Every runnable it posts is recorded in pendingCallbacks so
 * that releaseResources can remove any that have not run yet.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import app.animation2.ShipBlastAnimationRunnable

import kotlin.math.roundToInt

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.utils.memory.MyMemoryInfo
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.TokenAwardAnimationLayoutSpaceshipBinding
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBackGround
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseStarkyBackGround
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardAnimation
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBoxContent

class ShipBlastTokenAwardAnimation(
    context: Context,
    userName: String,
    tokenAmount: String,
    soundPlayer: SoundPlayer,
    data: ShipBlastMultiplierData,
    resourceHandler: ResourceHandler,
    initListener: BaseTokenAwardAnimation.InitListener,
    memoryInfo: MyMemoryInfo
) : BaseTokenAwardAnimation(context, userName, tokenAmount, soundPlayer, data, resourceHandler, initListener, memoryInfo),
    ShipView.ShipListener, ShipBlastWhiteBoxContent.WhiteBoxContentListener {
    
    /**
     * Runnables posted with postDelayed by startAnimation and attachShip; a new list is assigned
     * on each add, and releaseResources clears it after removing each one.
     */
    private var pendingCallbacks: List<Runnable> = emptyList()
    
    /**
     * Set in initializeViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TokenAwardAnimationLayoutSpaceshipBinding

    override fun releaseResources() {
        super.releaseResources()
        // Removes the delayed steps still queued, so no ship flight or sound starts after release;
        // clearing the list makes a second call do nothing.
        pendingCallbacks.forEach { callback ->
            removeCallbacks(callback)
        }
        pendingCallbacks = emptyList()
    }

    override fun setContentScale(scale: Float) {
        // Only the ship view is scaled, not the rest of the content.
        AnimateUtils.setScale(binding.ship, scale)
    }

    override fun initializeViews(context: Context, rootView: BaseTokenAwardAnimation) {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added by hand, so rootChild is the inflated
        // layout itself and can be passed to bind.
        val rootChild = layoutInflater.inflate(R.layout.token_award_animation_layout_spaceship, rootView, false)
        rootView.addView(rootChild)
        binding = TokenAwardAnimationLayoutSpaceshipBinding.bind(rootChild)

        (multiplierData as ShipBlastMultiplierData?)?.let { shipData ->
            binding.shipWhiteBoxContent.setSealImageResource(shipData.labelResId)
        }
    }

    /**
     * Builds the three on-screen points of the landing flight: the ship centre, a point below the
     * landing spot, and the landing spot. Example: a white box top of 400, height 300 and ship
     * height 100 give yCentreOffset = 700 - 115 = 585, a second point y of 117 + 585 = 702, and an
     * end y of 585. Views must already be laid out, because the getter reads their current
     * positions each time it is accessed.
     */
    private val initialMoveCoordinates: List<IntArray>
        get() {
            val array = IntArray(2)
            binding.ship.getLocationOnScreen(array)
            val x1 = array[0] + binding.ship.width / 2
            val y1 = array[1] + binding.ship.height / 2
            array[0] = x1
            array[1] = y1
            val whiteBoxLocation = IntArray(2)
            binding.shipWhiteBox.getLocationOnScreen(whiteBoxLocation)
            val whiteBoxWidth = binding.shipWhiteBox.width
            val whiteBoxHeight = binding.shipWhiteBox.height
            val shipHeight = binding.ship.height
            val tx: Int = whiteBoxLocation[0] + whiteBoxWidth / 2 - binding.shipWhiteBox.paddingLeft
            val yCentreOffset: Int = whiteBoxLocation[1] + whiteBoxHeight - (shipHeight * 1.15f).roundToInt()
            return mutableListOf<IntArray>().apply {
                add(array)
                // The 0.2 factor scales the absolute screen y, so how far below the landing spot
                // this point lies grows with the box's position on screen.
                add(intArrayOf(tx, (yCentreOffset * 0.2f).toInt() + yCentreOffset))
                add(intArrayOf(tx, yCentreOffset))
            }
        }

    override fun startAnimation() {
        // animators is null when there is nothing to run; in that case no steps are scheduled.
        if (animators == null) return

        playAnimations()
        val originalStartAnimation = Runnable { attachShip(this) }
        val originalEndAnimationFirstCycle =
            ShipBlastAnimationRunnable(this, ShipBlastTokenAwardAnimation.Companion.DEFAULT_STATE)
        val originalEndAnimationSecondCycle = ShipBlastAnimationRunnable(
            this,
            1
        )
        postDelayed(originalStartAnimation, 1360L)
        pendingCallbacks = pendingCallbacks + originalStartAnimation
        postDelayed(originalEndAnimationFirstCycle, 9000L)
        pendingCallbacks = pendingCallbacks + originalEndAnimationFirstCycle
        // 9000 * 0.77 = 6930 ms, so this runnable with state 1 runs before the 9000 ms one with
        // DEFAULT_STATE.
        postDelayed(originalEndAnimationSecondCycle, (9000L * 0.77).toLong())
        pendingCallbacks = pendingCallbacks + originalEndAnimationSecondCycle
    }

    private fun attachShip(animation: ShipBlastTokenAwardAnimation) {
        // Checked again because this runs 1360 ms after posting, and animators may have become
        // null by then.
        if (animation.animators == null) return
        animation.binding.starBurst.setUpAnimation(800L)
        animation.binding.starBurst.bringToFront()
        val starBurstAlphaAnimation = animation.binding.starBurst.getBurstAnimation()
        starBurstAlphaAnimation.startDelay = 0
        starBurstAlphaAnimation.interpolator = DecelerateInterpolator()
        animation.binding.shipWhiteBox.startRain()

        // White box content animation.
        val whiteBoxContent = animation.binding.shipWhiteBoxContent
        val exitWhiteBoxContentAnimation = whiteBoxContent.createExitAnimation()

        val pullbackContent = animation.binding.shipWhiteBoxContent.createPullbackAnimation()

        val enterWhiteBoxContentAnimation =
            animation.binding.shipWhiteBoxContent.createEnterAnimation(animation)

        // The landing path is measured now, when the flight starts, not when startAnimation was
        // called.
        val animationFlight: List<IntArray> = animation.initialMoveCoordinates
        val onStartFlightAnimation = animation.binding.ship.createFlightAnimator(
            animationFlight,
            880L,
            560L,
            null,
            false
        )
        val spaceship = animation.binding.ship
        val flightAnimation = spaceship.createBlastAnimator(3040L, animation)
        flightAnimation.setStartDelay(1840L)
        // The return flight starts where the landing flight ends. Example: landing at (x, 585)
        // with ship height 100 gives (x, 585), (x, 535), (x, -100); the last point is one ship
        // height above the top edge.
        val moveData = animationFlight[animationFlight.size - 1]
        val viewHeight = animation.binding.ship.height
        val returnFlightTrajectory = ArrayList<IntArray>()
        returnFlightTrajectory.add(moveData)
        returnFlightTrajectory.add(intArrayOf(moveData[0], moveData[1] - (viewHeight / 2)))
        returnFlightTrajectory.add(intArrayOf(moveData[0], -viewHeight))
        val returnFlight =
            animation.binding.ship.createFlightAnimator(
                returnFlightTrajectory,
                560L,
                5120L,
                animation,
                true
            )
        val returnFlightSound = Runnable { animation.playSound(R.raw.ship_whiteboxbase_return_shipflight) }
        // The delay matches the 5120 value passed to the return flight animator above.
        animation.postDelayed(returnFlightSound, 5120L)
        animation.pendingCallbacks = animation.pendingCallbacks + returnFlightSound
        val shipBlastAnimation = AnimatorSet()
        // Each single-item playTogether just adds that animator to the set with no ordering
        // between them. All of them start when the set starts, and each keeps its own start delay,
        // such as the 1840 ms on flightAnimation.
        shipBlastAnimation.playTogether(*arrayOf<Animator?>(starBurstAlphaAnimation))
        shipBlastAnimation.playTogether(*arrayOf<Animator?>(exitWhiteBoxContentAnimation))
        shipBlastAnimation.playTogether(*arrayOf<Animator?>(pullbackContent))
        shipBlastAnimation.playTogether(*arrayOf<Animator?>(enterWhiteBoxContentAnimation))
        shipBlastAnimation.playTogether(*arrayOf<Animator?>(onStartFlightAnimation))
        shipBlastAnimation.playTogether(*arrayOf<Animator?>(flightAnimation))
        shipBlastAnimation.playTogether(*arrayOf<Animator?>(returnFlight))
        shipBlastAnimation.start()
        // Added to the base class's animators list after starting; the !! relies on the null check
        // at the top of this method.
        animation.animators!!.add(shipBlastAnimation)
    }

    override fun getAnimationTime(): Long {
        // Fixed at 8000 ms, shorter than the 9000 ms delay of the last runnable posted in
        // startAnimation.
        return 8000
    }

    override fun getMainContainer(): RelativeLayout {
        return binding.contentLayout
    }

    override fun getBaseStarkyBackGround(): BaseStarkyBackGround {
        return binding.starkyBackground
    }

    override fun getBaseCoins(): Array<BaseTokenAwardCoin> {
        // The ten coin views from the layout, in order coin1 to coin10.
        return arrayOf(binding.coin1, binding.coin2, binding.coin3, binding.coin4, binding.coin5, binding.coin6, binding.coin7, binding.coin8, binding.coin9, binding.coin10)
    }

    override fun getWhiteBox(): BaseWhiteBox {
        return binding.shipWhiteBox
    }

    override fun getWhiteBoxContent(): BaseWhiteBoxContent {
        return binding.shipWhiteBoxContent
    }

    override fun getBackgroundContainer(): RelativeLayout {
        return binding.partialBackground.rootView
    }

    override fun getGlowingLightRays(): BaseGlowingBackGround {
        return binding.partialBackground.rightGlow
    }

    override fun getNormalLightRays(): BaseGlowingBackGround {
        return binding.partialBackground.rightGlow
    }

    override fun getSoundResourceIds(): IntArray {
        // Appends the four sounds played by this class (launch, landing, content appear, return)
        // to the base class's list.
        return Animation.concatIntArrays(super.getSoundResourceIds(), intArrayOf(R.raw.ship_whiteboxbase_launch_shipflight, R.raw.ship_whiteboxbase_launch_land_shipflight, R.raw.ship_whiteboxbase_appear, R.raw.ship_whiteboxbase_return_shipflight))
    }

    override fun onLaunchStart() {
        playSound(R.raw.ship_whiteboxbase_launch_shipflight)
    }

    override fun onLaunchEnd() {
        playSound(R.raw.ship_whiteboxbase_launch_land_shipflight)
    }

    override fun onContentStart() {
        playSound(R.raw.ship_whiteboxbase_appear)
    }

    class ShipBlastTokenAwardAnimationBuilder : BaseTokenAwardAnimation.TokenAwardedAnimationBuilder() {
        override fun createAnimation(): Animation {
            // count goes into the multiplier data; text is passed as the user name and label as
            // the token amount.
            val data = ShipBlastMultiplierData(this.count, resourceHandler)
            return ShipBlastTokenAwardAnimation(
                this.context,
                text,
                label,
                this.soundPlayer,
                data,
                this.resourceHandler,
                this.initListener,
                this.memoryInfo
            )
        }
    }

    companion object {
        /**
         * State passed to the ShipBlastAnimationRunnable posted at 9000 ms; the other runnable
         * gets a literal 1.
         */
        private const val DEFAULT_STATE: Int = 0
    }
}
