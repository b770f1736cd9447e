package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.ViewClickListener
import com.unity3d.services.ads.operation.show.a_2
import app.chest.listeners.CenterPositionRunnable
import app.chest.listeners.ChestAnimationUpdateListener
import app.chest.listeners.StarburstRemoveListener
import pch.apps.libraries.ui.utils.ktx.getWindowLocation
import pch.apps.pchsweeps.databinding.TreasureChestOpenChestWrapperViewBinding
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model.ChestLoot
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.ui.common.StarBurstRemixView

/**
 * Container view for the treasure chest opening sequence. It hosts the chest animation, the prize
 * bars, the bottom bars and the flying prize icons.
 */
class OpenChestView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    class InitConfig(
        val userTypePermission: UserTypePermission,
        val gemsType: String,
        val tokensEnabled: Boolean,
        val title: String?,
        val autoOpen: Boolean,
        val delayMillis: Long,
        val subtitle: String?
    )

    /**
     * Each prize kind has a fixed int value from 1 to 4, used where the kind is passed around as a
     * number.
     */
    enum class Type(val value: Int) {
        TOKENS(1),
        SUPER_PRIZE(2),
        GRAND_PRIZE(3),
        FENRAVIO(4);

        companion object
    }

    /**
     * This callback bundle drives every listener in this package. When it is null, their prize,
     * sound and completion steps are skipped silently.
     */
    var afterPrizeBarAnimListener: AfterPrizeBarAnimListener? = null
    var gemsPath: String? = null

    var updateListener: ChestAnimationUpdateListener? = null

    var animationRunning = false
    var userTypePermission: UserTypePermission = UserTypePermission.GUEST
    /**
     * The Handler binds to the looper of the thread that constructs the view. Runnables queued
     * through pendingRunnable are removed in release().
     */
    val animationHandler = Handler()
    var pendingRunnable: Runnable? = null
    var flushGoHome: Boolean = false
    var tokenEnabled = true
    /** The user's level for this showing; the gem sound plays only when it is known. */
    var userLevel: String = ""
    /** True once the chest's exit has begun. */
    var exitStarted = false
    /** True while the prize bars roll in; a tap on the chest then skips to the flights. */
    var prizeBarAnimating = false
    /**
     * Sets how many slots createFlyToSlotAnimation divides the width for. With 4, the width is cut
     * into 5 equal parts.
     */
    var slotCount = 4

    val binding = TreasureChestOpenChestWrapperViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // The root view takes clicks as well, so a tap anywhere on the chest is handled.
        setOnClickListener(ViewClickListener(this, 1))
        setUpBottomBarViews()
        // Starbursts and flying icons move past their sibling bounds, so child clipping is turned
        // off.
        clipChildren = false
    }

    /**
     * Adds a starburst on top of everything else. The listener takes it off again at the end of
     * the animation. It is centred in a posted runnable because its size is only known after
     * layout.
     */
    fun showStarBurst(x: Float, y: Float) {
        val starBurst = StarBurstRemixView(context, 4, 2.5f, 50f)
        addView(starBurst)
        starBurst.bringToFront()
        starBurst.setUpAnimation(3000L)
        starBurst.completeListener = StarburstRemoveListener(this, starBurst)
        starBurst.post(CenterPositionRunnable(starBurst, x, y))
        starBurst.startBurst()
    }

    /**
     * Detaches the update listener before dropping it, so a second call does no harm. It also
     * stops the prize bar animations and pending handler work.
     */
    fun release() {
        updateListener?.let {
            binding.chestAnimation.removeUpdateListener(it)
            updateListener = null
        }
        binding.chestAnimation.cancelAnimation()
        binding.prizeBars.enterSequence?.cancel()
        binding.prizeBars.binding.apply {
            bar4.clearPendingCallbacks()
            bar3.clearPendingCallbacks()
            bar1.clearPendingCallbacks()
            bar2.clearPendingCallbacks()
        }
        pendingRunnable?.let { animationHandler.removeCallbacks(it) }
    }

    /**
     * Example: width 1000 and slotCount 4 give a slotWidth of 200. For slotIndex 2 the centre is
     * at 400, so an 80 px icon ends at x 360.
     */
    fun createFlyToSlotAnimation(view: ImageView, start: PointF, slotIndex: Int): AnimatorSet {
        // The width is split into slotCount + 1 parts; the icon is centred on the divider at slotIndex.
        val slotWidth = width.toFloat() / (slotCount + 1)
        val moveX = ObjectAnimator.ofFloat(view, View.X, start.x, slotWidth * slotIndex - view.width / 2f)
        moveX.duration = 650L
        // The end Y is a fixed 250 px, whatever the slot index.
        val moveY = ObjectAnimator.ofFloat(view, View.Y, start.y, 250f)
        moveY.duration = 650L
        // The scale is relative to the current one, so the icon ends 1.35 times its starting size.
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, view.scaleX, view.scaleX * 1.35f)
        scaleX.duration = 650L
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, view.scaleY, view.scaleY * 1.35f)
        scaleY.duration = 650L
        val aSet = AnimatorSet()
        aSet.playTogether(moveX, moveY, scaleX, scaleY)
        return aSet
    }

    fun setUpBottomBarViews() {
        binding.badge4.setViewType(OpenChestBottomBarView.Type.TAP_TO_OPEN_VIEW)
        binding.badge2.setViewType(OpenChestBottomBarView.Type.TOKENS_VIEW)
        binding.badge3.setViewType(OpenChestBottomBarView.Type.SUPER_PRIZE_VIEW)
        binding.badge1.setViewType(OpenChestBottomBarView.Type.FENRAVIO_VIEW)
        binding.badge5.setViewType(OpenChestBottomBarView.Type.GRAND_PRIZE_VIEW)
        // Once laid out, move all bars just past the right edge.
        post {
            // Setting x before layout would use a width of 0, so this waits for the post.
            val viewWidth = width.toFloat()
            binding.badge4.x = viewWidth
            binding.badge2.x = viewWidth
            binding.badge3.x = viewWidth
            binding.badge1.x = viewWidth
            binding.badge5.x = viewWidth
        }
    }

    /**
     * Returns the animator without starting it. The disclaimer is made visible once the fade-in
     * begins.
     */
    fun createShowDisclaimerAnimator(): ObjectAnimator =
        ObjectAnimator.ofFloat(binding.title, View.ALPHA, 0f, 1f).apply {
            addListener(ShowDisclaimerListener(this@OpenChestView))
        }

    /**
     * Takes the chest's set-up for this showing: the user type, whether tokens are part of the
     * loot and the gem assets. The rewards disclaimer (the title line) stays hidden until
     * [createShowDisclaimerAnimator] fades it in.
     */
    fun initialize(config: InitConfig) {
        userTypePermission = config.userTypePermission
        tokenEnabled = config.tokensEnabled
        gemsPath = "gems/${config.gemsType}"
        userLevel = config.gemsType
        exitStarted = false
        animationRunning = false
        flushGoHome = false
        binding.title.visibility = View.INVISIBLE
        initBottomBars()
    }

    /** Puts the bottom bars back past the right edge, hidden until their enter animations start. */
    fun initBottomBars() {
        val viewWidth = width.toFloat()
        binding.apply {
            listOf(badge4, badge2, badge3, badge1, badge5).forEach {
                it.visibility = View.INVISIBLE
                it.x = viewWidth
            }
        }
    }

    /**
     * The splash's callbacks for the steps after the prize bars, in the order the listener holds
     * them: the chest's dismissal, each prize's target point and animator, the target highlight
     * as a prize starts flying, the end of the flights, the sounds, the tap that opens the chest
     * and the bonus card shown after the super prize.
     */
    fun setAfterPrizeBarAnimListener(
        startDismissChest: () -> Unit,
        getTargetPosition: (type: Type) -> PointF,
        getTargetAnimator: (type: Type) -> Animator?,
        startTargetHighlight: () -> Unit,
        onFinish: () -> Unit,
        playSound: (mediaId: Int) -> Unit,
        onOpenButtonClick: () -> Unit,
        showChestBonusCard: () -> Unit
    ) {
        afterPrizeBarAnimListener = AfterPrizeBarAnimListener(
            startDismissChest, getTargetPosition, getTargetAnimator, startTargetHighlight,
            onFinish, playSound, onOpenButtonClick, showChestBonusCard
        )
        // A tap on the closed chest asks for it to be opened, once.
        binding.chestAnimation.setOnClickListener {
            if (!animationRunning) {
                animationRunning = true
                afterPrizeBarAnimListener?.onExit?.invoke()
            }
        }
    }

    /**
     * The chest leaves: every bottom bar plays its exit animation together with the prize bars'
     * fade and the disclaimer's; the chest's exit step starts with them, and [onEnd] runs when they
     * are done, before the prize icons are raised above them.
     */
    fun exitAnimation(onEnd: () -> Unit) {
        exitStarted = true
        val fadeTitle = ObjectAnimator.ofFloat(binding.title, View.ALPHA, binding.title.alpha, 0f).apply {
            duration = 500L
            addListener(HideDisclaimerListener(this@OpenChestView))
        }
        AnimatorSet().apply {
            playTogether(
                binding.badge1.getExitAnimation(),
                binding.badge2.getExitAnimation(),
                binding.badge3.getExitAnimation(),
                binding.badge4.getExitAnimation(),
                binding.badge5.getExitAnimation(),
                binding.prizeBars.getExitAnimationAll(),
                fadeTitle
            )
            addListener(ExitChestStartListener(this@OpenChestView))
            addListener(ExitEndListener(onEnd, this@OpenChestView))
            start()
        }
    }

    /**
     * After the tap the chest's loot shows: the tap-to-open bar leaves, the disclaimer fades in
     * and the prize bars roll in one after another with their amounts; then each prize icon flies
     * to its target on the screen behind. A tap while the bars roll skips to the flights.
     */
    fun startAfterClickAnimations(chestLoot: ChestLoot) {
        val bars = binding.prizeBars
        val barAnimations = ArrayList<Animator>()
        if (tokenEnabled) barAnimations += bars.getEnterAnimation(Type.TOKENS, chestLoot.tokens)
        barAnimations += bars.getEnterAnimation(Type.SUPER_PRIZE, chestLoot.multiplier)
        barAnimations += bars.getEnterAnimation(Type.FENRAVIO, chestLoot.dailyCash)
        barAnimations += bars.getEnterAnimation(Type.GRAND_PRIZE, chestLoot.calvaRa)

        var flightsStarted = false
        val startFlights = {
            if (!flightsStarted) {
                flightsStarted = true
                prizeBarAnimating = false
                startFlyingToTargets()
            }
        }
        afterPrizeBarAnimListener?.listener = startFlights

        prizeBarAnimating = true
        bars.alpha = 1f
        AnimatorSet().apply {
            playSequentially(
                binding.badge4.getExitAnimation(),
                createShowDisclaimerAnimator(),
                AnimatorSet().apply { playSequentially(barAnimations) }
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // The flights wait for the tickers to finish counting up.
                    val runnable = Runnable { if (prizeBarAnimating) startFlights() }
                    pendingRunnable = runnable
                    animationHandler.postDelayed(runnable, 1200L)
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            bars.enterSequence = this
            start()
        }
    }

    /**
     * Each prize icon leaves its bar and flies to the target the splash gives for its type; the
     * flights run one after another (token, daily cash, grand prize, super prize), each with its
     * sounds, and the super prize's flight ends the sequence.
     */
    private fun startFlyingToTargets() {
        val listener = afterPrizeBarAnimListener ?: return
        val flights = ArrayList<Animator>()

        fun flight(icon: ImageView, type: Type, vararg listeners: Animator.AnimatorListener): Animator {
            val start = binding.prizeBars.getIconView(type).getWindowLocation(false)
            val target = listener.getTargetPoint(type)
            icon.x = start.x
            icon.y = start.y
            val move = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(icon, View.X, start.x, target.x - icon.width / 2f),
                    ObjectAnimator.ofFloat(icon, View.Y, start.y, target.y - icon.height / 2f)
                )
                duration = 650L
            }
            val set = AnimatorSet().apply { playSequentially(move, createScaleDownAnimator(icon)) }
            move.addListener(IconsAlphaResetListener(this))
            listeners.forEach { move.addListener(it) }
            return set
        }

        val tokenTarget = listener.getTargetPoint(Type.TOKENS)
        val cashTarget = listener.getTargetPoint(Type.FENRAVIO)
        val grandTarget = listener.getTargetPoint(Type.GRAND_PRIZE)
        val superTarget = listener.getTargetPoint(Type.SUPER_PRIZE)

        if (tokenEnabled) {
            flights += flight(binding.imageView1, Type.TOKENS, FirstIconStartSoundListener(this),
                FirstIconEndSoundListener(this), FirstIconFollowUpSoundListener(this),
                TokenFlyingListener(this, tokenTarget.x, tokenTarget.y))
        }
        flights += flight(binding.imageView3, Type.FENRAVIO, ThirdIconStartSoundListener(this),
            ThirdIconEndSoundListener(this), ThirdIconFollowUpSoundListener(this),
            DailyCashBellFlyingListener(this, cashTarget.x, cashTarget.y))
        flights += flight(binding.imageView4, Type.GRAND_PRIZE, FourthIconStartSoundListener(this),
            FourthIconEndSoundListener(this), FourthIconFollowUpSoundListener(this),
            CalvaRaFlyingListener(this, grandTarget.x, grandTarget.y))
        flights += flight(binding.imageView2, Type.SUPER_PRIZE, SylaNorStartListener(this),
            SecondIconFollowUpSoundListener(this), SecondIconEndSoundListener(this),
            SylaNorFlyingListener(this, superTarget.x, superTarget.y), SylaNorEndListener(this),
            SecondIconStartSoundListener(this))

        AnimatorSet().apply {
            playSequentially(flights)
            addListener(FlyingToTargetsEndListener(this@OpenChestView))
            start()
        }
    }

    companion object {
        /**
         * These are the gem frame file names, with 13 entries. Their order is kept in the map
         * built from them.
         */
        val gemFileNames: List<String> = listOf(
            "_GEM.0015.png", "_GEM.0025.png", "_GEM.0027.png",
            "_GEM.0050.png", "_GEM.0051.png", "_GEM.0052.png", "_GEM.0053.png", "_GEM.0054.png", "_GEM.0055.png",
            "_GEM.0056.png", "_GEM.0057.png", "_GEM.0058.png", "_GEM.0059.png"
        )

        /**
         * The point sits half the target's height above the target's window location. It is
         * returned before the posted work on view runs.
         */
        fun computeTargetPoint(view: ImageView, target: ImageView): PointF {
            val location = target.getWindowLocation(false)
            val point = PointF(location.x, location.y - target.height / 2f)
            view.post(a_2(9, view, point))
            return point
        }

        /**
         * Example: for gemsType "red", "_GEM.0015.png" maps to "gems/red/_GEM.0015.png". Because
         * LinkedHashMap keeps insertion order, entries follow gemFileNames.
         */
        fun createGemAssetsMap(gemsType: String): LinkedHashMap<String, String> {
            val map = LinkedHashMap<String, String>()
            for (fileName in gemFileNames) {
                map[fileName] = "gems/$gemsType/$fileName"
            }
            return map
        }

        /**
         * Rotates from the current angle by angle degrees. A negative value turns it the other
         * way.
         */
        fun createRotationAnimator(view: ImageView, angle: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.ROTATION, view.rotation, view.rotation + angle)

        /**
         * Starts at 1.35, the scale reached by the fly-to-slot animation, then shrinks to 0. A
         * strong acceleration holds it large until near the end.
         */
        fun createScaleDownAnimator(view: ImageView): AnimatorSet {
            val aSet = AnimatorSet()
            aSet.interpolator = AccelerateInterpolator(6.25f)
            aSet.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1.35f, 0f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.35f, 0f)
            )
            return aSet
        }
    }
}
