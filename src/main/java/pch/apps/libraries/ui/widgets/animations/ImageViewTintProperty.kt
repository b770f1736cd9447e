package pch.apps.libraries.ui.widgets.animations

import android.graphics.Paint
import android.util.Property
import android.widget.ImageView

/**
 * Animates an ImageView tint through setColorFilter.
 */
object ImageViewTintProperty : Property<ImageView, Int>(Int::class.java, "tint") {

    override fun get(`object`: ImageView): Int {
        // Reads the color of a fresh Paint, which does not come from the view's colour filter.
        val imagePaint = Paint()
        imagePaint.colorFilter = `object`.colorFilter
        return imagePaint.color
    }

    override fun set(imageView: ImageView, tintColor: Int) {
        imageView.setColorFilter(tintColor)
    }

}
