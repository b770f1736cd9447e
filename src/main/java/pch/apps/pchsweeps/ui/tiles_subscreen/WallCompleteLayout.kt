/*
 * A LinearLayout that inflates its own completion panel, shows or hides and styles its buttons
 * from colour strings, and reports clicks through one listener with the button's path. Its nested
 * classes are callbacks it hands to others: one sizes a check icon beside the title after layout,
 * one keeps the secondary button over a loaded image, and a pair run an expand animation that
 * grows the height while the translation keeps the bottom edge fixed. The animation listeners
 * strip the listeners from the shared animator field, and onDestroyView also cancels the animator
 * and sets the field to null.
 */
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
import android.animation.Animator
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.squareup.picasso.Callback
import timber.log.Timber

class WallCompleteLayout : LinearLayout {
	interface OnButtonClickListener {
		fun onButtonClicked(pathToFollow: String)
	}
	val binding: PartialWallCompleteBinding
	var animator: ValueAnimator? = null
	var buttonClickListener: OnButtonClickListener? = null
	/**
	 * The getter gets another JVM name because a property getter named isShown would clash with
	 * View's own isShown() method.
	 */
	@get:JvmName("getShownFlag")
	var isShown = false

	/**
	 * Inflating with attachToParent true makes the inflated views children of this layout.
	 */
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		binding = PartialWallCompleteBinding.inflate(LayoutInflater.from(getContext()), this, true)
	}

	/**
	 * The button shows only when both path and title are non-empty, and is GONE otherwise;
	 * textColor must then parse as a colour, the click needs buttonClickListener set, and the
	 * background must be a GradientDrawable, whose border and fill change only when their strings
	 * are non-empty.
	 */
	fun setupButton(button: AnimatedButton, path: String?, title: String?, textColor: String?, borderColor: String?, backgroundColor: String?) {
		if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(title)) {
			button.visibility = VISIBLE
			button.text = title
			button.setTextColor(Color.parseColor(textColor))
			button.setOnClickListener { buttonClickListener!!.onButtonClicked(path!!) }
			val background = button.background as GradientDrawable
			if (!TextUtils.isEmpty(borderColor)) background.setStroke(resources.getDimensionPixelSize(R.dimen.folder_row_border_size), Color.parseColor(borderColor))
			if (!TextUtils.isEmpty(backgroundColor)) background.setColor(Color.parseColor(backgroundColor))
		} else {
			button.visibility = GONE
		}
	}

	/**
	 * Gives 0.8 ms per pixel of measured height, so 500 px lasts 400 ms; before measuring the
	 * height is 0 and so is the duration.
	 */
	fun getDuration(): Long {
		return Math.round(measuredHeight * 0.8).toLong()
	}

	/**
	 * Stops a running expand animation and drops it with its listeners, so nothing resizes the
	 * layout once the fragment's view is gone.
	 */
	fun onDestroyView() {
		animator?.let {
			it.removeAllUpdateListeners()
			it.removeAllListeners()
			it.cancel()
		}
		animator = null
	}

	class GlobalLayoutCallback(private val layout: WallCompleteLayout) : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			val checkDrawable = ContextCompat.getDrawable(layout.context, R.drawable.ic_check_green_600_24dp)
			// The icon is 65% of the title's measured height, so a 40 px title gets a 26 px square
			// icon.
			val iconSize = Math.round(layout.binding.titleText.measuredHeight * 0.65f)
			checkDrawable!!.setBounds(0, 0, iconSize, iconSize)
			layout.binding.titleText.setCompoundDrawables(checkDrawable, null, null, null)
			// The listener removes itself, so the icon is set only on the first layout pass.
			layout.binding.titleText.viewTreeObserver.removeOnGlobalLayoutListener(this)
		}
	}

	class ImageLoadCallback(private val layout: WallCompleteLayout) : Callback {
		override fun onSuccess() {
			// keep the button drawn over the loaded image
			layout.binding.secondaryButton.bringToFront()
		}

		override fun onError(e: Exception?) {
			Timber.e(e, "Subscreen complete image loading failed")
		}
	}

	class ExpandUpdateListener(private val layout: WallCompleteLayout, private val fullHeight: Int) : ValueAnimator.AnimatorUpdateListener {
		override fun onAnimationUpdate(animation: ValueAnimator) {
			// The animator must produce Ints; with fullHeight 300 and a current height of 100,
			// translationY is 200, so the bottom edge sits where the full-height bottom will be.
			val currentHeight = animation.animatedValue as Int
			layout.layoutParams.height = currentHeight
			layout.translationY = (fullHeight - currentHeight).toFloat()
			layout.requestLayout()
		}
	}

	class ExpandAnimatorListener(private val layout: WallCompleteLayout) : Animator.AnimatorListener {
		override fun onAnimationStart(animation: Animator) {

		}

		override fun onAnimationEnd(animation: Animator) {
			// The divider appears only when the expansion finishes, not when it is cancelled.
			layout.binding.divider.visibility = View.VISIBLE
			if (layout.animator != null) {
				layout.animator!!.removeAllUpdateListeners()
				layout.animator!!.removeAllListeners()
			}
			layout.clearAnimation()
		}

		override fun onAnimationCancel(animation: Animator) {
			if (layout.animator != null) {
				layout.animator!!.removeAllUpdateListeners()
				layout.animator!!.removeAllListeners()
			}
			layout.clearAnimation()
		}

		override fun onAnimationRepeat(animation: Animator) {}
	}
}
