/*
 * Builds the result shown for a pending CalvaRa bonus. It loads the EMH credentials, refreshes the
 * CalvaRa status together with the stored prize entry count, and derives a CalvaRaEntryInfo from
 * the two. That info then passes through a chain of flatMaps. The chain sets its bonus status
 * through the CalvaRaUseCasesUtils helper, stores DISABLED under the drawing's prize key, and
 * wraps the info with the user's first name. Each step starts only after the previous one emits,
 * and an error at any step ends the whole Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaEntryInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaEntriesEarnedInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaNotificationType
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers
import pch.apps.pchsweeps.utils.ktx.toV2Single2
import timber.log.Timber

class GetCalvaRaPendingBonusResultUseCaseImpl(
    private val sessionService: SessionService,
    private val calvaRaService: CalvaRaService
) : GetCalvaRaPendingBonusResultUseCase, CalvaRaUseCasesUtils {

    /**
     * Nothing runs until the returned Single is subscribed; SingleFlatMap then subscribes to the
     * credentials source and runs the function below with the emitted credentials.
     */
    override fun get(): SingleFlatMap<UserCredentials, CalvaRaEntriesEarnedInfo> {

        return SingleFlatMap(
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single2(),
            Function { credentials: UserCredentials ->

                calvaRaService.refreshCalvaRa(credentials)
                    .subscribeOn(Schedulers.io())
                    .zipWith(calvaRaService.getPrizeEntryCount().subscribeOn(Schedulers.io()), { status, storedBonus ->
                        return@zipWith Pair(status, storedBonus)
                    })
                    .flatMap {

                        // The zipped pair holds the refreshed status as first and the stored entry
                        // count as second. Both sources are subscribed on the io scheduler, and
                        // the zip emits only after both have emitted.
                        val userId = credentials.userId

                        val oldEntryCount = it.second
                        val status = it.first

                        val entryInfo =
                            CalvaRaEntryInfo()

                        // A null maxEntries counts as not eligible; this flag alone picks the
                        // notification type further down.
                        entryInfo.bonusEligible = status.maxEntries ?: false

                        val multiplier = calvaRaService.getMultipliers()

                        val pointsEarned = oldEntryCount

                        // Only a test multiplier other than NO_MULTIPLIER scales the points; for
                        // example, a value of 3 with a stored count of 50 gives 150. Otherwise
                        // pointsEarned equals the stored count.
                        if (multiplier != CalvaRaMultipliers.NO_MULTIPLIER) {
                            Timber.d("QA Test Multiplier is enabled: %s", multiplier)
                            // With a test multiplier, points are scaled from the stored count.
                            entryInfo.pointsEarned = multiplier.value * pointsEarned
                        } else {
                            entryInfo.pointsEarned = oldEntryCount
                        }

                        // The entry count is the refreshed total minus the stored count, for
                        // example 120 - 100 = 20. A null total counts as 0, so the result can be
                        // negative.
                        entryInfo.entryCount = (status.totalEntries ?: 0) - oldEntryCount

                        Timber.d("processBonusResult current entries: ${entryInfo.entryCount} new Entries: ${entryInfo.pointsEarned}")

                        val bonusEligible = entryInfo.bonusEligible
                        // Exactly one notification type is appended: MAX_ENTRIES_REACHED when
                        // eligible, otherwise ENTRIES_ADDED.
                        entryInfo.entries.addAll(arrayListOf<CalvaRaNotificationType>().apply {
                            if (bonusEligible)
                                add(CalvaRaNotificationType.MAX_ENTRIES_REACHED)
                            else
                                add(CalvaRaNotificationType.ENTRIES_ADDED)
                        })

                        // Attach the bonus status of the current drawing to the entry info.
                        getAndUpdateBonusFlagSingle(
                            calvaRaService,
                            userId,
                            status.drawingTime,
                            true,
                            status.bonusEligible ?: false
                        ).zipWith(Single.just(entryInfo), BiFunction { bonusStatus, entryInfo ->
                            entryInfo.bonusStatus = bonusStatus
                            // The same entryInfo instance is passed on, so the later steps change
                            // the object built above rather than a copy.
                            entryInfo
                        })
                            .flatMap {
                                // Disable the stored bonus of this drawing, then add the user's first name.
                                calvaRaService.saveBonusStatus(
                                    calvaRaService.buildPrizeKey(
                                        credentials.userId,
                                        status.drawingTime
                                    ),
                                    CalvaRaBonusStatus.DISABLED
                                ).flatMap { updatedBonusStatus ->
                                    sessionService.userFirstName.toV2Single2().map { userName ->

                                        val entryInfo = it
                                        // This overwrites the status set by the earlier zip, so
                                        // the emitted info carries the value that saveBonusStatus
                                        // emitted.
                                        entryInfo.bonusStatus = updatedBonusStatus
                                        // The first name is read last, only after the save has
                                        // emitted.
                                        CalvaRaEntriesEarnedInfo(
                                            entryInfo,
                                            userName
                                        )
                                    }
                                }
                            }
                    }
            })
    }
}
