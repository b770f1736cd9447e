/*
 * Contract for the app-load call: given user credentials and a business location type, emit one
 * parsed app-load result or an error.
 */
package pch.apps.pchsweeps.persistence.mid_tier_two

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadResult

interface MidTierTwoDAO {
    fun getAppLoad(userCredentials: UserCredentials,
                   cbl: BaseLogService.CentralBusinessLocationType): Single<AppLoadResult>
}
