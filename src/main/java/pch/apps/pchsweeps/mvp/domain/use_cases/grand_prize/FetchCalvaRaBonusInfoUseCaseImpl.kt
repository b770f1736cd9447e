/*
 * Builds the grand prize bonus info through a chain of dependent Single steps: plain credentials,
 * then a CalvaRa sync with them, then the past-winner contests for the synced manifest, then the
 * user's first name. The last step combines the sync status, today's contest and the name into one
 * BonusInfo. Each step starts only after the previous one succeeds, so an error at any step fails
 * the whole result.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.BonusInfo
import pch.apps.pchsweeps.persistence.calvara.model.Reward
import pch.apps.pchsweeps.utils.TimeUtils
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class FetchCalvaRaBonusInfoUseCaseImpl(
        private val sessionService: SessionService,
        private val calvaRaService: CalvaRaService
) : FetchCalvaRaBonusInfoUseCase, CalvaRaUseCasesUtils {

    override fun getBonusInfo(reward: Reward?): SingleFlatMap<*, *> {
        // Builds the SingleFlatMap operator directly so the returned value matches the interface's
        // declared type. A null manifest is sent as an empty string.
        return SingleFlatMap(sessionService.getCredentials(SessionService.CredentialsType.PLAIN).toV2Single2()) { userCredentials: UserCredentials ->
            calvaRaService.syncCalvaRa(userCredentials).flatMap { calvaRaStatus ->
                getPastWinnerContests(calvaRaService, calvaRaStatus.manifest
                        ?: "", false).flatMap { contestList ->

                    sessionService.userFirstName.toV2Single2().map { userName ->
                        val todayContest = getContestForDate(contestList, CalvaRaUseCasesUtils.ContestDate.TODAY)

                        // Every missing value falls back to 0 or an empty string, so a null status
                        // field or no contest for today still yields a BonusInfo.
                        BonusInfo(
                                currentEntries = calvaRaStatus.totalEntries ?: 0,
                                currentPrizeDescription = todayContest?.prize?.name ?: "",
                                currentPrizeImage = todayContest?.prize?.imageURL ?: "",
                                userName = userName,
                                // The contest's date is its drawing time (ISO); the pop-up's details show it as the
                                // past winners' list shows a contest's date.
                                bonusDate = todayContest?.date?.let { TimeUtils.formatDate("EEEE, MMM. dd, yyyy", TimeUtils.parseDateOrNow(it)) } ?: "",
                                bonusAmount =  if (reward != null) {
                                    // A given reward's entries take precedence over the synced
                                    // bonus amount.
                                    reward.entries
                                } else {
                                    // Used only when no reward is given, with 0 when the status
                                    // has no bonus amount.
                                    calvaRaStatus.bonusAmount ?: 0
                                },
                                )
                    }

                }
            }
        }
    }
}
