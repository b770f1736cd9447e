/*
 * Classifies an incoming Uri into one of five kinds by comparing its scheme and host with string
 * resources. The checks run in a fixed order and the first match wins: the applink_scheme scheme,
 * then web promo hosts, then pchscheme, then web support hosts, with NONE as the fallback. Each
 * comparison is an exact, case-sensitive string match, and paths and query parameters never change
 * the result.
 */
package pch.apps.pchsweeps.utils

import android.content.Context
import android.net.Uri
import pch.apps.pchsweeps.R
import timber.log.Timber

object DeepLinkUtils {
    fun resolveType(context: Context, uri: Uri): Type {
        Timber.d("Uri: %s\nScheme %s\nHost %s", uri, uri.scheme, uri.host)
        // A missing scheme or host is turned into a non-null string, so the equality checks and
        // list lookups below can run without null handling.
        val scheme = uri.scheme ?: ""
        // The promocode parameter is only logged; it plays no part in choosing the type.
        Timber.d("Promocode: %s", uri.getQueryParameter("promocode"))
        // Checked first, so a Uri with this scheme is UNI_WEB_VIEW whatever its host.
        if (scheme == context.getString(R.string.applink_scheme)) {
            return Type.UNI_WEB_VIEW
        }

        val webSchemes = listOf(context.getString(R.string.webscheme),
                context.getString(R.string.websecure))
        val promocodeHosts = listOf(context.getString(R.string.promocode_root),
                context.getString(R.string.promocode_path),
                context.getString(R.string.promocode_path_alt),
                context.getString(R.string.promocode_col))

        val pchAppPromoHost = context.getString(R.string.host_promo_pchapp)
        val host1 = uri.host ?: ""
        val scheme1 = uri.scheme ?: ""

        // The shared list is copied so that the extra host can be added for this call only. That
        // host counts only under R.string.webscheme: a host_promo_pchapp host over websecure is
        // not PROMO and goes on to the support check.
        val promocodeHostMutable = ArrayList(promocodeHosts)
        if (scheme1 == context.getString(R.string.webscheme)) {
            promocodeHostMutable.add(pchAppPromoHost)
        }

        // Both the scheme and the host must match. A promo host under any other scheme skips to
        // the later checks.
        if (webSchemes.contains(scheme1) && promocodeHostMutable.contains(host1)) {
            return Type.PROMO
        }

        // Any host under this scheme yields PCH_APP, because only the scheme is compared.
        if (scheme1 == context.getString(R.string.pchscheme)) {
            return Type.PCH_APP
        }

        // Holds the same two schemes as webSchemes, and scheme and host below hold the same values
        // as scheme1 and host1, so this check runs on the same inputs as the promo check.
        val secureSchemes = listOf(context.getString(R.string.webscheme),
                context.getString(R.string.websecure))
        val secondHostSupport = context.getString(R.string.support_domain_com_map)
        val secondHostSupportSet = context.getString(R.string.support_domain_com_set)
        val secondHostSupportAdd = context.getString(R.string.support_domain_com_add)
        val secondHostSupportRemove = context.getString(R.string.support_domain_com_remove)
        val secondHostSupportClick = context.getString(R.string.support_domain_com_click)
        val secondHostSupportLog = context.getString(R.string.support_domain_com_sys)
        val secondHostSupportClear = context.getString(R.string.support_domain_com_clear)
        // Lists seven support hosts. The order does not matter, since only membership is tested.
        val allSupportHosts = listOf(secondHostSupport,
                secondHostSupportSet,
                secondHostSupportRemove,
                secondHostSupportClick,
                secondHostSupportLog,
                secondHostSupportAdd,
                secondHostSupportClear)
        val host = uri.host ?: ""
        if (secureSchemes.contains(scheme) && allSupportHosts.contains(host)) {
            return Type.APP_SUPPORT
        }
        // Returned for every other combination, such as a web scheme with an unlisted host or any
        // unknown scheme.
        return Type.NONE
    }


    /**
     * The five results resolveType can return, one per check plus NONE.
     */
    enum class Type { UNI_WEB_VIEW, PCH_APP, PROMO, APP_SUPPORT, NONE, }
}
