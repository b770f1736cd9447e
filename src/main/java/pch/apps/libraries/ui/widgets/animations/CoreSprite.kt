/*
 * Plays a sprite animation as a View by cycling a small queue of pre-drawn Frame bitmaps.
 * setUpSource has the subclass fill mImageSource and draws the first frames into frameBuffer.
 * start then launches a worker HandlerThread and an endlessly repeating ValueAnimator, and every
 * tick of that animator runs updateFrame. When a frame's time is up, updateFrame takes the head of
 * the buffer, makes it displayedFrame for onDraw and passes it to queueFrame, which either returns
 * it to the buffer at once or posts it to the worker thread, where decodeFrame re-labels it with a
 * later frame number. onPause and onResume stop and restart the animator, and releaseResources
 * recycles every buffered bitmap and quits the worker.
 */
package pch.apps.libraries.ui.widgets.animations

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.View

import androidx.annotation.CallSuper

import app.animation.SpriteFrameRunnable

import java.util.LinkedList

import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException

import timber.log.Timber

/**
 * V is the element type the subclass stores in mImageSource; S is the element type of the list
 * handed to setUpSource.
 */
abstract class CoreSprite <V : Any, S : Any> : View, LifeCycleView {

    companion object {

        /**
         * Start of the animator's 0..1 range; the animated value itself is never read, because the
         * animator only serves as a tick source.
         */
        private const val INITIAL_VALUE = 0
        /**
         * Caps the number of pre-drawn frames and marks the size below which a sprite is a limited
         * sequence: 4 images give a buffer of 4, while 10 images give a buffer of 6.
         */
        private const val DEFAULT_BUFFER_SIZE = 6
        /**
         * Name given to each worker HandlerThread created in start.
         */
        private const val SPRITE_THREAD = "SpriteThread"

        /**
         * [ValueAnimator.AnimatorUpdateListener]
         */
        private fun updateFrame(sprite: CoreSprite<*, *>, valueAnimator: ValueAnimator) {
            // Locks on the sprite, the same monitor taken by the @Synchronized advanceCurrentFrame
            // and queueFrame.
            synchronized(sprite) {
                // While the view is paused by the lifecycle or a frame is held for its extra
                // delay, ticks are ignored and no frame leaves the buffer.
                if (sprite.mOnPause || sprite.mForcePause) {
                    return
                }
                // reset sets -1, so the first tick shows the head of the buffer at once, starts
                // the clock and leaves mCurrentFrame unchanged.
                if (sprite.lastFrameTime == -1L) {
                    sprite.lastFrameTime = System.currentTimeMillis()
                    // Null when the buffer is empty; the previous frame then simply stays on
                    // screen.
                    sprite.getNextFrame()?.let { frame ->
                        if (!sprite.mLimitedSequence) {
                            sprite.displayedFrame = frame
                            sprite.invalidate()
                        } else {
                            sprite.displayedFrame = frame
                            sprite.invalidate()
                        }
                        // A positive delay from the subclass holds this frame: mForcePause blocks
                        // the following ticks, and the frame goes to a SpriteFrameRunnable posted
                        // on the view after that many milliseconds instead of to queueFrame. A
                        // return of 500, for example, skips about 500 ms of ticks.
                        val extraDelayTime = sprite.getFrameDelay(frame.frameNumber)
                        var posted = false
                        if (extraDelayTime > 0) {
                            sprite.mForcePause = true
                            sprite.postDelayed(SpriteFrameRunnable(sprite, frame, 1), extraDelayTime)
                            posted = true
                        }
                        if (!posted) {
                            sprite.queueFrame(frame)
                        }
                    }
                } else {
                    // Elapsed ms since the last frame change. At 24 fps frameDurationMs is 41, so
                    // a tick at 45 ms changes the frame and one at 30 ms does nothing; each frame
                    // therefore lasts at least its duration.
                    val currentTime = System.currentTimeMillis() - sprite.lastFrameTime
                    if (currentTime > sprite.frameDurationMs) {
                        sprite.advanceCurrentFrame()
                        // -1 loops forever; otherwise playback stops once mLoopCount reaches
                        // mIterations. With mIterations 1 and 3 frames, the advance from frame 2
                        // back to 0 raises mLoopCount to 1 and ends the animation with frame 2
                        // still shown.
                        if (sprite.mIterations != -1 && sprite.mIterations <= sprite.mLoopCount) {
                            Timber.tag(sprite.mSpriteName).d("Iterations done... ")
                            // The subclass reacts first, then the animator is cancelled so no more
                            // ticks arrive, and the loop count is cleared for a later start.
                            sprite.stopAnimation()
                            sprite.mValueAnimator?.cancel()
                            sprite.mLoopCount = 0
                            // The worker thread is kept so pending refills still return their
                            // frames to the buffer; it is quit in releaseResources.
                        } else {
                            // The clock restarts before the frame is fetched, so an empty buffer
                            // still uses up this frame slot.
                            sprite.lastFrameTime = System.currentTimeMillis()
                            sprite.getNextFrame()?.let { frame ->
                                if (!sprite.mLimitedSequence) {
                                    sprite.displayedFrame = frame
                                    sprite.invalidate()
                                } else {
                                    sprite.displayedFrame = frame
                                    sprite.invalidate()
                                }
                                val extraDelayTime = sprite.getFrameDelay(frame.frameNumber)
                                var posted = false
                                if (extraDelayTime > 0) {
                                    sprite.mForcePause = true
                                    sprite.postDelayed(SpriteFrameRunnable(sprite, frame, 1), extraDelayTime)
                                    posted = true
                                }
                                if (!posted) {
                                    sprite.queueFrame(frame)
                                }
                            }
                        }
                    }
                }
            }
        }

        /** Redraws [frame] with the next frame image and puts it back into the buffer. */
        fun decodeFrame(sprite: CoreSprite<*, *>, frame: Frame?) {
            // Frames that finish after releaseResources has set destroyed are recycled instead of
            // buffered.
            if (!sprite.destroyed) {
                // Advances bufferIndex past the newest buffered frame, wrapping to 0 after the
                // last one.
                val futureFrame = sprite.getFutureFrame()
                frame?.img?.let { bitmap ->
                    try {
                        // The returned bitmap is not stored; the frame keeps its existing bitmap,
                        // now labelled with futureFrame.
                        sprite.createFrameBitmap(bitmap, futureFrame)
                        frame.frameNumber = futureFrame
                        sprite.bufferIndex = futureFrame
                        // A null buffer means the sprite has been released, so the bitmap is
                        // recycled rather than queued.
                        if (sprite.frameBuffer != null) {
                            sprite.frameBuffer?.add(frame)
                        } else {
                            bitmap.recycle()
                        }
                    } catch (e: BitmapNotCreatedException) {
                        Timber.tag(sprite.mSpriteName).i(e.message)
                    }
                }
            } else {
                frame?.img?.recycle()
            }
        }

    }

