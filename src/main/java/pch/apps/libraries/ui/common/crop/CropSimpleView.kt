/*
 * Draws the view's content into an offscreen bitmap layered over a prepared background image, and
 * passes that bitmap to an observer after every draw. onLayout allocates the offscreen bitmap, its
 * canvas and a background bitmap whenever the size changes. onDraw clears the offscreen canvas,
 * copies the background in, lets View draw on top, then calls the observer. The background setters
 * only store values, which reach the bitmap at the next size change.
 */
package pch.apps.libraries.ui.common.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmap

class CropSimpleView(context: Context, attrs: AttributeSet?) : View(context, attrs), CropView {

    init {
        setWillNotDraw(false)
    }

    /**
     * No-op until setBitmapToCropObserver replaces it.
     */
    private var bitmapObserver: (Bitmap) -> Unit = { _ -> }
    private var backgroundColor: Int? = null
    private var backgroundDrawable: Drawable? = null
    private var backgroundBitmap: Bitmap? = null
    private var cropBitmap: Bitmap? = null
    private var cropCanvas: Canvas? = null
    /**
     * Size the bitmaps were last built for; starting at 0 means the first layout with a positive
     * size builds them.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * The offscreen canvas is cleared of the last draw, the background is stamped into it, then
     * the view content on top, so the observer receives both composited.
     */
    override fun onDraw(canvas: Canvas) {
        cropCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        backgroundBitmap?.let { bitmap ->
            cropCanvas?.drawBitmap(bitmap, 0f, 0f, null)
        }
        cropCanvas?.let { super.onDraw(it) }
        cropBitmap?.let { bitmap ->
            bitmapObserver(bitmap)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Rebuilds whenever either dimension differs from the last layout.
        if (width > 0 && height > 0 && (viewWidth != width || viewHeight != height)) {
            viewWidth = width
            viewHeight = height
            // Copied as ARGB_8888 with mutable set, so the Canvas below can draw into it.
            cropBitmap = createBitmap(viewWidth, viewHeight).copy(Bitmap.Config.ARGB_8888, true)
            cropCanvas = cropBitmap?.let {
                Canvas(it).apply {
                    drawColor(Color.TRANSPARENT)
                }
            }

            // Built once per size: the stored color first, or transparent when none was set, then
            // the drawable scaled to the view's size over it.
            backgroundBitmap = createBitmap(viewWidth, viewHeight).copy(Bitmap.Config.ARGB_8888, true)
            backgroundBitmap?.apply {
                Canvas(this).apply {
                    backgroundColor?.let {
                        drawColor(it)
                    } ?: drawColor(Color.TRANSPARENT)
                    backgroundDrawable?.let {
                        drawBitmap(it.toBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888), 0f, 0f, null)
                    }
                }
            }
            // Redraws so the observer gets a frame with the new bitmaps.
            invalidate()
        }
    }

    /**
     * Not drawn until the next size change rebuilds the background bitmap.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    override fun setBackgroundResource(resId: Int) {
        this.backgroundDrawable = ContextCompat.getDrawable(context, resId)
    }

    override fun setBackground(drawable: Drawable?) {
        this.backgroundDrawable = drawable
    }

    /**
     * The same bitmap instance is reused and overwritten by each draw.
     */
    override fun setBitmapToCropObserver(onBitmapUpdate: (Bitmap) -> Unit) {
        bitmapObserver = onBitmapUpdate
        cropBitmap?.let {
            onBitmapUpdate(it)
        }
    }
}
