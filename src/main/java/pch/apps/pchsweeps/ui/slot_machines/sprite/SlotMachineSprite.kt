package pch.apps.pchsweeps.ui.slot_machines.sprite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.SparseArray
import java.io.DataInputStream
import java.io.FileInputStream
import java.io.IOException
import pch.apps.libraries.ui.utils.ImageUtils
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException
import pch.apps.libraries.ui.widgets.animations.CoreSprite
import timber.log.Timber

/**
 * This loads the animation from the file path (absolute path of the file) and draws them on screen in a given bounds
 */
class SlotMachineSprite(context: Context, attrs: AttributeSet) : CoreSprite<ByteArray, String>(context, attrs) {
    private var delayMap: SparseArray<Long>? = null

    override fun getFrameDelay(index: Int): Long {
        // A missing entry or no delay map at all gives -1, the same value the fixed-delay sprites
        // return.
        return delayMap?.get(index) ?: -1L
    }

    @Throws(BitmapNotCreatedException::class)
    override fun createFrameBitmap(inBitmap: Bitmap?, index: Int): Bitmap {
        val imageData = mImageSource[index]

        val objects: MutableList<Any> = when {
            // Only the width is open, so the width is derived from the fixed height to keep the
            // image aspect.
            isMinSpecAndBelow(mWidthSpecMode) && !isMinSpecAndBelow(mHeightSpecMode) -> {
                val reqSize = mSize
                val offset = frameOffset
                val mOptions = if (inBitmap == null) {

                    val options = ImageUtils.readBounds(imageData)
                    //get the height and width of the image
                    val imageHeight = options.outHeight
                    val imageWidth = options.outWidth
                    // calculate the new width that keeps the image aspect at the required height
                    val newWidth = reqSize.y * imageWidth / imageHeight
                    // This writes into mSize itself, since reqSize is the same Point, so the
                    // derived width persists for later frames.
                    reqSize.set(newWidth, reqSize.y)

                    options.inSampleSize = ImageUtils.calculateSampleSize(
                        imageWidth,
                        imageHeight,
                        reqSize.x, reqSize.y
                    )
                    // make the options as mutable for the next time round so we don't have to create a new bitmap
                    options.inMutable = true
                    options
                } else {
                    BitmapFactory.Options().apply {
                        // Reused options must decode at the saved sample size and stay mutable, or
                        // inBitmap cannot be reused for the next frame.
                        this.inMutable = true
                        this.inJustDecodeBounds = false
                        this.inScaled = false
                        this.inBitmap = inBitmap
                        this.inSampleSize = offset
                    }
                }
                val bitmapDecoded = ImageUtils.decodeByteArray(imageData, mOptions)
                bitmapDecoded
                    ?: throw BitmapNotCreatedException("Bitmap could not be decoded")
                mutableListOf(bitmapDecoded, mOptions.inSampleSize)
            }
            // Only the height is open, so the height is derived from the fixed width to keep the
            // image aspect.
            isMinSpecAndBelow(mHeightSpecMode) && !isMinSpecAndBelow(mWidthSpecMode) -> {
                val reqSize = mSize
                val offset = frameOffset
                val mOptions = if (inBitmap == null) {
                    val options = ImageUtils.readBounds(imageData)

                    //get the height and width of the image
                    val imageHeight = options.outHeight
                    val imageWidth = options.outWidth
                    // calculate the new height that keeps the image aspect at the required width
                    val newHeight = reqSize.x * imageHeight / imageWidth
                    // As with the width case, this changes mSize for all later frames.
                    reqSize.set(reqSize.x, newHeight)

                    options.inSampleSize = ImageUtils.calculateSampleSize(
                        imageWidth,
                        imageHeight,
                        reqSize.x, reqSize.y
                    )
                    // make the options as mutable for the next time round so we don't have to create a new bitmap
                    options.inMutable = true
                    options
                } else {
                    BitmapFactory.Options().apply {
                        this.inMutable = true
                        this.inJustDecodeBounds = false
                        this.inScaled = false
                        this.inBitmap = inBitmap
                        this.inSampleSize = offset
                    }
                }
                val bitmapDecoded = ImageUtils.decodeByteArray(imageData, mOptions)
                bitmapDecoded
                    ?: throw BitmapNotCreatedException("Bitmap could not be decoded")
                mutableListOf(bitmapDecoded, mOptions.inSampleSize)
            }
            // With both sides open, neither side can be derived from the other.
            isMinSpecAndBelow(mHeightSpecMode) || isMinSpecAndBelow(mWidthSpecMode) -> {
                throw RuntimeException("need at least on measure to calculate the other one!")
            }
            else -> {

                // fit an image with specified width and height (maintaining the image aspect)
                val reqWidth = mSize.x
                val reqHeight = mSize.y
                val offset = frameOffset

                val mOptions = if (inBitmap == null) {
                    //get the height and width of the image first
                    val options = ImageUtils.readBounds(imageData)

                    val imageHeight = options.outHeight
                    val imageWidth = options.outWidth
                    // With both sides fixed, the sample size is chosen against both bounds and
                    // mSize is left unchanged.
                    options.inSampleSize = ImageUtils.calculateSampleSize(
                        imageWidth,
                        imageHeight,
                        reqWidth, reqHeight
                    )

                    // make the options as mutable for the next time round so we don't have to create a new bitmap
                    options.inMutable = true
                    options

                } else {
                    BitmapFactory.Options().apply {
                        this.inMutable = true
                        this.inJustDecodeBounds = false
                        this.inScaled = false
                        this.inBitmap = inBitmap
                        this.inSampleSize = offset
                    }
                }
                val bitmapDecoded = ImageUtils.decodeByteArray(imageData, mOptions)
                bitmapDecoded
                    ?: throw BitmapNotCreatedException("Bitmap could not be decoded")

                mutableListOf(bitmapDecoded, mOptions.inSampleSize)
            }
        }
        // The first decoded frame fixes the sample size; later frames pass it into the reused
        // options.
        if (frameOffset == 0)
            frameOffset = objects[1] as Int
        return objects[0] as Bitmap
    }

    override fun stopAnimation() {}
    override fun onDestroy() {
        Timber.tag(mSpriteName).d("onDestroy")
    }

    override fun onStop() {
        releaseResources()
    }


    fun setDelayMap(delayMap: SparseArray<Long>) {
        // Frame indexes map to per-frame delays in the map.
        this.delayMap = delayMap
    }

    override fun setUpImageSource(imageList: List<String>) {
        imageList.forEach {
            try {
                FileInputStream(it).use { inputStream ->
                    // The buffer is sized from the file channel, so each file must fit in an Int byte
                    // count.
                    val bytes = ByteArray(inputStream.channel.size().toInt())
                    val dataInputStream = DataInputStream(inputStream)
                    // readFully fills the whole buffer or throws, so a partly read frame is never
                    // added.
                    dataInputStream.readFully(bytes)

                    mImageSource = mImageSource + bytes
                }
            } catch (e: IOException) {
                Timber.e(e, "")
            }

        }
        Timber.tag(mSpriteName).d("finished loading the binary Data!")
    }

    /**
     * True for a measure spec mode that leaves that side open: UNSPECIFIED, or -1 before any
     * measure pass has set it.
     */
    private fun isMinSpecAndBelow(specMode: Int): Boolean = specMode <= MeasureSpec.UNSPECIFIED
}
