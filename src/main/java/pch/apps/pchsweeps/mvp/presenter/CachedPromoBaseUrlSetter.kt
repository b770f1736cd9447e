package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse

/**
 * Stores the app load base URL on the cached promo response so its assets can be resolved.
 */
internal class CachedPromoBaseUrlSetter(
    private val response: CheckPromoResponse
) : (Any?) -> Unit {
    override fun invoke(appLoadData: Any?) {
        // A null baseUrl becomes an empty string, so the assets' base URL is never null.
        response.setBaseUrlForAssets((appLoadData as AppLoadManager).baseUrl ?: "")
    }
}
