/*
 * Lays out a row or column of ball images with fixed spacers between them, as a page indicator.
 * `setSize` rebuilds the children, and `setSelectedIndex` then marks one ball selected. The
 * `balls` list holds only the images, not the spacers, so list indices match ball positions. The
 * orientation and placement come from the owning view.
 */
package pch.apps.libraries.slotcommons.home.hero

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import pch.apps.libraries.slotcommons.R
import timber.log.Timber

internal class HarveyBalls(context: Context) : LinearLayout(context) {
    /**
     * Holds only the ball ImageViews, so the indices used by setSelectedIndex skip the spacer
     * views.
     */
    private val balls = ArrayList<View>()

    init {
        // Shows a four-ball preview with the second ball selected, but only in the layout editor.
        if (isInEditMode) {
            setSize(4)
            setSelectedIndex(1)
        }
    }

    fun setSize(size: Int) {
        // A negative size is logged and ignored, which leaves the current balls in place; a size
        // of 0 clears them all.
        if (size < 0) {
            Timber.d("The size can't be negative!")
            return
        }

        balls.clear()
        removeAllViews()
        for (i in 0 until size) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.harvey_ball)
            val params: ViewGroup.LayoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val tile = ImageView(context)
            tile.layoutParams = params
            tile.setImageDrawable(drawable)
            tile.adjustViewBounds = true
            // Every unselected ball carries this same id until setSelectedIndex changes it.
            tile.id = R.id.harveyBallNotSelected
            balls.add(tile)
            addView(tile)
            // Spacers go only between balls, so a size of 3 adds 5 children.
            if (i != size - 1) {
                val spaceSize =
                    resources.getDimensionPixelOffset(R.dimen.view_10dp)
                // The spacer is square, so the gap is the same in either orientation.
                val spaceParams: ViewGroup.LayoutParams = LayoutParams(spaceSize, spaceSize)
                val space = View(context)
                space.layoutParams = spaceParams
                addView(space)
            }
        }
    }

    fun setSelectedIndex(index: Int) {
        // An index outside the range leaves every ball unselected.
        balls.forEachIndexed { i, view ->
            if (i == index) {
                view.isSelected = true
                view.id = R.id.harveyBallSelected
            } else {
                view.isSelected = false
                view.id = R.id.harveyBallNotSelected
            }
        }
    }
}
