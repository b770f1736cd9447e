package pch.apps.pchsweeps.ui.slot_machines.reels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.runnables.MultiTaskRunnable
import app.slots.reelutil.ReelAnimationRunnable
import app.slots.reelutil.ReelBitmapCallable
import app.slots.reelutil.ReelErrorHandler
import app.slots.reelutil.ReelSoundRunnable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.base.LifeCycleViewComposite
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.utils.memory.MyMemoryInfo
import pch.apps.pchsweeps.mvp.model.slot_machines.frames.FrameDefinition
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.ReelDefinition
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils
import pch.apps.pchsweeps.ui.slot_machines.PayLineManager
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineResources
import pch.apps.pchsweeps.ui.slot_machines.sprite.ReelBlurSprite
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * The reels of a slot machine, side by side: one [Reel] of symbol views per reel definition, each
 * with a blur sprite over it that shows while the reel spins. A spin starts every reel; the
 * result (the stop position of each reel) rebuilds each reel on its strip at that position and
 * stops the reels from the middle outwards, and once the last one stops the pay lines are drawn.
 */
class ReelContainerView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), LifeCycleView, SlotMachineResources {

    val mReels = ArrayList<Reel>()
    val mBlurringReels = ArrayList<ReelBlurSprite>()

    // the reel whose stop ends the spin (the last one scheduled on the left)
    var pendingIndex = 0
    var memoryInfo: MyMemoryInfo? = null

    // the decoded blur frames, one per file name
    var bitmaps: ArrayList<Bitmap>? = null
    var fileNames: List<String>? = null
    var muted = false
    var soundPlayer: SoundPlayer? = null
    var payLineManager: PayLineManager? = null
    var isShowingPayLines = false

    // the sprite icon name of the current result's insta-win icon
    var spriteIconName: String? = null
    var hasInstaWinIcon = false
    var instaWinIcon: Bitmap? = null

    private var lifeCycleComposite: LifeCycleViewComposite? = null
    private var spriteSheetPath: String? = null
    private var spriteSheet: Bitmap? = null
    private var frameDefinitions: Map<String, FrameDefinition> = emptyMap()
    private var reelDefinitions: List<ReelDefinition> = emptyList()
    private var reelWidth = 0
    private var cellHeight = 0
    private val subscriptions = ArrayList<Subscription>()

    fun addLifeCycleView(view: LifeCycleView?) {
        if (lifeCycleComposite == null) {
            lifeCycleComposite = LifeCycleViewComposite()
        }
        lifeCycleComposite?.addView(view)
    }

