/*
 * Loops a 24 fps frame animation over already-decoded bitmaps to show a spinning reel, with
 * iterations -1 passed to the base. Frames are returned as stored. startAnimator is public so
 * callers can attach an animator. releaseResources, which onStop also runs, strips the listeners
 * from both animator fields, cancels them and nulls them.
 */
package pch.apps.pchsweeps.ui.slot_machines.sprite

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import pch.apps.libraries.ui.widgets.animations.CoreSprite
import timber.log.Timber

/**
 * This sprite is responsible for animating the reel blur and giving the impression of it spinning.
 */
@SuppressLint("ViewConstructor")
class ReelBlurSprite(context: Context, size: Point) : CoreSprite<Bitmap, Bitmap>(context, fps = 24, iterations = -1) {
    var startAnimator: ObjectAnimator? = null
    private var stopAnimator: ObjectAnimator? = null

    init {
        this.mSize = size
    }

    override fun releaseResources() {
        super.releaseResources()
        Timber.tag(mSpriteName).d("cleanCancelAndRemoveListeners")
        startAnimator?.removeAllListeners()
        startAnimator?.removeAllUpdateListeners()
        startAnimator?.cancel()
        stopAnimator?.removeAllListeners()
        stopAnimator?.removeAllUpdateListeners()
        stopAnimator?.cancel()
        startAnimator = null
        stopAnimator = null
    }

    override fun getFrameDelay(index: Int): Long = -1L

    /**
     * Hands back the stored bitmap itself, so inBitmap is ignored and each frame is the same
     * object held in mImageSource.
     */
    override fun createFrameBitmap(inBitmap: Bitmap?, index: Int): Bitmap = mImageSource[index]

    override fun stopAnimation() {}

    override fun onDestroy() {
        Timber.tag(mSpriteName).d("onDestroy")
        mImageSource = emptyList()
    }

    override fun onStop() {
        releaseResources()
    }

    override fun setUpImageSource(imageList: List<Bitmap>) {
        // This appends to the frames already held, so calling it twice with the same list doubles
        // them; onDestroy clears the list.
        mImageSource = mImageSource + imageList
        Timber.tag(mSpriteName).d("finished loading the binary Data!")
    }

}
