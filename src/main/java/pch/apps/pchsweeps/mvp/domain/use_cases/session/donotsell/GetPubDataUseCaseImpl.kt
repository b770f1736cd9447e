/*
 * Gathers five values in parallel on the io scheduler and builds one PubData from them: the picked
 * server, the plain credentials, the user agent, a central business location resolved for the path
 * through CBLUtil's getCentralBusinessLocation, and a uuid obtained from the timestamp. The server
 * number picks the Environment, and PROD is used when fromValue returns null. The timestamp, as a
 * string, is used twice: it is passed to getUserTimeStamp and stored in ComplianceData. For
 * example, 42 becomes "42" in both places.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.ComplianceData
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.Environment
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.PubData
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.SourceTracking
import pch.apps.pchsweeps.utils.ServerConfig
import pch.apps.pchsweeps.utils.ktx.toV2Single

class GetPubDataUseCaseImpl(
    val serverConfig: ServerConfig,
    val sessionService: SessionService,
    val userAgentService: UserAgentService,
    val userComplianceService: UserComplianceService,
) : GetPubDataUseCase, CBLUtil {

    override fun getPubData(timestamp: Long, path: String?): Single<PubData> {
        // The combiner runs only after all five sources emit; any single error fails the returned
        // Single.
        return Single.zip(
            serverConfig.pickServerAsync().subscribeOn(Schedulers.io()),
            sessionService.getCredentials(SessionService.CredentialsType.PLAIN).toV2Single()
                .subscribeOn(Schedulers.io()),
            userAgentService.getUserAgent().subscribeOn(Schedulers.io()),
            getCentralBusinessLocation(sessionService, path).subscribeOn(Schedulers.io()),
            userComplianceService.getUserTimeStamp(timestamp.toString()).subscribeOn(Schedulers.io())
        ) { server: Int, credentials: UserCredentials, userAgentID: String, cbl: BaseLogService.CentralBusinessLocationType, uuid: String ->
            val environment =
                Environment.fromValue(server) ?: Environment.PROD

            // The credentials supply gmt, the location value and the user agent go into
            // SourceTracking, and the uuid is paired with the timestamp string in ComplianceData.
            PubData(
                environment,
                credentials.gmt,
                SourceTracking(cbl.value, "ExampleAppClassic", userAgentID),
                ComplianceData("Example", uuid, timestamp.toString()),

                )
        }
    }
}