    /**
     * Filled by the subclass in setUpImageSource; setUpSource builds the buffer only when this
     * list is not empty.
     */
    lateinit var mImageSource: List<V>

    /**
     * Number of images given to setUpSource; frame numbers run from 0 to mFrameCount - 1.
     */
    var mFrameCount: Int = 0
    /**
     * Counted by advanceCurrentFrame on each frame change; it also advances when no frame could be
     * taken from the buffer.
     */
    var mCurrentFrame: Int = 0
    /**
     * Completed passes through all frames, compared with mIterations in updateFrame.
     */
    var mLoopCount: Int = 0
    protected var frameOffset: Int = 0

    var mFps: Int = 0
    /**
     * Number of loops to play; -1 repeats without end.
     */
    var mIterations: Int = 0
    /**
     * Selects the spec modes recorded in onMeasure: 1 leaves height UNSPECIFIED, 2 leaves width
     * UNSPECIFIED, and any other value marks both EXACTLY.
     */
    var mUnknownMeasure: Int = 0

    /**
     * Number of frames drawn up front: the smaller of mFrameCount and DEFAULT_BUFFER_SIZE.
     */
    var mBufferSize: Int = 0
    /**
     * True when [mFrameCount] is below [DEFAULT_BUFFER_SIZE]: the buffered frames are reused as they are.
     *
     * False: frames are redrawn on [mWorkerThread] before being put back into the buffer.
     */
    var mLimitedSequence: Boolean = false
    /**
     * Queue of drawn frames whose head is the next frame to show; frames outside it are either on
     * screen or posted for later.
     */
    private var frameBuffer: LinkedList<Frame>? = null
    /**
     * Frame number of the newest frame put into the buffer; setUpSource starts it at the last
     * buffered frame so that getFutureFrame continues after it.
     */
    private var bufferIndex: Int = 0

    /**
     * Frame currently drawn by [onDraw].
     */
    private var displayedFrame: Frame? = null
    /**
     * Thread on which frames are redrawn when [mLimitedSequence] is false.
     */
    var mWorkerThread: HandlerThread? = null