    /**
     * The reels' background: a vertical gradient from the dark colour at the edges through the
     * medium one to the light one in the middle row.
     */
    fun setBackgroundProperties(darkColor: String, mediumColor: String, lightColor: String) {
        val dark = Color.parseColor(darkColor)
        val medium = Color.parseColor(mediumColor)
        val light = Color.parseColor(lightColor)
        val drawable: Drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(dark, medium, light, medium, dark)
        )
        background = drawable
    }

    fun setReelBlurResources(resources: List<String>) {
        fileNames = resources
    }

    /**
     * Builds one reel per definition across the reels' area (this view's size once laid out, else
     * the machine's), three symbols high, from the symbol frames of the sprite sheet (the frame definitions); then
     * decodes the blur frames and gives every reel its blur sprite.
     */
    fun setUpMachine(
        spriteSheetPath: String,
        reelDefinitions: List<ReelDefinition>,
        frameDefinitions: HashMap<String, FrameDefinition>,
        spriteImageNames: List<String>,
        frameSize: Point,
        machineSize: Point
    ) {
        if (spriteSheetPath != this.spriteSheetPath) {
            spriteSheet = null
        }
        this.spriteSheetPath = spriteSheetPath
        this.frameDefinitions = frameDefinitions
        this.reelDefinitions = reelDefinitions
        if (reelDefinitions.isEmpty()) {
            Timber.w("No reels to set up")
            return
        }
        val areaWidth = if (width > 0) width else if (frameSize.x > 0) frameSize.x else machineSize.x
        val areaHeight = if (height > 0) height else if (frameSize.y > 0) frameSize.y else machineSize.y
        reelWidth = areaWidth / reelDefinitions.size
        cellHeight = areaHeight / VISIBLE_ROWS
        Timber.d("setUpMachine: %d reels of %dx%d, %d frames, %d images", reelDefinitions.size, reelWidth, cellHeight, frameDefinitions.size, spriteImageNames.size)

        removeAllViews()
        val oldViews: List<LifeCycleView> = mReels + mBlurringReels
        for (old in oldViews) {
            lifeCycleComposite?.removeView(old)
            old.onStop()
            old.onDestroy()
        }
        mReels.clear()
        mBlurringReels.clear()
        for ((index, definition) in reelDefinitions.withIndex()) {
            val reel = Reel(context, this, stripAt(definition.symbols ?: emptyList<Int>(), definition.position ?: 0), reelWidth, cellHeight)
            placeReel(reel, index)
            mReels.add(reel)
            addView(reel)
            addLifeCycleView(reel)
        }
        createBlurSprites()
    }

    private fun placeReel(view: View, index: Int) {
        view.layoutParams = ViewGroup.LayoutParams(reelWidth, cellHeight * VISIBLE_ROWS)
        view.x = (index * reelWidth).toFloat()
    }

    // decodes the blur frames, then builds the blur sprite of every reel
    private fun createBlurSprites() {
        if (fileNames.isNullOrEmpty() || reelWidth <= 0 || cellHeight <= 0) {
            return
        }
        val spriteSize = Point(reelWidth, cellHeight * VISIBLE_ROWS)
        subscriptions.add(
            Observable.fromCallable(ReelBitmapCallable(spriteSize, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    for (index in mReels.indices) {
                        val sprite = ReelBitmapCallable(this, spriteSize).call() as ReelBlurSprite
                        placeReel(sprite, index)
                        sprite.alpha = 0f
                        addView(sprite)
                        addLifeCycleView(sprite)
                    }
                }, ReelErrorHandler(this, 0))
        )
    }

    /**
     * Starts every reel spinning (each one a little after the one before) with the spin sound.
     */
    fun startSpin() {
        isShowingPayLines = false
        post(ReelSoundRunnable(this, START_SOUND))
        for (index in mReels.indices) {
            AnimateUtils.postDelayedIfAttached(this, ReelAnimationRunnable(this, index, START_ANIMATION), index * SPIN_STEP)
        }
    }

    /**
     * The spin's result: each reel is rebuilt on its strip at the stop position the result gives,
     * then the reels stop; pay lines are shown when the result has any.
     */
    fun showInstaWin(machineValues: List<ReelDefinition>, stops: List<Int>, reelCount: Int) {
        Timber.d("showInstaWin: %d reels, %d stops, reel count %d", machineValues.size, stops.size, reelCount)
        for ((index, definition) in machineValues.withIndex()) {
            if (index < mReels.size) {
                post(MultiTaskRunnable(index, definition.symbols ?: emptyList<Int>(), stops, this))
            }
        }
        isShowingPayLines = stops.isNotEmpty()
        AnimateUtils.postDelayedIfAttached(this, ReelAnimationRunnable(this, mReels.size, STOP_REELS), STOP_DELAY)
    }

    /**
     * Loads the insta-win icon, then shows the result; a failed load shows it without the icon.
     */
    fun getTargetForInstaWinSprite(machineValues: List<ReelDefinition>, payLines: List<Int>, reelCount: Int): Target {
        return object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                instaWinIcon = bitmap
                showInstaWin(machineValues, payLines, reelCount)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                Timber.e(e, "InstaWin icon %s could not be loaded", spriteIconName)
                hasInstaWinIcon = false
                showInstaWin(machineValues, payLines, reelCount)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
    }

    /** The symbol image of the given name: its frame cut from the sprite sheet; null when the sheet has no such frame. */
    fun getBitmap(name: String?): Bitmap? {
        val path = spriteSheetPath
        val frame = frameDefinitions[name]?.frame
        if (name == null || path == null || frame == null) {
            return null
        }
        val sheet = spriteSheet ?: java.io.File(path).takeIf { it.isFile }?.inputStream()?.use { BitmapFactory.decodeStream(it) }?.also { spriteSheet = it } ?: return null
        return Bitmap.createBitmap(sheet, (frame.x ?: 0.0).toInt(), (frame.y ?: 0.0).toInt(), frame.w, frame.h)
    }

    override fun loadBitmap(name: String): Bitmap? = getBitmap(name)

    override fun onStart() {
        lifeCycleComposite?.onStart()
    }

    override fun onResume() {
        lifeCycleComposite?.onResume()
    }

    override fun onPause() {
        lifeCycleComposite?.onPause()
    }

    override fun onStop() {
        handler?.removeCallbacksAndMessages(null)
        soundPlayer?.stop(pch.apps.pchsweeps.R.raw.reelspinning_double)
        lifeCycleComposite?.onStop()
    }

    override fun onDestroy() {
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
        lifeCycleComposite?.onDestroy()
        lifeCycleComposite?.clearViews()
        lifeCycleComposite = null
        mReels.clear()
        mBlurringReels.clear()
        bitmaps = null
        payLineManager = null
    }

    companion object {
        private const val VISIBLE_ROWS = 3

        // Reel builds its five cells from strip index 5, showing 6 to 8; the stop symbol is 6
        private const val STRIP_START = 6
        private const val START_ANIMATION = 0
        private const val STOP_REELS = 1
        private const val START_SOUND = 0
        private const val PAY_LINES = 2
        private const val SPIN_STEP = 100L
        private const val STOP_DELAY = 1500L

        // The strip turned so that the symbol at position comes where the reel stops.
        private fun stripAt(symbols: List<*>, position: Int): MutableList<Int> {
            val strip = symbols.map { (it as Number).toInt() }
            val size = strip.size
            if (size == 0) {
                return ArrayList()
            }
            return MutableList(size) { strip[Math.floorMod(it - STRIP_START + position, size)] }
        }

        /**
         * Stops reel index: its blur fades out and the reel comes back and settles; the stop of
         * the pending reel (the last one) starts the pay lines.
         */
        @JvmStatic
        fun showReel(view: ReelContainerView, index: Int) {
            val reel = view.mReels.getOrNull(index) ?: return
            view.mBlurringReels.getOrNull(index)?.let { blurView ->
                blurView.startAnimator?.cancel()
                blurView.mValueAnimator?.cancel()
                blurView.alpha = 0f
            }
            reel.alpha = 1f
            reel.stopSpinning(object : Reel.StopAnimationAnimationListener {
                override fun end() {
                    if (index == view.pendingIndex) {
                        view.post(ReelSoundRunnable(view, PAY_LINES))
                    }
                }
            })
        }

        /**
         * Rebuilds reel index on the given strip at the stop position positions[index].
         */
        @JvmStatic
        fun updateReel(index: Int, symbols: List<*>, positions: List<*>, view: ReelContainerView) {
            val old = view.mReels.getOrNull(index) ?: return
            val position = (positions.getOrNull(index) as? Number)?.toInt() ?: 0
            val reel = Reel(view.context, view, stripAt(symbols, position), view.reelWidth, view.cellHeight)
            view.placeReel(reel, index)
            reel.alpha = old.alpha
            val childIndex = view.indexOfChild(old)
            view.removeView(old)
            view.lifeCycleComposite?.removeView(old)
            old.onStop()
            old.onDestroy()
            view.addView(reel, childIndex)
            view.mReels[index] = reel
            view.addLifeCycleView(reel)
        }
    }
}
