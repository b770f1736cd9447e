/*
 * Inflates a bound layout into this ConstraintLayout and offers two setters: one applies a single
 * color to both the background image tint and the multiplier text, the other replaces the
 * multiplier text.
 */
package pch.apps.libraries.ui.widgets.entries

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import pch.apps.libraries.ui.databinding.ProcessingAnimationSweepsHaloViewBinding

class HaloView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  private val binding = ProcessingAnimationSweepsHaloViewBinding
      .inflate(LayoutInflater.from(context), this)
      .apply {
        // Uniform auto-sizing scales the multiplier text to fit its view, so strings of different
        // lengths still fit inside its bounds.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(tvMultiplier, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
      }

  fun setColor(color: Int) {
    binding.ivBackground.setColorFilter(color)
    binding.tvMultiplier.setTextColor(color)
  }

  fun setMultiplier(multiplier: String) {
    binding.tvMultiplier.text = multiplier
  }
}
