package pch.apps.pchsweeps.ui.tiles_subscreen

import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import pch.apps.pchsweeps.R

class WallCompleteLayoutGlobalLayoutListener(private val layout: WallCompleteLayout) : ViewTreeObserver.OnGlobalLayoutListener {
	override fun onGlobalLayout() {
		// The icon is sized from the title's measured height, so this must run after layout, e.g.
		// a 40 px title gives a 26 px check mark.
		val checkDrawable = ContextCompat.getDrawable(layout.context, R.drawable.ic_check_green_600_24dp)
		val iconSize = Math.round(layout.binding.titleText.measuredHeight * 0.65f)
		checkDrawable!!.setBounds(0, 0, iconSize, iconSize)
		layout.binding.titleText.setCompoundDrawables(checkDrawable, null, null, null)
		// Detaches itself after the first pass so the drawable is not rebuilt on every layout.
		layout.binding.titleText.viewTreeObserver.removeOnGlobalLayoutListener(this)
	}
}
