/*
 * Turns a promo deep link into an ExtractedPromoData value by reading its query parameters, as an
 * interface default method that every implementer inherits. The e-mail hash and the date value
 * each fall back from one parameter to another, and the auto-login flag is derived from both; the
 * other values are copied through as read.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.deeplink

import android.net.Uri
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.utils.EncryptionUtils
import java.util.Locale

interface PromoUtils {

  fun extractPromoData(uri: Uri): ExtractedPromoData {
    val deepLink = uri.toString()
    // The !! makes a link without "promo-key" throw a NullPointerException instead of returning a
    // result.
    val promoKey: String = uri.getQueryParameter("promo-key")!!
    val em: String? = uri.getQueryParameter("em")
    var emh: String? = uri.getQueryParameter("emh")

    // Fall back to hashing the plain e-mail when no hash was passed
    if (emh.isNullOrEmpty()) {
      emh = (if (!em.isNullOrEmpty()) EncryptionUtils.sha256(em) else null)
    }

    val mmddyy: String? = uri.getQueryParameter("e")
    // "e" wins over "GMT", and an empty "e" falls through, so e="" with GMT="X" gives "X".
    var gmt: String? =
        if (!mmddyy.isNullOrEmpty()) mmddyy else uri.getQueryParameter("GMT")
    val token: String? = uri.getQueryParameter("AC")
    val edid: String? = uri.getQueryParameter("edid")
    val modid: String? = uri.getQueryParameter("modid")
    val pkgid: String? = uri.getQueryParameter("pkgid")
    val messageid: String? = uri.getQueryParameter("messageid")
    val campaignid: String? = uri.getQueryParameter("campaignid")
    val tp: String? = uri.getQueryParameter("tp")
    val trackingToken: String? = uri.getQueryParameter("tid")
    val fs : String? = uri.getQueryParameter("fs")

    // Needs both a hash and a date value, so a link with only em gives false.
    val isAutoLoginRequired = !emh.isNullOrEmpty() && !gmt.isNullOrEmpty()

    // Lowercasing follows the device's default locale.
    gmt = gmt?.lowercase(Locale.getDefault())

    val promoOptionalData = PromoOptionalData(edid, modid, pkgid, messageid, campaignid, tp, fs)

    return ExtractedPromoData(
        deepLink = deepLink,
        promoKey = promoKey,
        gmt = gmt,
        token = token,
        emh = emh,
        trackingToken = trackingToken,
        isAutoLoginRequired = isAutoLoginRequired,
        promoOptionalData = promoOptionalData
    )
  }

  data class ExtractedPromoData(
      val deepLink: String,
      val promoKey: String,
      val gmt: String?,
      val token: String?,
      val emh: String?,
      val isAutoLoginRequired: Boolean,
      val trackingToken: String?,
      val promoOptionalData: PromoOptionalData
  )
}
