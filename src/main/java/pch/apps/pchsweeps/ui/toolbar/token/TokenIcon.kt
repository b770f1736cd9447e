/*
 * Shows the token image inside an Icon sized as a square from a dimension resource. It can
 * remember its position so callers can later return to that saved point.
 */
package pch.apps.pchsweeps.ui.toolbar.token

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.LinearLayout
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.toolbar.Icon

class TokenIcon(context: Context, attributeSet: AttributeSet?) : Icon(context, attributeSet, 0) {
    val backgroundOffsetX: Float
        get() = image.x

    /**
     * Stays null until saveCurrentPosition runs, so getOriginalPosition falls back to the current
     * position.
     */
    private var savedPosition: PointF? = null

    override val customLayoutParams: LinearLayout.LayoutParams
        get() {
        val size = resources.getDimensionPixelSize(R.dimen.token_icon_default_size)
        return LinearLayout.LayoutParams(size, size)
    }

    /**
     * A new PointF on each read, so a saved point is not changed when the view later moves.
     */
    private val currentPosition: PointF
        get() = PointF(x, y)

    /**
     * Reads the image width in pixels, which is 0 before layout.
     */
    fun getIconSize(): Float = image.width.toFloat()
    fun getOriginalPosition(): PointF = savedPosition ?: currentPosition
    fun saveCurrentPosition() {
        savedPosition = currentPosition
    }

    override fun setupView() {
        image.setImageResource(R.drawable.img_toolbar_token_normal)
    }
}
