/*
 * Turns an entries-earned event into a result for the UI. It syncs the user's status, loads the
 * awarded-entry result, builds the entry info and an updated status from them, then saves, tracks
 * and checks the max-entries flag before returning the info with the user's first name. Every step
 * waits for the one before it, so the save and tracking always see the merged status. An error at
 * any step fails the returned Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaEntryInfo
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaEntriesEarnedInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaNotificationType
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaAwardedEntryResult
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaStatus
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

/**
 * Holds no state of its own: each call reads credentials, status and bonus data from the injected
 * services. The helpers it calls come from the two utility interfaces it implements.
 */
class CalvaRaOnEntriesEarnedUseCaseImpl(
    private val calvaRaService: CalvaRaService,
    private val sessionService: SessionService,
    private val calvaRaLogService: CalvaRaLogService
) : CalvaRaOnEntriesEarnedUseCase,
    CalvaRaUseCasesUtils,
    CalvaRaEventTrackingUtil {

    /**
     * promoCode is only passed on to the two tracking calls. Credentials feed the sync, the sync's
     * status and the loaded bonus state feed the processing step, and its result drives the save
     * and the tracking.
     */
    override fun onEntriesEarned(promoCode: String?): Single<CalvaRaEntriesEarnedInfo> {
        // The three Completables below are merged, so they run at the same time. The first name is
        // fetched only after all three complete. If any one fails, the whole Single fails and no
        // info is returned.
        return sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()
            .flatMap { credentials ->
                calvaRaService.syncCalvaRa(credentials)
                    .flatMap { calvaRaStatus ->
                        calvaRaService.loadBonusState()
                            .flatMap { entriesGrantedResult ->
                                processCalvaRaEntryAfterActivity(credentials, calvaRaStatus, entriesGrantedResult)
                                    .flatMap { afterActivityResult ->
                                        return@flatMap Completable.merge(
                                            listOf(
                                                calvaRaService.saveCalvaRaStatus(
                                                    credentials.userId,
                                                    afterActivityResult.updatedCalvaRaStatus
                                                ).subscribeOn(Schedulers.io()),
                                                trackOnEntriesEarned(
                                                    afterActivityResult.calvaRaEntryInfo.pointsEarned,
                                                    promoCode,
                                                    sessionService,
                                                    calvaRaLogService
                                                ).subscribeOn(Schedulers.io()),
                                                checkMaxEntriesReached(
                                                    calvaRaService,
                                                    credentials.userId,
                                                    afterActivityResult.updatedCalvaRaStatus
                                                ).flatMapCompletable { maxEntriesReached ->
                                                    trackOnMaxEntriesReached(
                                                        calvaRaLogService,
                                                        sessionService,
                                                        maxEntriesReached,
                                                        promoCode
                                                    )
                                                }
                                            )
                                        ).andThen(
                                            sessionService.userFirstName.toV2Single().map { firstName ->
                                                CalvaRaEntriesEarnedInfo(
                                                    afterActivityResult.calvaRaEntryInfo,
                                                    firstName
                                                )
                                            }
                                        )
                                    }
                            }
                    }
            }
    }

    //region After Activity Process
    private fun processCalvaRaEntryAfterActivity(
        credentials: UserCredentials,
        calvaRaStatus: CalvaRaStatus,
        entriesGrantedResult: CalvaRaAwardedEntryResult
    ): Single<AfterActivityResult> {
        val info = CalvaRaEntryInfo()
        // The eligibility flag is copied from the awarded result's maxEntries, and a null counts
        // as false.
        info.bonusEligible = entriesGrantedResult.maxEntries ?: false
        // A null award counts as zero points.
        info.pointsEarned = entriesGrantedResult.entriesAwarded ?: 0

        // A multiplier other than NO_MULTIPLIER scales the awarded points. For example, a value of
        // 2 with 5 entries awarded gives pointsEarned 10. Only pointsEarned changes; the
        // totalEntries copied into the status below is not scaled.
        val multiplier = calvaRaService.getMultipliers()
        if(multiplier != CalvaRaMultipliers.NO_MULTIPLIER){
            Timber.d("QA Test Multiplier is enabled: %s", multiplier)
            val multiplierEntries = multiplier.value * info.pointsEarned
            info.pointsEarned = multiplierEntries
        }

        Timber.d("processCalvaRaEntryAfterActivity current entries: ${calvaRaStatus.totalEntries} new Entries: ${info.pointsEarned}")

        // The count is the total from the synced status before the award is applied. The new total
        // goes only into the updated status built in the zip.
        info.entryCount = calvaRaStatus.totalEntries ?: 0

        val entryMessages = mutableListOf<CalvaRaNotificationType>()
        // Exactly one notification is added, MAX_ENTRIES_REACHED or ENTRIES_ADDED, chosen by the
        // flag set from maxEntries above.
        if (info.bonusEligible) {
            entryMessages.add(CalvaRaNotificationType.MAX_ENTRIES_REACHED)
        } else {
            entryMessages.add(CalvaRaNotificationType.ENTRIES_ADDED)
        }

        info.entries.addAll(entryMessages)

        // The zip waits for the bonus-flag Single. The second source only re-emits info, and the
        // combiner ignores it and changes the captured info directly.
        return Single.zip(
            getAndUpdateBonusFlagSingle(
                calvaRaService,
                credentials.userId,
                calvaRaStatus.drawingTime,
                true,
                entriesGrantedResult.bonusEligible ?: false
            ),
            Single.just(info),
            BiFunction<CalvaRaBonusStatus, CalvaRaEntryInfo, AfterActivityResult> { bonusStatus, _ ->

                info.bonusStatus = bonusStatus // set the bonus status prior

                // transfer the appropriate entity updates to the status for persistent state
                val status = calvaRaStatus.copy(
                    bonusEligible = entriesGrantedResult.bonusEligible,
                    doublerEligible = entriesGrantedResult.doublerEligible,
                    maxBonus = entriesGrantedResult.maxBonus,
                    maxEntries = entriesGrantedResult.maxEntries,
                    maxGamePlay = entriesGrantedResult.maxGamePlay,
                    totalEntries = entriesGrantedResult.totalEntries
                )

                // copy replaces the six listed fields with the awarded result's values, including
                // nulls, and keeps every other field of the synced status. This returned status is
                // what onEntriesEarned saves and checks for max entries.
                AfterActivityResult(info, status)
            }
        )

    } // end process

    //endregion

    data class AfterActivityResult(
        val calvaRaEntryInfo: CalvaRaEntryInfo,
        val updatedCalvaRaStatus: CalvaRaStatus
    )
}
