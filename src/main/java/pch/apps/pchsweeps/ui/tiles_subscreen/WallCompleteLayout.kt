package pch.apps.pchsweeps.ui.tiles_subscreen

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.PartialWallCompleteBinding

class WallCompleteLayout : LinearLayout {
	interface OnButtonClickListener {
		fun onButtonClicked(pathToFollow: String)
	}
	val binding: PartialWallCompleteBinding
	var animator: ValueAnimator? = null
	var buttonClickListener: OnButtonClickListener? = null
	private var isShown = false

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		binding = PartialWallCompleteBinding.inflate(LayoutInflater.from(getContext()), this, true)
	}

	/**
	 * Shows the button only when both path and title are non-empty, otherwise hides it with GONE
	 * so it takes no space. The text color is always parsed, so it must be a string
	 * Color.parseColor accepts.
	 */
	fun setupButton(button: AnimatedButton, path: String?, title: String?, textColor: String?, borderColor: String?, backgroundColor: String?) {
		if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(title)) {
			button.visibility = VISIBLE
			button.text = title
			button.setTextColor(Color.parseColor(textColor))
			// The click listener must be set before the button is tapped.
			button.setOnClickListener { buttonClickListener!!.onButtonClicked(path!!) }
			// The button background must be a GradientDrawable, since stroke and fill are set on
			// it in place.
			val background = button.background as GradientDrawable
			if (!TextUtils.isEmpty(borderColor)) background.setStroke(resources.getDimensionPixelSize(R.dimen.folder_row_border_size), Color.parseColor(borderColor))
			if (!TextUtils.isEmpty(backgroundColor)) background.setColor(Color.parseColor(backgroundColor))
		} else {
			button.visibility = GONE
		}
	}

	/**
	 * Animation length scales with the measured height, e.g. a 500 px layout gives 400 ms. It is 0
	 * before the layout is measured.
	 */
	fun getDuration(): Long {
		return Math.round(measuredHeight * 0.8).toLong()
	}
}
