/*
 * Base for toolbar icons: a vertical, centred layout holding one image, whose background toggles
 * between transparent and an on colour through BackgroundColorToggler. setupView runs from the
 * constructor after the image is added, and the background starts at the off colour.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.common.FlashyLinearLayout

abstract class Icon : FlashyLinearLayout, BackgroundColorToggler {
	var image: ImageView
	@ColorInt
	override var currentColor: Int = 0

	constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
		image = ImageView(context).apply {
			// customLayoutParams is read during the superclass constructor, so subclasses compute
			// it in a getter rather than in a field they initialise themselves.
			layoutParams = customLayoutParams
			adjustViewBounds = true

			addView(this)
			setFlashyImageView(this)
		}
		gravity = Gravity.CENTER
		orientation = VERTICAL

		setupView()

		onColor = ContextCompat.getColor(context, R.color.toolbar_icon_background_on)
		currentColor = offColor
		setBackgroundColor(currentColor)
	}

	constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : this(context, attributeSet)

	abstract fun setupView()

	abstract val customLayoutParams: LinearLayout.LayoutParams

	override val animatedView: View
		get() = this
	@ColorInt
	final override val onColor: Int
	override val offColor = Color.TRANSPARENT
	override val targetColor: Int
		get() = if (getIsToggledOn()) offColor else onColor

	override fun getIsToggledOn(): Boolean {
		return currentColor == onColor
	}
}
