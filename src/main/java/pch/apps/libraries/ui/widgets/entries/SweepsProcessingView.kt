/*
 * Draws a full-size overlay image behind the child views and cuts shapes out of it with bitmaps
 * supplied by CropView children. The overlay is rebuilt whenever layout gives a new non-zero size.
 * Each CropView gets an observer that punches its bitmap into the overlay at that child's bounds
 * and then asks for a redraw. A progress counter and a multiplier text sit on top and are set
 * directly.
 */
package pch.apps.libraries.ui.widgets.entries

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.common.crop.CropView
import pch.apps.libraries.ui.databinding.ProcessingAnimationSweepsLoadViewBinding

class SweepsProcessingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  val binding = ProcessingAnimationSweepsLoadViewBinding
      .inflate(LayoutInflater.from(context), this)
      .apply {
        // Inside apply this call goes to the view, not the binding. ViewGroups skip onDraw by
        // default, and without this call the overlay would never be painted.
        setWillNotDraw(false)
      }
  /**
   * DST_OUT multiplies the overlay's alpha by one minus the source's alpha, so opaque pixels of a
   * cropped bitmap erase the overlay.
   */
  private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
  private val grayColor = ContextCompat.getColor(context, R.color.splash_gray)
  private val orangeColor = ContextCompat.getColor(context, R.color.splash_orange_fill_up)

  var overlayCanvas: Canvas? = null
  private var progress: Int = INITIAL_STATE

  private var lastWidth: Int = INITIAL_STATE
  private var lastHeight: Int = INITIAL_STATE
  private var overlayBitmap: Bitmap? = null

  companion object {
    // Punches the cropped bitmap out of the overlay at the child's bounds.
    private fun drawBitmapIntoView(container: SweepsProcessingView, view: View, bitmap: Bitmap) {
      // A null source rect scales the whole bitmap into the child's bounds. For example, a child
      // at x=40, y=60 that is 100×50 gives Rect(40, 60, 140, 110). Because x and y include
      // translation, a moved child is punched where it now appears.
      container.overlayCanvas?.drawBitmap(bitmap,
          null,
          Rect(view.x.toInt(),
              view.y.toInt(),
              (view.x + view.width).toInt(),
              (view.y + view.height).toInt()),
          container.clearPaint)
      container.invalidate()
    }

    const val INITIAL_STATE = 0
  }

  override fun onDraw(canvas: Canvas) {
    overlayBitmap?.let {
      // The overlay is drawn at 0,0 before the children, which ViewGroup draws later in
      // dispatchDraw, so they appear above it.
      canvas.drawBitmap(it, 0f, 0f, null)
    }
    super.onDraw(canvas)
  }

  override fun onLayout(isChanged: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(isChanged, left, top, right, bottom)
    // The overlay is rebuilt whenever the width or the height changes.
    if (height > 0 && width > 0 && (lastHeight != height || lastWidth != width)) {
      lastHeight = height
      lastWidth = width
      overlayBitmap = ContextCompat
          .getDrawable(context, R.drawable.loading_process)
          ?.toBitmap(lastWidth, lastHeight, Bitmap.Config.ARGB_8888)
          ?.copy(Bitmap.Config.ARGB_8888, true)
      overlayBitmap?.let {
        overlayCanvas = Canvas(it)
      }
      // Each CropView child gets the punch observer again once the new overlay and canvas exist.
      children.forEach { view ->
        if (view is CropView) {
          view.setBitmapToCropObserver { bitmap ->
            drawBitmapIntoView(this, view, bitmap)
          }
        }
      }
    }
  }

  override fun onViewAdded(child: View?) {
    super.onViewAdded(child)
    if (child is CropView) {
      child.setBitmapToCropObserver { bitmap -> drawBitmapIntoView(this, child, bitmap) }
    }
  }

  fun setMultiplier(multiplier: String) {
    binding.tvMultiplier.text = multiplier
  }

  fun setProgress(progress: Int) {
    this.progress = progress
    // Progress is not clamped: 42 shows as "42%", and values below 0 or above 100 are shown as
    // given.
    binding.tvProgress.text = buildString {
      append(this@SweepsProcessingView.progress).append('%')
    }
  }

  fun setProgressCounterColor(color: Int) {
    binding.tvProgress.setTextColor(color)
  }

  /** The progress the counter currently shows. */
  val currentProgress: Float
    get() = progress.toFloat()
}
