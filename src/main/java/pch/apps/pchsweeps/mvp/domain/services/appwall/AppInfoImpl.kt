/*
 * Copies an offer's identity and download fields, and pulls the host name out of the download URL.
 */
package pch.apps.pchsweeps.mvp.domain.services.appwall

import android.net.Uri

class AppInfoImpl(offer: AppWallOffer) {

    val id = offer.id
    val partner = offer.partner
    val storeAppId = offer.storeAppId
    val name = offer.name
    val downloadUrl = offer.downloadUrl
    /**
     * Falls back to an empty string when the parsed URL has no host part, so host is never null.
     */
    val host = Uri.parse(offer.downloadUrl)?.host ?: ""

}