    /**
     * Characterizing properties of the image displayed by this view:
     * - [frameDurationMs]: how much time each frame should display
     * - [lastFrameTime]: the last time a frame change was invalidated
     */
    var mValueAnimator: ValueAnimator? = null
    private var frameDurationMs: Float = 0.toFloat()
    /**
     * -1 marks that no frame has been shown since reset.
     */
    private var lastFrameTime: Long = 0L

    /** Mode that the measure will take place [View.MeasureSpec.] */
    var mWidthSpecMode: Int = 0
    var mHeightSpecMode: Int = 0
    /** Track of the size specification so it doesn't change unwittingly. */
    lateinit var mSize: Point

    /**
     * These lifecycle flags are used to check if meaningful work can be done.
     */
    var mOnPause: Boolean = false
    /**
     * Set while a frame is held for its extra delay, so the update listener skips its ticks.
     */
    var mForcePause: Boolean = false
    /**
     * Whether the animator was running when the view was paused.
     */
    private var animatorRunning: Boolean = false
    /**
     * Set once the resources are released; frames decoded afterwards are recycled.
     */
    private var destroyed: Boolean = false

    lateinit var mSpriteName: String
    /**
     * Once this is true and mSize is set, onMeasure keeps reusing mSize instead of the parent's
     * size.
     */
    private var sizeFixed: Boolean = false

    /**
     * Builds a sprite in code; reset divides by fps, so fps must be nonzero.
     */
    constructor(context: Context, fps: Int, iterations: Int) : super(context) {
        mFps = fps
        mIterations = iterations
        mUnknownMeasure = 0
        reset()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Defaults used when an attribute is absent or attrs is null: 24 fps, one loop, and both
        // dimensions exact.
        mFps = 24
        mIterations = 1
        mUnknownMeasure = 0
        if (attrs != null) {
            val attrResource = context.theme.obtainStyledAttributes(attrs, R.styleable.UISpriteCore, 0, 0)
            mFps = attrResource.getInt(R.styleable.UISpriteCore_fps, mFps)
            mIterations = attrResource.getInt(R.styleable.UISpriteCore_iterations, mIterations)
            mUnknownMeasure = attrResource.getInt(R.styleable.UISpriteCore_unknownMeasure, mUnknownMeasure)
            attrResource.recycle()
        }
        reset()
    }

    private fun getValueAnimator(): ValueAnimator {
        // The animated value is unused; repeating a 1 s run forever makes the update listener fire
        // on every animation frame, while updateFrame times the frames by the wall clock.
        return ValueAnimator.ofFloat(INITIAL_VALUE.toFloat(), 1f).apply {
            duration = 1_000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { updateFrame(this@CoreSprite, it) }
        }
    }

    abstract fun setUpImageSource(imageSource: List<@JvmSuppressWildcards S>)
    /**
     * Extra ms to hold the given frame on screen; 0 or less means no hold.
     */
    protected abstract fun getFrameDelay(frameNumber: Int): Long
    /**
     * Called with null to make a fresh bitmap for currentFrame during setup, and with an existing
     * frame bitmap from decodeFrame; failures surface as BitmapNotCreatedException.
     */
    @Throws(BitmapNotCreatedException::class)
    protected abstract fun createFrameBitmap(bitmap: Bitmap?, currentFrame: Int): Bitmap
    /**
     * Called when the iteration count is reached and when start finds no buffered frames.
     */
    protected abstract fun stopAnimation()

    /**
     * Override/extend this if the decoding engine should be destroyed if the UI is no longer visible.
     */
    @CallSuper
    open fun releaseResources() {
        Timber.tag(mSpriteName).d("cleanCancelAndRemoveListeners")
        // Set first, so any decodeFrame still running on the worker recycles its frame instead of
        // buffering it.
        destroyed = true
        handler?.removeCallbacksAndMessages(null)
        mValueAnimator?.removeAllListeners()
        mValueAnimator?.removeAllUpdateListeners()
        mValueAnimator?.cancel()
        mValueAnimator = null
        // Drains the buffer through getNextFrame so that each buffered bitmap is recycled and
        // detached from its frame.
        frameBuffer?.let { frameBuffer ->
            val bufferCount: Int = frameBuffer.size
             (0 until bufferCount).forEach { _ ->
                getNextFrame()?.let { frame ->
                    frame.img?.recycle()
                    frame.img = null
                }
            }
            // Fewer buffered frames than mBufferSize, such as 5 of 6, means the displayed frame
            // sits outside the buffer, so its bitmap is recycled here too.
            if (bufferCount < mBufferSize) {
                displayedFrame?.let {
                    it.img?.recycle()
                    it.img = null
                }
                displayedFrame = null
            }
            frameBuffer.clear()
            this.frameBuffer = null
        }
        // Lets the worker finish messages already due; delayed messages not yet due are dropped.
        mWorkerThread?.quitSafely()
    }

