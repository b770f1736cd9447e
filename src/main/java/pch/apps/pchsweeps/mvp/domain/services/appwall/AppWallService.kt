/*
 * Declares the app-wall operations: fetching offer lists and resolving an offer's store URL, each
 * in an old and a new flavour. Every result is a single-value RxJava Single. Only the new flavours
 * take a central-business-location type.
 */
package pch.apps.pchsweeps.mvp.domain.services.appwall

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

interface AppWallService {

    fun getNewAppWallOffers(userCredentials: UserCredentials,
                            cbl: BaseLogService.CentralBusinessLocationType):
            Single<List<AppWallOfferImpl>>

    fun getOldAppWallOffers(userCredentials: UserCredentials):
            Single<List<AppWallOfferImpl>>

    /**
     * The offer parameter is the use_cases AppWallOfferImpl, not this package's class of the same
     * simple name, so it has to be fully qualified.
     */
    fun getOldAppStoreURL(userCredentials: UserCredentials,
                          offer: pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOfferImpl):
            Single<String>

    fun getNewAppStoreURL(userCredentials: UserCredentials,
                          offer: pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOfferImpl,
                          cbl: BaseLogService.CentralBusinessLocationType):
            Single<String>

}
