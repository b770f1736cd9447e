package pch.apps.pchsweeps.ui.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import pch.apps.pchsweeps.R

class LevelIcon : Icon {

	/**
	 * The defStyleAttr value is ignored by the base.
	 */
	constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

	override fun setupView() {
		// show a sample user level image in the layout editor
		if (isInEditMode)
			setUserLevelImage(R.drawable.ic_user_level_1)
	}

	/**
	 * Square, the size of the toolbar icon.
	 */
	override val customLayoutParams: LinearLayout.LayoutParams
		get() = resources.getDimensionPixelSize(R.dimen.toolbar_icon_size).let { layoutSize ->
			LinearLayout.LayoutParams(layoutSize, layoutSize)
		}

	/**
	 * An unresolved drawable leaves the current image unchanged.
	 */
	fun setUserLevelImage(@DrawableRes drawableResId: Int) {
		val drawable: Drawable? = ResourcesCompat.getDrawable(resources, drawableResId, null)
		if (drawable != null)
			image.setImageDrawable(drawable)
	}

	/**
	 * The user's level name, under the image, its own width (the image's width would clip it); its colour is the
	 * level's. A guest's icon has no level name: hidden until one is set.
	 */
	val levelText: TextView = TextView(context).also { it.visibility = GONE; addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }

	/** The level last set; the image goes back to it when the gold horseshoe is taken off. */
	private var level: String? = null

	/**
	 * Shows the level's image, the drawable the drop-downs show for it (user_level_<name>), and
	 * its name.
	 */
	fun setLevel(level: String) {
		this.level = level
		levelText.text = level
		levelText.visibility = VISIBLE
		setLevelImage(level)
	}

	fun setLevelTextColor(color: ColorStateList) {
		levelText.setTextColor(color)
	}

	/** With [show] the gold level's image stands in for the user's own level image. */
	fun setGoldHorseShoe(show: Boolean) {
		val shownLevel = if (show) "gold" else level ?: return
		setLevelImage(shownLevel)
	}

	/** A level with no drawable of its name leaves the current image unchanged. */
	private fun setLevelImage(level: String) {
		val drawableResId = resources.getIdentifier("user_level_" + level.lowercase(), "drawable", context.packageName)
		if (drawableResId != 0)
			setUserLevelImage(drawableResId)
	}
}