    @Synchronized
    private fun advanceCurrentFrame() {
        // Wraps to 0 after the last frame and counts one finished loop; with 10 frames, frame 9
        // becomes 0.
        if (mCurrentFrame == mFrameCount - 1) {
            mCurrentFrame = 0
            mLoopCount++
        } else {
            mCurrentFrame++
        }
    }

    protected fun reset() {
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            mCurrentFrame = 0
            // Makes the next tick in updateFrame take the first-frame path.
            lastFrameTime = -1L
            frameOffset = 0
            mLoopCount = 0
            mSpriteName = ""
            mImageSource = ArrayList()
            mForcePause = false
            mOnPause = false
            sizeFixed = false
            destroyed = false
            mWidthSpecMode = -1
            mHeightSpecMode = -1
            // The integer division happens first, so 24 fps gives 41 ms, not 41.67.
            frameDurationMs = (1_000 / mFps).toFloat()
            // A new animator, because releaseResources clears the old one.
            mValueAnimator = getValueAnimator()
        }
    }

    /**
     * 0 while no buffer exists: before setup, when no frame could be drawn, or after release.
     */
    val frameBufferSizeAfterSetup: Int
        get() = frameBuffer?.size ?: 0

    fun getSpriteName(): String = mSpriteName

    fun setSpriteName(mSpriteName: String) {
        this.mSpriteName = mSpriteName
    }

    // <editor-fold defaultstate="collapsed" desc="Frame flow">
    private fun getFutureFrame(): Int {
        // With 10 frames and bufferIndex 5 (frames 0 to 5 buffered), this returns 6, then 7 up to
        // 9, then wraps to 0.
        return (if (bufferIndex == mFrameCount - 1) {
            bufferIndex = 0
            bufferIndex
        } else {
            ++bufferIndex
        })
    }

    private fun getNextFrame(): Frame? {
        return try {
            val frame = frameBuffer
            var nextFrame: Frame? = null
            if (frame != null && !frame.isEmpty()) {
                nextFrame = frame.remove()
            }
            nextFrame
        } catch (e: NoSuchElementException) {
            Timber.tag(mSpriteName).i("Frame buffer cache was empty when tried to remove an element")
            null
        }
    }

    @Synchronized
    fun queueFrame(frame: Frame) {
        // Limited sequences reuse their bitmaps as drawn, so the frame goes straight back.
        if (mLimitedSequence) {
            frameBuffer?.add(frame)
        } else {
            // The refill is posted on the worker looper three frame durations later, which is 123
            // ms at 24 fps; without a running worker the frame is not requeued.
            val delay = (3 * frameDurationMs).toLong()
            mWorkerThread?.looper?.let {
                Handler(it).postDelayed(SpriteFrameRunnable(this, frame, 0), delay)
            }
        }
    }
    // </editor-fold>

    @Throws(SpriteNotLoadedException::class)
    open fun start() {
        if (mFrameCount <= 0) {
            throw SpriteNotLoadedException("Sprite has not been setup")
        } else {
            val buffer = frameBufferSizeAfterSetup
            // A zero buffer means setUpSource drew no frames, so everything is stopped before
            // failing.
            if (buffer == 0) {
                stopAnimation()
                mValueAnimator?.cancel()
                mLoopCount = 0
                mWorkerThread?.quitSafely()
                throw SpriteNotLoadedException("Sprite has no frames")
            } else {
                // Reuses a live worker; a missing one, or one whose looper is null because it has
                // quit, is replaced by a newly started thread.
                mWorkerThread?.let { thread ->
                    if (thread.looper == null) {
                        val workerThread = HandlerThread(SPRITE_THREAD)
                        workerThread.start()
                        this.mWorkerThread = workerThread
                    }
                } ?: run {
                    val workerThread = HandlerThread(SPRITE_THREAD)
                    workerThread.start()
                    this.mWorkerThread = workerThread
                }
            }
        }
        mValueAnimator?.start()
    }

    final override fun onPause() {
        // Only the first of repeated pauses records whether the animator was running, so a second
        // onPause cannot overwrite that state with false.
        if (!mOnPause) {
            animatorRunning = mValueAnimator?.isStarted == true
        }
        mOnPause = true
        if (frameBuffer != null) {
            mValueAnimator?.cancel()
        }
    }

    final override fun onResume() {
        mOnPause = false
        // A non-limited sequence needs the worker thread to refill the buffer, so the animator is
        // only restarted when it exists, and only if it was running when paused.
        if (animatorRunning && frameBuffer != null && (mLimitedSequence || mWorkerThread != null)) {
            mValueAnimator?.start()
        }
    }

    override fun onDestroy() {
        Timber.tag(mSpriteName).d("onDestroy")
        releaseResources()
    }

    final override fun onStart() {
        // unused
    }

    override fun onStop() {
        // unused
    }

    open fun setUpSource(imageList: List<S>) {
        mFrameCount = imageList.size
        mBufferSize = if (mFrameCount < DEFAULT_BUFFER_SIZE) mFrameCount else DEFAULT_BUFFER_SIZE
        mLimitedSequence = mFrameCount < DEFAULT_BUFFER_SIZE
        setUpImageSource(imageList)
        // Nothing is buffered if the subclass left mImageSource empty.
        if (this.mImageSource.isNotEmpty()) {
            frameBuffer = LinkedList()
            for (frameNumber in 0 until mBufferSize) {
                try {
                    // Null asks the subclass for a new bitmap of this frame.
                    val bitmap = createFrameBitmap(null, frameNumber)
                    frameBuffer?.add(Frame(Point(bitmap.width, bitmap.height), bitmap, frameNumber))
                } catch (e: BitmapNotCreatedException) {
                    Timber.tag(mSpriteName).i("Frame: %d, Error message", frameNumber + 1, e.message)
                }
            }
            // bufferIndex points at the last buffered frame so refills continue from there; a
            // buffer with no drawn frames is dropped, which start then reports.
            if (frameBuffer?.size ?: 0 > 0)
                bufferIndex = frameBuffer?.size?.minus(1) ?: 0
            else {
                frameBuffer = null
            }
        }
        // From here on, onMeasure reuses mSize: the size from the last measure or, if there was
        // none, from the next one.
        sizeFixed = true
        requestLayout()
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val chosenWidth = MeasureSpec.getSize(widthMeasureSpec)
        val chosenHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The chosen modes are only recorded in the fields; the size passed on below is always
        // EXACTLY.
        when (mUnknownMeasure) {
            0 -> {
                mWidthSpecMode = MeasureSpec.EXACTLY
                mHeightSpecMode = MeasureSpec.EXACTLY
            }
            1 -> {
                mWidthSpecMode = MeasureSpec.EXACTLY
                mHeightSpecMode = MeasureSpec.UNSPECIFIED
            }
            2 -> {
                mWidthSpecMode = MeasureSpec.UNSPECIFIED
                mHeightSpecMode = MeasureSpec.EXACTLY
            }
            else -> {
                mWidthSpecMode = MeasureSpec.EXACTLY
                mHeightSpecMode = MeasureSpec.EXACTLY
            }
        }
        val usedWidth: Int
        val usedHeight: Int

        // When the size is not locked, the parent's sizes are taken and stored; a 300x150 spec
        // gives mSize (300, 150).
        if (sizeFixed && ::mSize.isInitialized) {
            usedWidth = mSize.x
            usedHeight = mSize.y
        } else {
            usedWidth = chosenWidth
            usedHeight = chosenHeight
            mSize = Point(usedWidth, usedHeight)
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(usedWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(usedHeight, MeasureSpec.EXACTLY))
    }

    final override fun onDraw(canvas: Canvas) {
        val current = displayedFrame
        if (current != null) {
            val bitmap = current.img
            var drawn = false
            if (bitmap != null) {
                // The whole source bitmap, at its setup size, is scaled to fill mSize; a 100x50
                // frame in a 300x150 view is drawn three times larger.
                canvas.drawBitmap(bitmap,
                                  Rect(0, 0, current.frameOriginalSize.x, current.frameOriginalSize.y),
                                  Rect(0, 0, mSize.x, mSize.y),
                                  null)
                drawn = true
            }
            // A frame without a bitmap, for example after release, falls back to the plain View
            // drawing.
            if (!drawn) {
                Timber.tag(mSpriteName).i("onDraw - Bitmap on frame ${displayedFrame!!.frameNumber} is NULL")
                super.onDraw(canvas)
            }
        } else {
            Timber.tag(mSpriteName).d("onDraw - No current frame set")
            super.onDraw(canvas)
        }
    }

    private fun isZeroOrMinValue(`val`: Int): Boolean {
        return `val` == 0 || `val` == Int.MIN_VALUE
    }

    /**
     * Size is fixed when the frame is first drawn in setUpSource; img and frameNumber change as
     * decodeFrame relabels the frame with a later frame number.
     */
    data class Frame(val frameOriginalSize: Point, var img: Bitmap?, var frameNumber: Int)
}
