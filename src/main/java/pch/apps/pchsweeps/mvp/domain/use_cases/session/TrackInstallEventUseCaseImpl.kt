/*
 * Logs an install event once the user's permission level and user source have both arrived.
 * Single.zip pairs the two into a Result, the permission level picks the business location, and a
 * blank source or campaign argument falls back to the stored original value. The returned
 * Completable fails if either lookup or the log call fails.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.persistence.user_details.model.UserSource
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class TrackInstallEventUseCaseImpl(
    private val sessionService: SessionService,
    private val sessionLogService: SessionLogService
) : TrackInstallEventUseCase, CBLUtil {

    override fun trackInstallEvent(source: String?, campaign: String?, installDate: String): Completable {
        return Single.zip(
            /*single1*/ sessionService.permissionLevel.toV2Single2(),
            /*single2*/ sessionService.userSource,
            /*combineFun*/ { userTypePermission, userSource -> Result(userTypePermission, userSource) }
        ).flatMapCompletable { result ->
            val cbl = getBusinessLocationForUser(result.userTypePermission, false)
            // Null and empty count alike as missing, so a caller's "" is replaced by the stored
            // original source; the campaign below is resolved on its own by the same rule.
            val finalSource = if (source.isNullOrEmpty()) result.userSource.originalSource else source
            val finalCampaign = if (campaign.isNullOrEmpty()) result.userSource.originalCampaign else campaign
            return@flatMapCompletable sessionLogService.logCustomEvent(
                optionOne = finalSource,
                optionTwo = finalCampaign,
                eventName = installDate,
                centralBusinessLocation = cbl
            )
        }
    }

    data class Result(
        val userTypePermission: UserTypePermission,
        val userSource: UserSource
    )
}
