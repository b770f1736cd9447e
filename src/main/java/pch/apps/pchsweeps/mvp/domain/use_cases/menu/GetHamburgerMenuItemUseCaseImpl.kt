/*
 * Looks up one hamburger menu item by loading the app-load manager through the shared helper and
 * scanning its menu links for the requested id. Each emission of the manager is mapped to an item
 * that wraps the matching link.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.menu

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import rx.Observable

class GetHamburgerMenuItemUseCaseImpl(
    internal val appDataService: AppDataService,
    private val sessionService: SessionService
) : GetHamburgerMenuItemUseCase, AppLoadManagerUtil {

    override fun getMenuItemById(itemId: Int, accessToken: String?): Observable<HamburgerMenuItem> {
        val appLoadManagerObservable =
            getAppLoadManagerObservable(
                sessionService = sessionService,
                appDataService = appDataService,
                isPollRun = false,
                isInternal = false,
                currentContentPath = accessToken
            ).toV1Observable()

        // Emits nothing when no link matches the id, keeping the stream free of nulls.
        return appLoadManagerObservable.map { app: AppLoadManager ->
            val menuLinkList = app.menuLinks!!
            var item : HamburgerMenuItemImpl? = null
            // The loop does not stop at the first match, so the last matching link wins. For
            // example, with link ids 5, 7, 5 and itemId 5, the item wraps the third link.
            menuLinkList.forEach { link ->
                if (link.get_id() == itemId)
                    item = HamburgerMenuItemImpl(link)
            }
            item
        }.filter { it != null }.map { it!! }
    }
}
