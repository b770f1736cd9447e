/*
 * Stateless helpers turn dp values and screen-width percentages into pixels, shrink a TextView's
 * font until its text fits a width, log Picasso's memory cache usage, find the device's first
 * non-loopback IPv4 address, compare the day digits of two hyphenated ids, and swap a ViewPager's
 * scroller through reflection. Each method reads only its arguments and platform services, so no
 * state is shared and calls can come in any order.
 */
package pch.apps.libraries.ui.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso
import pch.apps.libraries.ui.common.FixedSpeedScroller
import timber.log.Timber
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object Utility {

@JvmStatic fun dpToPx(context: Context, dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp, context.resources.displayMetrics
)

/**
 * Each pass steps the size down by one pixel and measures the text again until its width fits
 * maxWidth. For example, text 300 px wide with maxWidth 250 keeps shrinking until its bounds are
 * 250 px or less.
 */
@JvmStatic fun shrinkTextToWidth(textView: TextView, maxWidth: Int) {
    var textSize = textView.textSize
    val messageText = textView.text.toString()

    val paint = Paint().apply {
        typeface = textView.typeface
        this.textSize = textSize
    }

    val textBounds = Rect()
    // getTextBounds gives the tight box around the drawn glyphs, which can be a little narrower
    // than the text's advance width.
    paint.getTextBounds(messageText, 0, messageText.length, textBounds)
    // The loop stops once textSize is no longer above one pixel, so a maxWidth smaller than any
    // glyph leaves the text at that smallest size.
    while (textBounds.width() > maxWidth && textSize > 1f) {
        --textSize


        paint.textSize = textSize
        paint.getTextBounds(messageText, 0, messageText.length, textBounds)
    }

    // The size is set in pixels because textView.textSize was read in pixels, and the default sp
    // unit would scale it again.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
}

@JvmStatic fun logPicassoStats(context: Context) {
    val stats = Picasso.get().snapshot
    // Percentage is worked out in float and then truncated, so 3 MB used of 8 MB logs 37.
    val message = """
                Picasso Memory State:
                    Size: ${StringUtils.formatSize(stats.size.toLong())}
                    Total: ${StringUtils.formatSize(stats.maxSize.toLong())}
                    Percentage: ${(1f * stats.size / stats.maxSize * 100).toInt()}
            """.trimIndent()
    Timber.tag("PICASSO_STATUS").d(message)
}

@JvmStatic fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/**
 * Interfaces and their addresses are checked in enumeration order, and the first IPv4 address that
 * is not loopback is returned in upper case. IPv6 addresses are skipped, and an empty string is
 * returned when nothing matches or enumeration throws.
 */
@JvmStatic fun getIpAddress(): String {
    try {
        val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
        interfaces.forEach { intf ->
            val addrs = Collections.list(intf.inetAddresses)
            addrs.forEach { addr ->
                if (!addr.isLoopbackAddress) {
                    val sAddr = try {
                        addr.hostAddress.uppercase(Locale.ROOT)
                    } catch (ex: Exception) {
                        // Only this address is skipped, and the loop goes on to the next one.
                        return@forEach
                    }
                    val isIPv4 = addr is Inet4Address

                    // Because forEach is inline, this return leaves getIpAddress itself, not just
                    // the lambda.
                    if (isIPv4) return sAddr
                }
            }
        }
    } catch (ex: Exception) {
        Timber.e("error in getIPAddress() > %s", ex.message)
    }
    return ""
}

@JvmStatic fun percentOfScreenWidth(context: Context, percent: Float): Int {
    val metrics = context.resources.displayMetrics

    // The result is truncated toward zero, so 25 percent of 1080 px gives 270.
    return ((percent / 100f) * metrics.widthPixels).toInt()
}

/**
 * Only characters 6 and 7 of the part after the hyphen, the DD in YYYYMMDDHH, are compared, so ids
 * with the same day number in different months count as the same day. A null id, or an empty first
 * id, gives false, while an empty second id throws.
 */
@JvmStatic fun isDifferentDay(appID1: String?, appID2: String?): Boolean {
    if (appID1 != null && appID2 != null && !TextUtils.isEmpty(appID1)) {
        // Trailing empty pieces are dropped, so an id ending in a hyphen has one part and is
        // rejected.
        val parts1 = appID1.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val parts2 = appID2.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


        if (parts1.size != 2 || parts2.size != 2) {
            throw RuntimeException("The format of the appID is not valid it should be XXXX-YYYYMMDDHH")
        } else {

            val date1 = parts1[1]
            val date2 = parts2[1]

            if (date1.length == 10 && date2.length == 10) {
                val day1 = date1.substring(6, 8)
                val day2 = date2.substring(6, 8)


                return day1 != day2
            } else {
                throw RuntimeException("The format of the appID is not valid it should be XXXX-YYYYMMDDHH")
            }
        }
    } else {

        return false
    }
}

// Replaces the ViewPager's private scroller via reflection to control the scroll duration.
@JvmStatic fun setViewPagerScrollSpeed(mPager: ViewPager, durationScroll: Int) {
    // Any reflection failure is swallowed, and the pager keeps its current scroller.
    try {
        val scroller = ViewPager::class.java.getDeclaredField("mScroller")
        scroller.isAccessible = true
        val interpolator = DecelerateInterpolator(2f)
        scroller.set(mPager,
            FixedSpeedScroller(mPager.context, interpolator, durationScroll))
    } catch (e: NoSuchFieldException) {
    } catch (e: IllegalArgumentException) {
    } catch (e: IllegalAccessException) {
    }
}
}
