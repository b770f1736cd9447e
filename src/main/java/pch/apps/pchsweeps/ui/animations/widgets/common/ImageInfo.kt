/*
 * Groups, as one immutable value with generated equality and copy, the text lines and their
 * styling, an image name and size, a rotation angle, a bitmap config and a line margin factor.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common

import android.graphics.Bitmap

data class ImageInfo(
    val text: List<String>,
    val resourceIdTextColor: Int,
    val textSize: Float,
    val fontPath: String,
    val imageName: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val rotationAngle: Float,
    val textBorder: Any? = null,
    val bitmapConfig: Bitmap.Config,
    val lineMarginFactor: Float
)
