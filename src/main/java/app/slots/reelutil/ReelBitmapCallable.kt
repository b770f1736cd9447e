/*
 * As a Callable, decodes a bitmap for each of the view's file names into view.bitmaps, or builds a
 * blur sprite from those bitmaps. The mode is fixed by which constructor is used. The decoding
 * call must finish before the sprite call, because the sprite call reads view.bitmaps with a
 * non-null assertion.
 */
package app.slots.reelutil

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.ViewGroup
import pch.apps.libraries.ui.utils.ImageUtils
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException
import pch.apps.pchsweeps.ui.slot_machines.reels.CreateBlurMaskSpriteListener
import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView
import pch.apps.pchsweeps.ui.slot_machines.sprite.ReelBlurSprite
import timber.log.Timber
import java.util.concurrent.Callable

/**
 * 0 to create the bitmaps of all the symbols asynchronously,
 * 1 to create the blur sprite asynchronously
 */
class ReelBitmapCallable : Callable<Any?> {
    private val view: ReelContainerView
    private val point: Point?
    private val kind: Int

    /**
     * Argument order picks the mode: point first means decoding bitmaps, and view first (the other
     * constructor) means building the sprite.
     */
    constructor(point: Point?, view: ReelContainerView) {
        kind = INIT_READER
        this.point = point
        this.view = view
    }

    constructor(view: ReelContainerView, point: Point?) {
        kind = INIT_SPRITE
        this.point = point
        this.view = view
    }

    @Throws(BitmapNotCreatedException::class)
    override fun call(): Any? {
        return when (kind) {
            // A null point skips decoding and returns null, leaving view.bitmaps untouched.
            INIT_READER -> if (null != point) {
                callIntern(point)
            } else point
            else ->                 // the sprite's listener only runs once the view is laid out (width and height are set).
                createBlurSprite(point!!)
        }
    }

    // create the blur sprite
    private fun createBlurSprite(point: Point): ReelBlurSprite {
            val sprite = ReelBlurSprite(view.context, point)
            val params = ViewGroup.LayoutParams(point.x, point.y)
            // For example, a 200x600 point gives SLOTS_BLUR200x600_SPRITE, so sprites of different
            // sizes get distinct names.
            val spriteName = "SLOTS_BLUR" + point.x + "x" + point.y + "_SPRITE"
            sprite.setSpriteName(spriteName)
            val memoryInfo = view.memoryInfo
            // Missing memory info counts as enough memory; only a low-memory report skips the
            // setup.
            if ((null == memoryInfo) || !memoryInfo.isLowMemory) {
                sprite.setUpSource(view.bitmaps!!)
                sprite.layoutParams = params
                sprite.viewTreeObserver
                        .addOnGlobalLayoutListener(
                                CreateBlurMaskSpriteListener(sprite,
                                        view))
            } else {
                // On low memory the sprite is still returned, but without a source, layout params
                // or layout listener.
                Timber.tag(spriteName).e("Error: Running on low memory -> Total Heap Size: " + (view.memoryInfo?.getTotalMemMb() ?: 0) + " Mb, Free Memory: " + (view.memoryInfo?.getAvailMemPercent() ?: 0) + '%')
                System.gc()
            }
    return sprite
    }

    // decode a bitmap for every file name
    private fun callIntern(point: Point): Point {
        val targetX = point.x
        val targetY = point.y
        // create array
        view.bitmaps = ArrayList()
        // If fileNames is null, view.bitmaps stays the fresh empty list and the point is still
        // returned.
        view.fileNames
                ?.forEach({ fileName ->
                    // get height & width of file first
                    val options = BitmapFactory.Options()
                    // This first decode only fills outWidth and outHeight, so the sample size can
                    // be chosen before any pixels are loaded.
                    options.inJustDecodeBounds = true
                    options.inScaled = false
                    ImageUtils.decodeFile(options, fileName)

                    // scale based on target size
                    options.inJustDecodeBounds = false
                    val sourceWidth = options.outWidth
                    val sourceHeight = options.outHeight
                    val scale = ImageUtils.calculateSampleSize(
                            sourceWidth,
                            sourceHeight,
                            targetX,
                            targetY)
                    // For example, a sample size of 2 makes the decoder load a 400x800 file as
                    // 200x400.
                    options.inSampleSize = scale
                    options.inMutable = true

                    // get bitmap
                    val entry = ArrayList<Any>()
                    val bitmap = ImageUtils.decodeFile(options, fileName)
                    if (null == bitmap) {
                        // Throwing ends the loop, so view.bitmaps keeps only the bitmaps decoded
                        // before the failing file.
                        throw BitmapNotCreatedException("Bitmap could not be decoded")
                    } else {
                        entry.add(bitmap)
                        entry.add(options.inSampleSize)
                        view.bitmaps?.add(entry[0] as Bitmap)
                    }
                })
        return point
    }

    companion object {
        private const val INIT_READER = 0
        private const val INIT_SPRITE = 1
    }
}
