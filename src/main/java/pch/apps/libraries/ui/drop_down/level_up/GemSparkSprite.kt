/*
 * Animates a sparkle as a sprite view. The first time the view gets a positive size, it builds a
 * list of 37 drawable ids and passes it to setUpSource. createFrameBitmap decodes each frame at
 * mSize, reusing the bitmap it is given. It stores the sample size from the first decode in
 * frameOffset so later decodes use the same scale. stopAnimation clears sized, so the next
 * positive size change builds the list again.
 */
package pch.apps.libraries.ui.drop_down.level_up

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import pch.apps.libraries.ui.utils.ImageUtils
import pch.apps.libraries.ui.widgets.animations.CoreSprite
import timber.log.Timber

class GemSparkSprite @JvmOverloads constructor(context: Context, attrs: AttributeSet) : CoreSprite<Int, Int>(context, attrs, 0) {

    /**
     * Guards onSizeChanged so the frame list is built only once until stopAnimation resets the
     * flag.
     */
    private var sized: Boolean = false

    override fun onDestroy() {
        Timber.tag(mSpriteName).d("onDestroy")
        releaseResources()
    }

    override fun onStop() {
        Timber.tag(mSpriteName).d("onStop")
    }

    override fun setUpImageSource(imageList: List<Int>) {
        mImageSource = imageList
    }

    override fun stopAnimation() {
        sized = false
    }

    override fun createFrameBitmap(bitmap: Bitmap?, index: Int): Bitmap {
        val frame = mImageSource[index]
        val scaledBitmapArrayList = ImageUtils.decodeResourceBitmap(resources, frame, mSize.x, mSize.y,
                bitmap, frameOffset)
        // A frameOffset of 0 means no sample size has been stored yet. The size the decoder picked
        // comes back at index 1 and is then passed as the sample size for every later frame.
        if (frameOffset == 0) {
            frameOffset = scaledBitmapArrayList[1] as Int
        }
        return scaledBitmapArrayList[0] as Bitmap
    }

    override fun getFrameDelay(frameIndex: Int): Long {
        return -1
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (width > 0 && height > 0 && !sized) {
            sized = true
            val frames = mutableListOf<Int>()
            mSpriteName = "DROPDOWN_GEM_SPARK_SPRITE"

            (1..37)
                    .mapTo(frames) {
                        // Pads to four digits, so 7 becomes "gem_spark0007". getIdentifier returns
                        // 0 for a missing drawable, and that 0 goes into the list unchanged.
                        val formattedString = String.format("%04d", it)
                        val resName = "gem_spark$formattedString"
                        return@mapTo resources.getIdentifier(resName, "drawable", context.packageName)
                    }
            setUpSource(frames)
        }
    }


}
