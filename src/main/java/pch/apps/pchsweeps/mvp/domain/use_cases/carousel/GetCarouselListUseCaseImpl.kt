/*
 * Builds the list of carousel action paths from the home screen header that matches the user's
 * permission level. The app load manager, loaded for the given content path, is combined with each
 * permission emission. Full-registration gold and silver users read the full-registration home
 * screen header, all others the mini-registration one. The header items' action paths are then
 * collected into a single list.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.PathItem
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import rx.Observable
import rx.internal.operators.OnSubscribeFromIterable
import rx.internal.operators.OperatorToObservableList

class GetCarouselListUseCaseImpl(private val appDataService: AppDataService, private val sessionService: SessionService) : GetCarouselListUseCase, AppLoadManagerUtil {

    /**
     * Nested flatMap pairs each manager emission with every permission emission, so lists from
     * different managers may interleave.
     */
    override fun getCarouselList(path: String?): Observable<List<String>> {
        // The path goes in as currentContentPath, and the other two flags stay false.
        val singleAppLoadManager = getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = path)
        // Get headers
        return singleAppLoadManager
                .toV1Observable2()
                .flatMap { appLoadManager ->
                    sessionService.permissionLevel
                            .toObservable()
                            .flatMap { userTypePermission ->
                                val navigationList: List<PathItem>?

                                navigationList = when (userTypePermission) {
                                    // Every other permission value falls to the mini-registration
                                    // home screen.
                                    UserTypePermission.FULL_REG_GOLD, UserTypePermission.FULL_REG_SILVER -> (appLoadManager.fullRegHomeScreen?.get_header()?.get_items())
                                    else -> (appLoadManager.miniRegHomeScreen?.get_header())?.get_items()
                                }

                                // The result is one list per permission emission, keeping header
                                // item order. A missing screen or header leaves navigationList
                                // null, which gives an empty list.
                                Observable.unsafeCreate(OnSubscribeFromIterable(navigationList ?: emptyList()))
                                        .map { pathItem -> pathItem.get_actionPath() }
                                        .lift(OperatorToObservableList.instance())
                            }

                }
    }
}
