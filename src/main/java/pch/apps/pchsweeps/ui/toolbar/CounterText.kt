/*
 * A horizontal row that shows a number as one CounterCharacter per formatted character, so each
 * character can be animated on its own. setValue rebuilds the row only when the formatted text
 * changes; value, previousValue, pendingIncrement and the saved position are plain state that
 * other classes read and write, as the increment listener clears pendingIncrement.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.content.Context
import android.graphics.PointF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.R

class CounterText(context: Context, attributeSet: AttributeSet?) : LinearLayoutCompat(context, attributeSet) {
	internal var value = 0L
	internal var previousValue = 0L
	/**
	 * Exposed as a plain field on the JVM, with no getter or setter.
	 */
	@JvmField
	var pendingIncrement = 0L
	private var displayedText: String? = null
	internal var characters: ArrayList<CounterCharacter>? = null
	internal var savedPosition: PointF? = null
	private val characterTextSize: Float
	private val characterColor: Int
	private val characterLayoutParams: LayoutParams

	private fun getCharacterLayoutParams(): LayoutParams {
		return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
			gravity = Gravity.CENTER
		}
	}

	private val currentPosition: PointF
		get() = PointF(x, y)

	fun savePosition() {
		savedPosition = currentPosition
	}

	/**
	 * The saved position if savePosition was called, otherwise where the row is now.
	 */
	val originalPosition: PointF
		get() = savedPosition ?: currentPosition

	fun setValue(value: Long) {
		val newText = StringUtils.formatNumber(value)

		// only update if values are different
		if (newText == displayedText) return

		// The old characters are dropped and a new list replaces the old one, so anything holding
		// the previous CounterCharacters holds detached views.
		removeAllViews()

		characters = ArrayList()

		val length = newText.length
		for (position in 0 until length) {
			val text = newText[position].toString()
			val counterCharacter = CounterCharacter(context).apply {
				setTextSize(TypedValue.COMPLEX_UNIT_PX, characterTextSize)
				setTextColor(characterColor)
				setTypeface(typeface, Typeface.BOLD)
				// Every character shares this one LayoutParams instance.
				layoutParams = characterLayoutParams
				visibility = VISIBLE
				includeFontPadding = false
				setText(text)
			}
			characters?.add(counterCharacter)
			addView(counterCharacter)       // add text view
		}

		this.value = value
		displayedText = newText
		requestLayout()
	}

	companion object {
		const val INITIAL_VALUE = 0
	}

	init {
		// Without clipping, children moved outside the row's bounds, as during a slide from off
		// screen, are still drawn.
		clipChildren = false
		clipToPadding = false
		orientation = HORIZONTAL
		characterLayoutParams = getCharacterLayoutParams()
		characterTextSize = context.resources.getDimensionPixelSize(R.dimen.toolbar_counter_text_size).toFloat()
		characterColor = ContextCompat.getColor(context, R.color.toolbar_counter_text_color)
	}
}
