/*
 * Builds the startup InitData in one reactive chain. It first resolves a
 * CentralBusinessLocationType for the path, then runs three sources on the io scheduler: the app
 * load config, the user's permission level paired with a guest id, and a data sync. Single.zip
 * waits for all three and combines them, so an error from any source fails the whole result.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidUser
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.model.InitData
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class FetchInitDataUseCaseImpl(
    val appDataService: AppDataService,
    val sessionService: SessionService,
    val registrationService: RegistrationService
)
    : FetchInitDataUseCase, AppLoadManagerUtil {


    override fun fetchInitData(path: String?, checkForbidden: Boolean): SingleFlatMap<BaseLogService.CentralBusinessLocationType, InitData> {
        // The location type is resolved once and shared by the app data load and the guest
        // registration flow.
        return SingleFlatMap(getCentralBusinessLocation(sessionService, path), Function { businessLocationType ->
            Single.zip(
                    getAppDataObservable(appDataService, false, false, businessLocationType).singleOrError().map { appLoadManager ->
                        if (checkForbidden &&
                                appLoadManager.v26Config?._general?.forbiddenSubCodes?.contains("PCHNXP") == true
                        ) {
                            // If checkForbidden is set and forbiddenSubCodes contains PCHNXP, this
                            // throws RxInvalidUser(0) and the zip fails. A null config, section or
                            // list is not equal to true, so loading continues.
                            throw RxInvalidUser(0)
                        }
                        appLoadManager
                    }.subscribeOn(Schedulers.io()),
                    sessionService
                            .permissionLevel
                            .toV2Single2()
                            .flatMap<Holder> { userType ->
                                when (userType) {
                                    // only guests get a guest id from a new registration flow
                                    UserTypePermission.GUEST -> registrationService.createRegistrationFlow(businessLocationType)
                                            .map { Holder(it, userType) }
                                    else -> Single.just(Holder(-1, userType))
                                }
                            }
                            .subscribeOn(Schedulers.io()),
                    appDataService.syncData().andThen(Single.just(true)).subscribeOn(Schedulers.io()),
                    Function3 { app_load, (guestID, userPermission), _ -> InitData(app_load, guestID, userPermission) }
            )
        })
    }


    /**
     * Carries the guest id and permission level through one zip slot, where the combiner
     * destructures them. Users who are not guests carry -1.
     */
    data class Holder(val guestID: Int, val userTypePermission: UserTypePermission)

}
