/*
 * Button that draws a line along its top edge in the current text color. `setEnabled` switches the
 * text and the line together between the enabled and disabled colors.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.core.content.ContextCompat

import pch.apps.pchsweeps.R

class PchAppCompatButton(
    context: Context,
    attrs: AttributeSet?,
) : androidx.appcompat.widget.AppCompatButton(context, attrs) {

    /**
     * Converts 2dp to pixels, so a display density of 2.0 gives 4px.
     */
    private val strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        2f,
        resources.displayMetrics
    )

    private val disabledTextColor = ContextCompat.getColor(context, R.color.auth_login_disabled_text)
    private val enabledTextColor = ContextCompat.getColor(context, R.color.auth_login_button_text)

    private val paint = Paint().apply {
        // Starts with the enabled color, and the text color is only changed once `setEnabled`
        // runs.
        color = enabledTextColor
        strokeWidth = this@PchAppCompatButton.strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.apply {
            // A stroke is centered on its y value, so offsetting by half keeps it inside the top
            // edge; a 4px stroke drawn at y=2 covers rows 0 to 4.
            val stroke = strokeWidth / 2
            // The line ends at `x + width`, where `x` is the view's position in its parent.
            drawLine(0f, stroke, x + width, stroke, paint)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val textColor = if (enabled) enabledTextColor else disabledTextColor
        setTextColor(textColor)
        paint.color = textColor
    }
}
