/*
 * Declares the operations for carousel missions and chests as RxJava 1 streams, and leaves to
 * implementations how the data is fetched. Most reads take the same credentials, user type
 * permission and app load manager, so callers must hold all three before querying. Single results
 * deliver one value or an error. Completable results only signal completion or failure. Observable
 * results may emit more than once.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import rx.Completable
import rx.Observable
import rx.Single

interface CarouselService {

    fun observeMissions(userCredentials: UserCredentials, userTypePermission: UserTypePermission,
                        appLoadManager: AppLoadManager): Observable<CarouselMissions>

    fun getMissions(userCredentials: UserCredentials, userTypePermission: UserTypePermission,
                    appLoadManager: AppLoadManager): Observable<CarouselMissions>

    fun getNextChestData(userCredentials: UserCredentials, userTypePermission: UserTypePermission,
                         appLoadManager: AppLoadManager)
        : Single<NextCarouselChestData>

    fun updateCarouselState(missionId: String, userCredentials: UserCredentials)
        : Completable

    /**
     * Keyed by mission id alone; no user context is passed.
     */
    fun setCarouselEnabled(missionId: String, isEnabled: Boolean)
        : Completable

    /**
     * chestId is nullable here, so callers may open a chest without naming one.
     */
    fun openChest(userCredentials: UserCredentials, userTypePermission: UserTypePermission,
                  appLoadManager: AppLoadManager, chestId: String?)
        : Completable

    fun getChestCount(userCredentials: UserCredentials, userTypePermission: UserTypePermission,
                      appLoadManager: AppLoadManager): Observable<Int>

    fun getCarouselIds(userCredentials: UserCredentials, userTypePermission: UserTypePermission,
                       appLoadManager: AppLoadManager): Observable<String>

    fun getCarouselTitles(userCredentials: UserCredentials, userTypePermission: UserTypePermission,
                          appLoadManager: AppLoadManager): Observable<String>

    /**
     * Needs no credentials and yields every mission set in one list, unlike the per-user reads
     * above.
     */
    fun loadCarouselConfig(userTypePermission: UserTypePermission, appLoadManager: AppLoadManager)
        : Single<List<CarouselMissions>>

    /**
     * Depends only on the gmt string, with no user or app load arguments.
     */
    fun isCarouselTestingModeOn(gmt: String): Single<Boolean>

}
