package pch.apps.pchsweeps.ui.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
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
}
