/*
 * Renders a text view's text into an offscreen bitmap on top of a stored background, and pushes
 * that bitmap to an observer each time the view draws. Size changes seen in onLayout rebuild the
 * offscreen bitmap, its canvas and the background bitmap. onDraw wipes the offscreen canvas,
 * stamps the background, draws the text and then notifies the observer. Text is auto-sized
 * uniformly to fit the view's bounds.
 */
package pch.apps.libraries.ui.common.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.TextViewCompat

class CropTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs), CropView {

    init {
        setWillNotDraw(false)

        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }

    private var backgroundColor: Int? = null
    private var backgroundDrawable: Drawable? = null
    private var backgroundBitmap: Bitmap? = null
    /**
     * Empty until setBitmapToCropObserver is called.
     */
    private var bitmapObserver: (Bitmap) -> Unit = { _ -> }
    private var cropBitmap: Bitmap? = null
    private var cropCanvas: Canvas? = null
    private var viewWidth = 0
    /**
     * Zero until the first layout with a positive size, so that layout always allocates the
     * bitmaps.
     */
    private var viewHeight = 0

    /**
     * The canvas is cleared of the last draw, then the background bitmap is drawn before the
     * text, so the text sits on top of it in the captured bitmap.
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
            // A mutable ARGB_8888 copy, needed for the Canvas below to draw into it.
            cropBitmap = createBitmap(viewWidth, viewHeight).copy(Bitmap.Config.ARGB_8888, true)
            cropCanvas = cropBitmap?.let {
                Canvas(it).apply {
                    drawColor(Color.TRANSPARENT)
                }
            }

            // Filled with the stored color, or transparent, then overlaid with the stored drawable
            // rasterized at the view's size (for example 300x120) and drawn at the origin.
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
            // Triggers onDraw so the new bitmaps are captured and delivered.
            invalidate()
        }
    }

    /**
     * These setters only record the value; a later call takes effect only when the size next
     * changes.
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
     * Delivers the existing bitmap at once if layout has already built it; later deliveries come
     * from onDraw.
     */
    override fun setBitmapToCropObserver(onBitmapUpdate: (Bitmap) -> Unit) {
        bitmapObserver = onBitmapUpdate
        cropBitmap?.let {
            onBitmapUpdate(it)
        }
    }
}
