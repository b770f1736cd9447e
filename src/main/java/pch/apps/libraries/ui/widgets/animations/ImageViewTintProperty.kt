package pch.apps.libraries.ui.widgets.animations

import android.graphics.Paint
import android.util.Property
import android.widget.ImageView
import java.util.WeakHashMap

/**
 * Animates an ImageView tint through setColorFilter.
 */
object ImageViewTintProperty : Property<ImageView, Int>(Int::class.java, "tint") {

    private val tints = WeakHashMap<ImageView, Int>()

    override fun get(`object`: ImageView): Int {
        // Returns the last tint set through this property, else the color of a fresh Paint.
        tints[`object`]?.let { return it }
        val imagePaint = Paint()
        imagePaint.colorFilter = `object`.colorFilter
        return imagePaint.color
    }

    override fun set(imageView: ImageView, tintColor: Int) {
        tints[imageView] = tintColor
        imageView.setColorFilter(tintColor)
    }

}
