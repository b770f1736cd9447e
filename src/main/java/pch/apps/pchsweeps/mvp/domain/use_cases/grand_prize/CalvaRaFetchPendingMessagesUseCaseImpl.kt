/*
 * Loads the EMH credentials from the session and uses them to sync the CalvaRa status. It turns
 * that status into entry info through getEntryInfo from CalvaRaUseCasesUtils, with live contests
 * on. It then joins the result with the user's first name into CalvaRaEntriesEarnedInfo. Both
 * session reads go through toV2Single2 so they chain in one Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaEntriesEarnedInfo
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class CalvaRaFetchPendingMessagesUseCaseImpl(
    private val sessionService: SessionService,
    private val calvaRaService: CalvaRaService
) : CalvaRaFetchPendingMessagesUseCase, CalvaRaUseCasesUtils {

    /**
     * The steps run strictly in order: credentials, status, entry info, then first name. An error
     * from any of them ends this Single with that error and skips the later calls.
     */
    override fun fetchPendingMessages(): Single<CalvaRaEntriesEarnedInfo> =
        sessionService
            .getCredentials(SessionService.CredentialsType.EMH)
            .toV2Single2()
            .flatMap { userCredentials ->
                // pending messages always come from a sync, never a forced refresh
                val refresh = false

                // With refresh fixed to false, this when picks syncCalvaRa, and the same false
                // reaches getEntryInfo as updateBonusFlag.
                val calvaRaStatusSingle =
                when (refresh) {
                    false -> calvaRaService.syncCalvaRa(userCredentials)
                    true -> calvaRaService.refreshCalvaRa(userCredentials)
                }

                // The user's GMT is what gets passed as gmt.
                calvaRaStatusSingle.flatMap { calvaRaStatus ->
                    getEntryInfo(
                        calvaRaService = calvaRaService,
                        gmt = userCredentials.gmt,
                        updateBonusFlag = refresh,
                        calvaRaStatus = calvaRaStatus,
                        liveContests = true
                    ).flatMap { entryInfo ->
                        sessionService.userFirstName.toV2Single2().map { firstName ->
                            CalvaRaEntriesEarnedInfo(entryInfo, firstName)
                        }
                    }
                }
            }
}
