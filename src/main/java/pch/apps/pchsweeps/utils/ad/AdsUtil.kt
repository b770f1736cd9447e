/*
 * Builds a "contentPath@action" key; a null AdData gives "null@null".
 */
package pch.apps.pchsweeps.utils.ad

import pch.apps.pchsweeps.utils.ad.model.AdData

interface AdsUtil {
    fun AdDataKey(data: AdData?): String = "${data?.contentPath}@${data?.action}"
}
