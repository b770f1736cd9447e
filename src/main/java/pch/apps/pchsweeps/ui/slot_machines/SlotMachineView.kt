/*
 * Hosts a slot machine screen. It inflates the reels, score panel, frame images and two side
 * sprites, passes setup data to the reel container and score panel, and plays the win sequence.
 * The reel container calls back through PayLineManager into getPayLinesAnimation, which schedules
 * one animation per pay line and, on reaching the last one, starts the cascade of score numbers,
 * blue cascade sprite and score update. Child views that need lifecycle events are collected in
 * one LifeCycleViewComposite, and onStop, onPause, onResume and onDestroy fan out to it.
 * setScoreAnimatorManager and setAnalyticsManager must be called before setupMachine, and
 * setMemoryInfo and soundPlayer must be set before it for setupMachine to use them.
 */
package pch.apps.pchsweeps.ui.slot_machines

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.base.LifeCycleViewComposite
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.utils.memory.MyMemoryInfo
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SlotMachineViewBinding
import pch.apps.pchsweeps.mvp.model.slot_machines.frames.FrameDefinition
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.ReelDefinition
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationFinishListener
import pch.apps.pchsweeps.ui.slot_machines.paylines.PayLinesAnimation
import pch.apps.pchsweeps.ui.slot_machines.paylines.ScoreNumbersAnimation
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableBaseItem
import pch.apps.pchsweeps.ui.slot_machines.score_panel.SlotMachineScorePanelView
import pch.apps.pchsweeps.ui.slot_machines.sprite.BlueCascadeSprite
import pch.apps.pchsweeps.ui.slot_machines.sprite.SlotMachineSprite
import timber.log.Timber

class SlotMachineView(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0), LifeCycleView, CascadeAnimatorManager, PayLineManager {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * RelativeLayout during construction.
     */
    val binding: SlotMachineViewBinding =
        SlotMachineViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Supplies the score, pay lines and drawable ids. onDestroy clears it, after which the
     * non-null reads in startCascade and setupMachine throw.
     */
    private var scoreAnimatorManager: ScoreAnimatorManager? = null
    /**
     * Created lazily by addLifeCycleView on the first add. onDestroy nulls it, so a later add
     * starts a fresh composite.
     */
    private var lifeCycleComposite: LifeCycleViewComposite? = null
    /**
     * Holds only the last pay line animation of the latest spin, so it can be dropped from the
     * composite when that animation finishes or a new spin replaces it.
     */
    var payLinesAnimation: PayLinesAnimation? = null
    private var analyticsListener: AnalyticsListener? = null
    private var scoreNumbersAnimation: ScoreNumbersAnimation? = null
    /**
     * Stays null when setupMachine found low memory, and startCascade then skips the sprite.
     */
    private var cascadeSprite: BlueCascadeSprite? = null
    var soundPlayer: SoundPlayer? = null
    private var memoryInfo: MyMemoryInfo? = null

    /**
     * The reel container and score panel get lifecycle events, the panel is linked to the reels,
     * and the reels report pay lines back through this view.
     */
    init {
        addLifeCycleView(binding.reelContainer)
        addLifeCycleView(binding.scorePanel)

        binding.scorePanel.setSlotMachineReelsView(binding.reelContainer)
        binding.reelContainer.payLineManager = this
    }

    /**
     * Built fresh on each read from drawables named cascade1 through cascade87, in order. Any name
     * the manager returns null for becomes 0, so the list always has 87 entries.
     */
    private val blueCascadeResources: List<Int>
        get() {
            val result = ArrayList<Int>()
            for (i in 1..87) {
                result.add(scoreAnimatorManager!!.getDrawableId("cascade$i") ?: 0)
            }
            return result
        }

    /**
     * Called from getPayLinesAnimation when it reaches the last pay line. It needs a score
     * animator manager that returns a non-null score.
     */
    override fun startCascade() {
        val score = scoreAnimatorManager!!.getScore()!!

        // A score numbers animation left from an earlier spin is dropped from the lifecycle
        // composite before it is replaced.
        if (scoreNumbersAnimation != null) {
            lifeCycleComposite?.removeView(scoreNumbersAnimation)
        }

        scoreNumbersAnimation = ScoreNumbersAnimation(
            context, Point(width, height), score
        )
        scoreNumbersAnimation!!.getScoreNumbersAnimation()
        // On finish only the view is removed. Its composite entry stays until the last pay line
        // finishes or the next cascade replaces it.
        scoreNumbersAnimation?.addAnimationListener(object : AnimationFinishListener() {
            override fun onAnimationFinished() {
                removeView(scoreNumbersAnimation)
            }
        })
        addView(scoreNumbersAnimation)
        addLifeCycleView(scoreNumbersAnimation)
        // The win is counted into the score panel and recorded (the win animation's hand-off).
        updateScoreDisplay(score)
        analyticsListener?.onWinRecorded()
        // The blue cascade plays once over the machine with its sound; its finish hides it again.
        cascadeSprite?.let { sprite ->
            try {
                sprite.alpha = 1f
                sprite.start()
            } catch (e: SpriteNotLoadedException) {
                Timber.tag(sprite.getSpriteName()).e(e.message)
            }
        }

        // The score animation starts 275 ms after the cascade whether or not the sprite played.
        // The sprite's finish listener also calls startScoreAnimation.
        AnimateUtils.postDelayedIfAttached(this, Runnable { scoreAnimatorManager!!.startScoreAnimation() }, 275L)
    }

