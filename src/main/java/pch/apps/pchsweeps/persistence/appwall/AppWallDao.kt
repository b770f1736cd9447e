/*
 * Declares four app-wall requests: an app-store URL lookup and an offer-wall lookup, each in an
 * old and a new form. Every method returns a SingleMap whose source type is a wildcard, so callers
 * see only the mapped result model. Only the new forms take a cbl location value.
 */
package pch.apps.pchsweeps.persistence.appwall

import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppInfoImpl
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.appwall.v1.AppStoreUrl
import pch.apps.pchsweeps.mvp.model.appwall.v1.AppWallResult
import pch.apps.pchsweeps.mvp.model.appwall.v2.AppStoreUrlV2
import pch.apps.pchsweeps.mvp.model.appwall.v2.AppWallResultV2

interface AppWallDao {

	fun getNewAppStoreURL(userCredentials: UserCredentials, maid: String, appInfo: AppInfoImpl,
						  cbl: BaseLogService.CentralBusinessLocationType): SingleMap<*, AppStoreUrlV2>

	fun getOldAppStoreURL(userCredentials: UserCredentials, maid: String, appInfo: AppInfoImpl): SingleMap<*, AppStoreUrl>

	fun getOldAppOfferWall(userCredentials: UserCredentials, maid: String, appsFlyerUID: String): SingleMap<*, AppWallResult>

	/**
	 * Unlike getOldAppOfferWall, maid and appsFlyerUID come before the credentials here.
	 */
	fun getNewAppOfferWall(maid: String, appsFlyerUID: String, userCredentials: UserCredentials,
						   cbl: BaseLogService.CentralBusinessLocationType): SingleMap<*, AppWallResultV2>

}
