/*
 * Contract for views that hand their rendered bitmap to a registered observer.
 */
package pch.apps.libraries.ui.common.crop

import android.graphics.Bitmap

interface CropView {

    fun setBitmapToCropObserver(onBitmapUpdate: (Bitmap) -> Unit)
}