    /**
     * A null view is passed to the composite as is.
     */
    private fun addLifeCycleView(view: LifeCycleView?) {
        if (lifeCycleComposite == null) {
            lifeCycleComposite = LifeCycleViewComposite()
        }

        lifeCycleComposite?.addView(view)
    }

    /**
     * Must run after layout, because the frame size, machine size and cascade extent are read from
     * current widths and heights, which are 0 before layout. It throws if the score animator or
     * analytics listener is not set.
     */
    fun setupMachine(
        spriteSheetPath: String,
        reelDefinitions: List<ReelDefinition>,
        hmFrameDefinitions: HashMap<String, FrameDefinition>,
        spriteImageNames: List<String>,
        reelColor1: String,
        reelColor2: String,
        reelColor3: String,
        payTable: List<PayTableBaseItem>
    ) {
        val frameSize = Point(binding.frameImage.width, binding.frameImage.height)
        val machineSize = Point(binding.backgroundImage.width, binding.backgroundImage.height)

        binding.reelContainer.setBackgroundProperties(
            reelColor1,
            reelColor2,
            reelColor3
        )
        binding.reelContainer.setUpMachine(
            spriteSheetPath,
            reelDefinitions,
            hmFrameDefinitions,
            spriteImageNames,
            frameSize,
            machineSize
        )

        binding.scorePanel.setPayTable(payTable)
        binding.scorePanel.setScoreAnimatorManager(scoreAnimatorManager!!)
        binding.scorePanel.setAnalyticsManager(analyticsListener!!)

        // On low memory it logs the heap figures, requests a garbage collection and returns before
        // creating the cascade sprite. The reels and score panel are already set up by then.
        if (memoryInfo != null && memoryInfo!!.isLowMemory) {
            Timber.tag("SLOTS_CASCADE_SPRITE")
                .e(
                    "Error: Running on low memory -> Total Heap Size: ${memoryInfo?.totalMemMb ?: 0} Mb, Free Memory: ${memoryInfo?.availMemPercent ?: 0}%"
                )
            System.gc()
            return
        }

        // The sprite covers the whole machine at its current size.
        val cascadeExtent = Point(width, height)

        cascadeSprite = BlueCascadeSprite(context, cascadeExtent, soundPlayer)
        addLifeCycleView(cascadeSprite)
        // On finish the score animation is started and the sprite is hidden, ready to play again
        // on the next win.
        cascadeSprite?.setOnFinishListener(object : BlueCascadeSprite.OnFinishListener {
            override fun onFinish() {
                Timber.d("getCascadeSprite done")
                scoreAnimatorManager?.startScoreAnimation()

                cascadeSprite?.alpha = 0f
            }
        })

        cascadeSprite?.setSpriteName("SLOTS_CASCADE_SPRITE")
        cascadeSprite?.setUpSource(blueCascadeResources)

        cascadeSprite?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Kept invisible until startCascade sets alpha to 1.
        cascadeSprite?.alpha = 0f

        addView(cascadeSprite)
    }

    /**
     * A nonzero score is shown on the panel after 300 ms if the panel is still attached. For
     * example, 50 appears 300 ms after the call. Zero instead resets the score text and lets the
     * panel handle the next spin at once.
     */
    fun updateScoreDisplay(score: Int) {
        if (score != 0) {
            AnimateUtils.postDelayedIfAttached(
                binding.scorePanel,
                Runnable { binding.scorePanel.displayScoreValue(score) },
                300L
            )
        } else {
            binding.scorePanel.setScoreText()
            binding.scorePanel.manageSpin()
        }
    }

    fun getIvMachineBg(): ImageView {
        return binding.backgroundImage
    }

    fun getIvMachineFrame(): ImageView {
        return binding.frameImage
    }

    fun getIvSlotHeader(): ImageView {
        return binding.overlayImage
    }

    fun getLeftSprite(): SlotMachineSprite {
        return binding.topSprite
    }

