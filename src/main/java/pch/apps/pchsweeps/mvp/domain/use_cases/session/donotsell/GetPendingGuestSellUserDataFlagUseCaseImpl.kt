/*
 * Reads the stored sell-data sync flag and the plain session credentials in parallel on the io
 * scheduler, and zips them into ComplianceSessionData. That pair is mapped to a single Boolean.
 * Only when the credentials are not empty and the flag is true does the flat map clear the stored
 * flag before emitting true. In every other case false is emitted and nothing is written.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.ComplianceSessionData
import pch.apps.pchsweeps.utils.ktx.toV2Single

class GetPendingGuestSellUserDataFlagUseCaseImpl(
    val sessionService: SessionService,
    val userComplianceService: UserComplianceService,
) : GetPendingGuestSellUserDataFlagUseCase {

    override fun get(): SingleFlatMap<Boolean, Boolean> {
        // The sync flag a guest's privacy answer stored (updateSellUserDataFlag), cleared below.
        val pendingFlag = userComplianceService.getSellDataFlag()
            .subscribeOn(Schedulers.io())

        // The RxJava 1 credentials result is converted with toV2Single, so it can be zipped with
        // the RxJava 2 flag Single.
        val plainCredentials = sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
            .toV2Single()
            .subscribeOn(Schedulers.io())

        // Zip waits for both sources; an error from either one fails the whole result, and in that
        // case the flag is never cleared.
        val zipped = Single.zip(pendingFlag, plainCredentials, { pendingGuestSellUserDataFlag: Boolean, credentials: UserCredentials ->
            ComplianceSessionData(pendingGuestSellUserDataFlag, credentials)
        })
        val mapped = SingleMap<ComplianceSessionData, Boolean>(zipped) {
            // Empty credentials always yield false, whatever the sync flag says.
            !it.credentials.isEmpty && it.sellUserDataFlag == true
        }
        return SingleFlatMap<Boolean, Boolean>(mapped) { result ->
            if (result) {
                // AndThen emits true only after the update completes; if writing false fails, that
                // error is emitted instead of true.
                userComplianceService.updateSellUserDataFlag(false).andThen(Single.just(true))
            } else {
                Single.just(false)
            }
        }
    }
}
