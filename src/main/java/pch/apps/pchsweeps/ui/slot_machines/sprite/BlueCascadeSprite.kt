/*
 * Plays a one-pass, 24 fps frame animation decoded from drawable resource ids, with a sound
 * started alongside it. setUpImageSource installs the id list. start begins the base animation and
 * then the sound, and createFrameBitmap decodes each frame at mSize, reusing the passed bitmap.
 * stopAnimation stops the sound and notifies the finish listener. onStop releases resources, which
 * drops both the sound player and the listener, so a later stopAnimation does neither.
 */
package pch.apps.pchsweeps.ui.slot_machines.sprite

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import pch.apps.libraries.ui.utils.ImageUtils
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException
import pch.apps.libraries.ui.widgets.animations.CoreSprite
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import timber.log.Timber

/**
 * This Sprite is responsible for animating the blue cascade appearance. It plays once, together with its sound.
 */
@SuppressLint("ViewConstructor")
class BlueCascadeSprite(
    context: Context,
    size: Point,
    private var soundPlayer: SoundPlayer?
) : CoreSprite<Int, Int>(context, fps = 24, iterations = 1) {

    private var finishListener: OnFinishListener? = null

    init {
        this.mSize = size
    }

    override fun releaseResources() {
        super.releaseResources()
        soundPlayer = null
        finishListener = null
    }

    override fun getFrameDelay(index: Int): Long = -1L

    override fun createFrameBitmap(inBitmap: Bitmap?, index: Int): Bitmap {
        val resourceId = mImageSource[index]
        val objects = ImageUtils.decodeResourceBitmap(resources, resourceId, mSize.x, mSize.y, inBitmap, frameOffset)
        // The sample value from the first decode is kept in frameOffset and passed to every later
        // decode; once it is nonzero it is never overwritten here.
        if (frameOffset == 0)
            frameOffset = objects[1] as Int
        // A frame that decodes to nothing (no such drawable: id 0) is the base class's "not created".
        return objects[0] as Bitmap? ?: throw BitmapNotCreatedException("Frame ${index + 1} could not be decoded")
    }

    override fun stopAnimation() {
        soundPlayer?.stop(R.raw.blue_cascade)
        finishListener?.onFinish()
    }

    @Throws(SpriteNotLoadedException::class)
    override fun start() {
        super.start()
        // The sound starts only after super.start returns, so if the base throws
        // SpriteNotLoadedException no sound plays.
        soundPlayer?.playSound(R.raw.blue_cascade)
    }


    override fun onDestroy() {
        Timber.tag(mSpriteName).d("onDestroy")
    }

    override fun onStop() {
        releaseResources()
    }


    /**
     * This replaces any earlier list instead of appending to it.
     */
    override fun setUpImageSource(imageList: List<Int>) {
        mImageSource = imageList
        Timber.tag(mSpriteName).d("finished loading the binary Data!")
    }

    fun setOnFinishListener(onFinishListener: OnFinishListener) {
        this.finishListener = onFinishListener
    }

    interface OnFinishListener {
        fun onFinish()
    }


}