    /**
     * Nothing happens for a null or empty list. For n pay lines it creates n animations, and only
     * the last is kept in payLinesAnimation and marked last.
     */
    override fun getPayLinesAnimation() {
        // The spin's pay lines, read once: reading none ends the spin (updateScoreDisplay(0)).
        val payLines = scoreAnimatorManager?.getPayLines()
        if (payLines != null) {
            for ((i, item) in payLines.withIndex()) {
                // Each iteration captures its own animation and item, so each delayed runnable
                // binds its own pay line.
                val animation = PayLinesAnimation(context, soundPlayer)
                animation.addAnimationListener(object : AnimationFinishListener() {
                    override fun onAnimationFinished() {
                        Timber.d("getPayLinesAnimation: Animation finished!")
                        // Only the last animation tears down shared state. It clears
                        // payLinesAnimation, hands the spin back to the score panel and removes
                        // the score numbers animation.
                        if (animation.isLast) {
                            val localPayLinesAnimation = payLinesAnimation
                            lifeCycleComposite?.removeView(localPayLinesAnimation)
                            payLinesAnimation = null
                            binding.scorePanel.manageSpin()
                            val tmpScoreNumbersAnimation = scoreNumbersAnimation
                            lifeCycleComposite?.removeView(tmpScoreNumbersAnimation)
                            removeView(scoreNumbersAnimation)
                            scoreNumbersAnimation = null
                        }
                        binding.middleLayout.removeView(animation)
                    }
                })
                // startCascade runs synchronously inside the loop, while every pay line, including
                // the first at 0 ms, is only queued.
                if (i == payLines.size - 1) {
                    if (payLinesAnimation != null) {
                        lifeCycleComposite?.removeView(payLinesAnimation!!)
                    }
                    payLinesAnimation = animation

                    addLifeCycleView(payLinesAnimation)
                    animation.setIsLast(true)
                    // A win: its cascade (score numbers, the score and the win's hand-off) plays
                    // with its pay lines.
                    startCascade()
                }
                // Each pay line starts 2.25 seconds after the previous one
                AnimateUtils.postDelayedIfAttached(
                    this,
                    Runnable {
                        binding.middleLayout.addView(animation)
                        animation.bind(binding.reelContainer, this, item.payLine, item.hexValue)
                        animation.play()
                    },
                    i * 2250L
                )
            }
        }
    }

    fun getRightSprite(): SlotMachineSprite {
        return binding.bottomSprite
    }

    /**
     * Nine raw sound ids, returned in array order.
     */
    val soundResourceList: IntArray
        get() = intArrayOf(
            R.raw.payline_1,
            R.raw.payline_2,
            R.raw.payline_3,
            R.raw.payline_4,
            R.raw.payline_5,
            R.raw.payline_6,
            R.raw.payline_6,
            R.raw.payline_8,
            R.raw.payline_9,
        )

    /**
     * Implemented by the host. startCascade fires onWinRecorded, and setupMachine passes the same
     * listener to the score panel.
     */
    interface AnalyticsListener {
        fun onSpinStarted()
        fun onWinRecorded()
        fun trackAutoSpinStarted()
        fun trackAutoSpinStopped()
    }

    override fun onStart() {
    }

    override fun onStop() {
        Timber.d("onStop")
        lifeCycleComposite?.onStop()
        // Drops pending callbacks and messages on this view's handler, which stops delayed work
        // queued there after stop.
        handler.removeCallbacksAndMessages(null)
        payLinesAnimation = null
    }

    override fun onPause() {
        lifeCycleComposite?.onPause()
    }

    override fun onResume() {
        lifeCycleComposite?.onResume()
    }

    /**
     * Afterwards the composite is gone and both managers are null, so setupMachine and
     * startCascade throw until the managers are set again.
     */
    override fun onDestroy() {
        Timber.d("onDestroy")
        lifeCycleComposite?.onDestroy()
        lifeCycleComposite?.clearViews()
        lifeCycleComposite = null
        scoreAnimatorManager = null
        analyticsListener = null
    }

    fun setScoreAnimatorManager(scoreAnimatorManager: ScoreAnimatorManager) {
        this.scoreAnimatorManager = scoreAnimatorManager
    }

    fun setAnalyticsManager(analyticsManager: AnalyticsListener) {
        analyticsListener = analyticsManager
    }

    fun setSpinActionListener(spinActionListener: SlotMachineScorePanelView.SpinActionListener) {
        binding.scorePanel.setSpinActionListener(spinActionListener)
    }

    fun setSpinEventListener(listener: SlotMachineScorePanelView.SpinEventListener?) {
        binding.scorePanel.setSpinEventListener(listener)
    }

    fun setReelBlurResources(resources: List<String>) {
        binding.reelContainer.setReelBlurResources(resources)
    }

    /**
     * The same memory info also goes to the reel container for its own use.
     */
    fun setMemoryInfo(memoryInfo: MyMemoryInfo) {
        this.memoryInfo = memoryInfo
        binding.reelContainer.memoryInfo = memoryInfo
    }
}
