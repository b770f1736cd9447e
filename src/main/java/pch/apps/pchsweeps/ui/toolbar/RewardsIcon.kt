/*
 * A toolbar icon that shows the rewards image at the toolbar icon height with its natural width,
 * and trims the side padding by half the amount the image is wider than tall.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import pch.apps.pchsweeps.R
import kotlin.math.roundToInt

class RewardsIcon : Icon {
	constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

	override fun setupView() {
		image.scaleType = ImageView.ScaleType.FIT_CENTER
		image.setImageResource(R.drawable.rewards_icon)

		// An unspecified measure gives the drawable's natural size before any layout has happened.
		image.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
		paddingLeft.let { defaultLeftPadding ->
			paddingRight.let { defaultRightPadding ->
				val horizontalPadding = (.5f * (image.measuredWidth - image.measuredHeight)).roundToInt()
				setPadding(
						defaultLeftPadding - horizontalPadding,
						paddingTop,
						defaultRightPadding - horizontalPadding,
						paddingBottom
				)
			}
		}
	}

	override val customLayoutParams: LinearLayout.LayoutParams
		get() = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				resources.getDimensionPixelSize(R.dimen.toolbar_icon_size)
		)

}
