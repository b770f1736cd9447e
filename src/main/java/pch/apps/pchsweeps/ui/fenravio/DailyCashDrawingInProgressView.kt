/*
 * A ConstraintLayout that inflates a title, a message and a layered horizontal ProgressBar, then
 * styles the bar once its drawable has bounds. A one-shot pre-draw listener reads the size of the
 * inner progress layer. It then rounds the corners of both layers, sets a starting progress so the
 * filled part is about as long as it is tall, and records where the message text starts relative
 * to the inner bar. The binding must exist before the listener is registered, so the constructor
 * inflates, binds and only then registers.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.libraries.ui.common.TypefacedTextView
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DailyCashDrawingInProgressBinding

class DailyCashDrawingInProgressView : ConstraintLayout {

    val binding: DailyCashDrawingInProgressBinding

    /**
     * Horizontal offset of the processing entries text from the inner progress bar's left edge,
     * as a fraction of the inner bar's width
     */
    var processingEntriesTextRelativeOrigin: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating with this as root attaches the children directly, so bind(this) can find them
        // on the next line.
        LayoutInflater.from(context).inflate(R.layout.fenravio_drawing_in_progress, this)

        binding = DailyCashDrawingInProgressBinding.bind(this)
        // Drawable bounds are only known after layout, so the sizing waits for the first pre-draw
        // instead of running now.
        addSpinnerSizingListener()
    }

    val confirmationTextView: TypefacedTextView
        get() = binding.titleText

    val processingEntriesTextView: TypefacedTextView
        get() = binding.messageText

    val progressBar: ProgressBar
        get() = binding.spinner

    private val innerProgressBar: ScaleDrawable
        get() {
            // Requires the layer with id progress to be a ScaleDrawable; any other drawable type
            // makes the cast throw.
            return progressDrawable.findDrawableByLayerId(android.R.id.progress) as ScaleDrawable
        }

    private val outerProgressBar: GradientDrawable
        get() {
            return progressDrawable.findDrawableByLayerId(android.R.id.background) as GradientDrawable
        }

    private val progressDrawable: LayerDrawable
        get() {
            return binding.spinner.progressDrawable as LayerDrawable
        }

    public override fun onViewAdded(v: View?) {
        super.onViewAdded(v)

        // Views are added while the layout is inflated, before the binding is assigned
        @Suppress("SENSELESS_COMPARISON")
        if (binding != null && v == binding.spinner) {
            // Each time the spinner is added after construction, another one-shot listener is
            // registered.
            addSpinnerSizingListener()
        }
    }

    private fun addSpinnerSizingListener() {
        binding.spinner.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing itself first makes the styling run once per registration; returning
                // true lets the frame draw.
                viewTreeObserver.removeOnPreDrawListener(this)

                val innerBarSize = innerBarSize
                applyCornerRadii(this@DailyCashDrawingInProgressView, height, innerBarSize.height)
                applyInitialProgress(this@DailyCashDrawingInProgressView, innerBarSize)

                // For example, text starting 30 px past the inner bar's left edge on a 300 px wide
                // bar gives 0.1; a zero width gives Infinity or NaN.
                processingEntriesTextRelativeOrigin = processingEntriesTextX.toFloat() / innerBarSize.width

                return true
            }
        })
    }

    private val innerBarSize: Size
        get() {
            val bounds = innerProgressBar.bounds
            return Size(bounds.right - bounds.left, bounds.bottom - bounds.top)
        }

    private fun setInitialProgress(innerBarSize: Size) {
        // For example, a 20×200 inner bar gives 20*100/200 = 10, which is a square fill when the
        // bar's max is 100.
        val progress = (innerBarSize.height * 100f / innerBarSize.width).toInt()
        binding.spinner.progress = progress
    }

    private val processingEntriesTextX: Int
        get() {
            val textBounds = Rect()
            binding.messageText.getDrawingRect(textBounds)

            offsetDescendantRectToMyCoords(
                binding.messageText,
                textBounds
            )

            // Subtracts the inner layer's left bound from the text's left edge, which is in this
            // layout's coordinates.
            return textBounds.left - innerProgressBar.bounds.left
        }

    companion object {
        private fun applyCornerRadii(view: DailyCashDrawingInProgressView, outerHeight: Int, innerBarHeight: Int) {
            // Half the height gives fully rounded ends; a height of 24 gives a radius of 12.
            view.outerProgressBar.cornerRadius = outerHeight / 2f
            (view.innerProgressBar.drawable as GradientDrawable).cornerRadius = innerBarHeight / 2f
        }

        private fun applyInitialProgress(view: DailyCashDrawingInProgressView, innerBarSize: Size) {
            view.setInitialProgress(innerBarSize)
        }
    }
}
