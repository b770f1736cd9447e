/*
 * Wraps BitmapFactory decoding from byte arrays, files and resources, and rethrows
 * OutOfMemoryError and any Exception as BitmapNotCreatedException. The resource decoders work in
 * two modes. Without a bitmap to reuse, they read only the bounds, pick a power-of-two sample size
 * with calculateSampleSize and decode a new mutable bitmap. With a bitmap, they decode into it
 * using the caller's sample size. Both return a two-element list: the bitmap at 0 and the sample
 * size used at 1, so callers can pass that size back for later frames.
 */
package pch.apps.libraries.ui.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class ImageUtils {
    companion object {
        /**
         * Fills only outWidth and outHeight, with density scaling off. It then resets
         * inJustDecodeBounds so the same options can be used for a full decode.
         */
        fun readBounds(bytes: ByteArray): BitmapFactory.Options {
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            opts.inScaled = false
            decodeByteArray(bytes, opts)
            opts.inJustDecodeBounds = false
            return opts
        }

        /**
         * Returns null when BitmapFactory cannot decode the file contents. Every thrown failure
         * becomes a BitmapNotCreatedException.
         */
        fun decodeFile(opts: BitmapFactory.Options?, path: String): Bitmap? {
            var bitmap: Bitmap? = null
            val file: File
            try {
                file = File(path)
                // The stream is closed even when decodeStream throws.
                val inputStream = FileInputStream(file)
                bitmap = inputStream.use { BitmapFactory.decodeStream(it, null, opts) }
            } catch (e: FileNotFoundException) {
                throw BitmapNotCreatedException("File Not Found Error")
            } catch (e: IOException) {
                throw BitmapNotCreatedException("IO Error")
            } catch (oom: OutOfMemoryError) {
                throw BitmapNotCreatedException("Out Of Memory Error")
            } catch (t: Exception) {
                throw BitmapNotCreatedException(t.message ?: "Unknown Error")
            }

            return bitmap
        }

        @JvmStatic
        fun loadBitmap(resources: Resources,
                       resId: Int,
                       reqWidth: Int,
                       reqHeight: Int,
                       inBitmap: Bitmap?,
                       inSampleSize: Int): ArrayList<Any> {
            return ImageUtils.decodeResourceBitmap(resources, resId, reqWidth,
                    reqHeight, inBitmap, inSampleSize)
        }

        @JvmStatic
        @Throws(BitmapNotCreatedException::class)
        fun decodeScaledBitmap(res: Resources, resId: Int, reqDimens: Point,
                               inBitmap: Bitmap?, inSampleSize: Int): ArrayList<Any> {
            val options: BitmapFactory.Options?
            if (inBitmap != null && inBitmap.config != null) {
                options = BitmapFactory.Options()
                options.inMutable = true
                options.inJustDecodeBounds = false
                options.inScaled = false
                options.inBitmap = inBitmap
                // The caller's sample size is used as given, because the reused bitmap was sized
                // for it.
                options.inSampleSize = inSampleSize
            } else {
                options = BitmapFactory.Options()
                if (inBitmap != null) {
                    Timber.w("placeholder config null, ignoring the memholder, creating bitmap from scratch!")
                }
                options.inJustDecodeBounds = true
                options.inScaled = false
                BitmapFactory.decodeResource(res, resId, options)
                options.inJustDecodeBounds = false
                val outHeight = options.outHeight
                val outWidth = options.outWidth
                // Keeps the source aspect ratio at the requested width: a 400x300 source with
                // reqDimens.x 200 gives a height of 150. reqDimens is changed in place, so the
                // caller sees the new height.
                val newHeight = (reqDimens.x * outHeight) / outWidth
                reqDimens.set(reqDimens.x, newHeight)
                options.inSampleSize = calculateSampleSize(
                        outWidth, outHeight, reqDimens.x, newHeight)
                options.inMutable = true
            }

            try {
                val outBitmapArrayList = ArrayList<Any>()
                outBitmapArrayList.add(BitmapFactory.decodeResource(res, resId, options))
                // The sample size that was actually used, so the caller can pass it back when
                // decoding into this bitmap again.
                outBitmapArrayList.add(options.inSampleSize)
                return outBitmapArrayList
            } catch (e: OutOfMemoryError) {
                throw BitmapNotCreatedException("Out Of Memory Error")
            } catch (t: Exception) {
                throw BitmapNotCreatedException(t.message ?: "Unknown Error")
            }

        }

        /*
          * Calculate an inSampleSize value,  be a power of 2 and that
          * the  keeps both height and width larger than the requested height and width
          */
        fun calculateSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
            var height = height
            var width = width
            var inSampleSize = 1
            // For example, a 1000x800 image requested at 200x150 halves to 500x400. The loop then
            // raises the size to 2 and 4, and stops when 400/4 = 100 drops below 150. That returns
            // 4, which decodes to 250x200. An image already within the request returns 1.
            if (height > reqHeight || width > reqWidth) {
                height /= 2
                width /= 2
                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (height / inSampleSize >= reqHeight && width / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        @Throws(BitmapNotCreatedException::class)
        fun decodeByteArray(data: ByteArray, opts: BitmapFactory.Options?): Bitmap? {
            var bitmap: Bitmap?
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, opts)
            } catch (oom: OutOfMemoryError) {
                throw BitmapNotCreatedException("Out Of Memory Error")
            } catch (t: Exception) {
                throw BitmapNotCreatedException(t.message ?: "Unknown Error")
            }

            return bitmap
        }

        @Throws(BitmapNotCreatedException::class)
        fun decodeResourceBitmap(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int,
                                 inBitmap: Bitmap?, inSampleSize: Int): ArrayList<Any> {
            val options: BitmapFactory.Options?

            if (inBitmap == null) {
                options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                options.inScaled = false
                BitmapFactory.decodeResource(res, resId, options)
                options.inJustDecodeBounds = false
                val outHeight = options.outHeight
                val outWidth = options.outWidth
                options.inSampleSize = calculateSampleSize(outWidth, outHeight,
                        reqWidth, reqHeight)
                options.inMutable = true
            } else {
                options = BitmapFactory.Options()
                options.inMutable = true
                options.inJustDecodeBounds = false
                options.inScaled = false
                options.inBitmap = inBitmap
                options.inSampleSize = inSampleSize
            }

            try {
                val outBitmapArrayList = ArrayList<Any>()
                outBitmapArrayList.add(BitmapFactory.decodeResource(res, resId, options))
                outBitmapArrayList.add(options.inSampleSize)
                return outBitmapArrayList
            } catch (e: OutOfMemoryError) {
                throw BitmapNotCreatedException("Out Of Memory Error")
            } catch (t: Exception) {
                throw BitmapNotCreatedException(t.message ?: "Unknown Error")
            }

        }
    }
}
