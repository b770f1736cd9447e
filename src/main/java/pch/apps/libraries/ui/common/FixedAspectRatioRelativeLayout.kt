/*
 * A RelativeLayout that forces its measured size to a width-to-height ratio. The ratio comes from
 * the aspectRatioWidth and aspectRatioHeight XML attributes and defaults to 4:3. onMeasure first
 * derives the height from the offered width. If the height is bounded and that height would
 * overflow, it derives the width from the height instead. It then hands both sizes to
 * RelativeLayout as exact specs.
 */
package pch.apps.libraries.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import pch.apps.libraries.ui.R

class FixedAspectRatioRelativeLayout : RelativeLayout {

    private var aspectRatioWidth: Int = DEFAULT_ASPECT_WIDTH
    private var aspectRatioHeight: Int = DEFAULT_ASPECT_HEIGHT

    /**
     * This is the only constructor, so the view can be created only with an attribute set; a null
     * set keeps the 4:3 default.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        attrs?.also {
            val array = context.theme.obtainStyledAttributes(it, R.styleable.FixedAspectRatioRelativeLayout, 0, 0)
            try {
                this.aspectRatioWidth = array.getInt(R.styleable.FixedAspectRatioRelativeLayout_aspectRatioWidth, DEFAULT_ASPECT_WIDTH)
                this.aspectRatioHeight = array.getInt(R.styleable.FixedAspectRatioRelativeLayout_aspectRatioHeight, DEFAULT_ASPECT_HEIGHT)
            } finally {
                array.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val heightFromWidth = width * aspectRatioHeight / aspectRatioWidth
        // Fit the ratio inside the available space: shrink the width if the height would overflow
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && heightFromWidth > height) {
            // Example: a width of 400 with a bounded height of 200 gives heightFromWidth 300 >
            // 200, so width = 4 * 200 / 3 = 266 by integer division.
            width = aspectRatioWidth * height / aspectRatioHeight
        } else {
            // With an UNSPECIFIED height the size offered for height is ignored and the ratio
            // height is always used.
            height = heightFromWidth
        }
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        private const val DEFAULT_ASPECT_WIDTH = 4
        private const val DEFAULT_ASPECT_HEIGHT = 3
    }
}
