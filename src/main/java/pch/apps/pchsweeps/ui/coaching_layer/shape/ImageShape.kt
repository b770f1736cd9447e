package pch.apps.pchsweeps.ui.coaching_layer.shape

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.widget.ImageView

/**
 * A simple [Shape] object that draws on a [Canvas] an image that matches the size of the target
 * [ViewTarget] view or fits the size of the [ImageView]
 */
class ImageShape(private val imageView: ImageView) : Shape {
    // create a "hole" by masking the area where the image will be drawn
    private val maskPaint = Paint().apply {
            // DST_OUT erases the destination wherever the bitmap has opaque pixels, which cuts the
            // image's outline out of the overlay.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }

    private val fitToDrawable = true

    override fun draw(canvas: Canvas, paint: Paint, point: PointF, scale: Float) {
        // Fails with a cast exception if the image view's drawable is not a BitmapDrawable.
        val bitmap = (imageView.drawable as BitmapDrawable).bitmap
        bitmap.density = canvas.density
        val (width, height) = getSize()
        // A fresh scaled bitmap is created on every draw call.
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        canvas.drawBitmap(
            resizedBitmap,
            point.x - resizedBitmap.width / 2,
            point.y - resizedBitmap.height / 2,
            maskPaint
        )
    }

    override fun hitTest(targetPoint: PointF, clickEvent: MotionEvent): Boolean {
        // Uses the image view's own bounds in its parent's coordinates and ignores targetPoint.
        return clickEvent.x in imageView.x..imageView.x + imageView.width &&
            clickEvent.y in imageView.y..imageView.y + imageView.height
    }

    override fun getSize(): Pair<Int, Int> {
        return if (fitToDrawable) {
            val bitmap = (imageView.drawable as BitmapDrawable).bitmap
            // scale the bitmap to fit the container height (imageView height),
            // rescales width dimension too
            val scale = imageView.measuredHeight.toFloat() / bitmap.height
            (bitmap.width * scale).toInt() to imageView.measuredHeight
        } else {
            imageView.measuredWidth to imageView.measuredHeight
        }
    }
}
