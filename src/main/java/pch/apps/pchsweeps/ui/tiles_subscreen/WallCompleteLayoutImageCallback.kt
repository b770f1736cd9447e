package pch.apps.pchsweeps.ui.tiles_subscreen

import com.squareup.picasso.Callback
import timber.log.Timber

class WallCompleteLayoutImageCallback(private val layout: WallCompleteLayout) : Callback {
	override fun onSuccess() {
		// keep the button drawn over the loaded image
		layout.binding.secondaryButton.bringToFront()
	}

	/**
	 * A failed image load is only logged, and the layout is left as it is.
	 */
	override fun onError(e: Exception?) {
		Timber.e(e, "Subscreen complete image loading failed")
	}
}
