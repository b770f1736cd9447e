/*
 * Inflates the back-to-lobby layout into this LinearLayout and recolours it from one colour
 * string, applied to the label text and to both rotated background shapes inside the icon's
 * layered drawable.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DailyCashBackToLobbyViewBinding

class BackToLobbyView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Built during construction, so the label and icon already exist when setTextColor or the
     * drawable getters read them.
     */
    val binding = inflateBinding(context)

    private fun inflateBinding(context: Context): DailyCashBackToLobbyViewBinding =
        DailyCashBackToLobbyViewBinding.inflate(LayoutInflater.from(context), this)

    private val backgroundDrawable: LayerDrawable
        get() = binding.icon.drawable as LayerDrawable

    /**
     * Resolved again on every read: the layer with this id must be a RotateDrawable wrapping a
     * GradientDrawable, or these casts throw ClassCastException.
     */
    private val downsideBackgroundColor: GradientDrawable
        get() = (backgroundDrawable.findDrawableByLayerId(R.id.rotated_background_down) as RotateDrawable).drawable as GradientDrawable

    private val upsideBackgroundColor: GradientDrawable
        get() = (backgroundDrawable.findDrawableByLayerId(R.id.rotated_background_up) as RotateDrawable).drawable as GradientDrawable

    fun setTextColor(value: String) {
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else, before any view has been changed.
        val color = Color.parseColor(value)
        binding.label.setTextColor(color)
        upsideBackgroundColor.setColor(color)
        downsideBackgroundColor.setColor(Color.parseColor(value))
    }

}
