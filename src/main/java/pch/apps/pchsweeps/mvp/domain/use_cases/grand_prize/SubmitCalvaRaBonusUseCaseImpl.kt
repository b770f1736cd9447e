/*
 * Submits a user's accept or reject decision on a CalvaRa bonus as one reactive chain. It reads
 * EMH credentials, refreshes the CalvaRa status, and looks up the stored bonus status under a
 * prize key built from the user id and drawing time. Ineligible or unset cases are stored as
 * DISABLED and reported as EXPIRED. Otherwise the prize flag is applied, awarded entries are
 * added, the new status is saved and a result is derived. Tracking, a CalvaRa sync with a
 * max-entries check, and accept/reject logging then run merged, and the result is emitted only
 * after they complete.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.BonusSubmitResult
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

/**
 * Helpers from CalvaRaEventTrackingUtil and CalvaRaUseCasesUtils (tracking, max-entries check,
 * business location) are called below without a receiver.
 */
class SubmitCalvaRaBonusUseCaseImpl(
    private val calvaRaService: CalvaRaService,
    private val sessionService: SessionService,
    private val calvaRaLogService: CalvaRaLogService
) : SubmitCalvaRaBonusUseCase,
    CalvaRaEventTrackingUtil,
    CalvaRaUseCasesUtils {

    override fun submitCalvaRaBonus(
        promoCode: String?,
        currentContentPath: String?,
        isAccept: Boolean
    ): Single<BonusSubmitResult> {
        // The EMH credentials are fetched first; their userId and the refreshed drawingTime together
        // form the prize key that scopes the stored bonus status (the key the eligibility check
        // stored it under).
        return sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()
            .flatMap { userCredentials ->
                calvaRaService.refreshCalvaRa(userCredentials)
                    .flatMap { calvaRaStatus ->
                        val prizeKey = calvaRaService.buildPrizeKey(userCredentials.userId, calvaRaStatus.drawingTime)
                        // All later steps are nested inside this lookup, so prizeKey,
                        // userCredentials and calvaRaStatus stay in scope for saving and syncing.
                        calvaRaService.getBonusStatus(prizeKey).flatMap { status ->
                            val eligibleStatusAndValidPromo = (calvaRaStatus.bonusEligible == true)
                                    || (promoCode.isNullOrBlank().not())
                            // Missing eligibility or an unset stored status ends the flow here.
                            // For example, bonusEligible null with promoCode "  " is ineligible,
                            // so DISABLED is stored and no prize flag is applied.
                            if(eligibleStatusAndValidPromo.not() || status == CalvaRaBonusStatus.NOT_SET) {
                                // bonus cannot be enabled if we don't have the current eligibility status or a valid promo
                                calvaRaService.saveBonusStatus(prizeKey, CalvaRaBonusStatus.DISABLED)
                                    .map { BonusSubmitResult.EXPIRED }
                            } else {
                                // The promo code is passed through as given, possibly null, and a
                                // null entriesAwarded counts as 0 entries below.
                                calvaRaService.applyPrizeFlag(promoCode, isAccept).flatMap { bonusResponse ->
                                    // increase entries by the awarded amount
                                    calvaRaService.incrementEntries(bonusResponse.entriesAwarded ?: 0)
                                        .andThen(Single.just(bonusResponse))
                                        .flatMap {
                                            // save bonus status
                                            val rewardStatus =
                                                if (isAccept && bonusResponse.expiredOrInvalid.not()) CalvaRaBonusStatus.PENDING
                                                else CalvaRaBonusStatus.DISABLED
                                            // The result depends only on expiredOrInvalid, while
                                            // the stored status also needs isAccept. A valid
                                            // response with isAccept false stores DISABLED yet
                                            // yields GRANTED.
                                            calvaRaService.saveBonusStatus(prizeKey, rewardStatus)
                                                .map { if (bonusResponse.expiredOrInvalid.not()) BonusSubmitResult.GRANTED else BonusSubmitResult.FAILED }
                                        }.flatMap { result ->
                                            // log events
                                            val completables = mutableListOf<Completable>()
                                            // Entry tracking and the sync are added only for
                                            // GRANTED, but the accept/reject log below is also
                                            // added for FAILED.
                                            if (result == BonusSubmitResult.GRANTED) {
                                                completables.add(
                                                    // track entries earned
                                                    trackOnEntriesEarned(bonusResponse.entriesAwarded ?: 0, currentContentPath, sessionService, calvaRaLogService)
                                                )
                                                // The sync runs after the increment so
                                                // checkMaxEntriesReached sees updated entries, and
                                                // its boolean (first time at max) is what the
                                                // tracker receives.
                                                completables.add(
                                                    calvaRaService.syncCalvaRa(userCredentials).flatMapCompletable { status ->
                                                        checkMaxEntriesReached(calvaRaService, userCredentials.userId, status).flatMapCompletable { firstTimeReachMax ->
                                                            trackOnMaxEntriesReached(calvaRaLogService, sessionService, firstTimeReachMax, currentContentPath)
                                                        }
                                                    }
                                                )

                                            }
                                            // log bonus response
                                            val bonusType =
                                                if (promoCode.isNullOrBlank()) CalvaRaLogService.BonusType.GAMEPLAY
                                                else CalvaRaLogService.BonusType.PROMO
                                            completables.add(sessionService.permissionLevel.toV2Single().flatMapCompletable { permissionType ->
                                                val businessLocation = when {
                                                    // Without a content path, the location comes from
                                                    // the permission level alone.
                                                    currentContentPath != null -> getBusinessLocationForPath(
                                                        currentContentPath,
                                                        permissionType
                                                    )
                                                    else -> getBusinessLocationForUser(permissionType, false)
                                                }
                                                if (isAccept) calvaRaLogService.logBonusAccept(businessLocation, bonusType)
                                                else calvaRaLogService.logBonusReject(businessLocation, bonusType)
                                            }.onErrorComplete { err ->
                                                Timber.e(err, "error trying to log CalvaRa Bonus Rejected")
                                                // Returning true treats every logging error as
                                                // handled, so a logging failure alone never fails
                                                // the submit.
                                                true
                                            })
                                            // If tracking or sync errors, the merge errors and
                                            // fails the Single. Otherwise the result is emitted
                                            // after every completable finishes.
                                            Completable.merge(completables).andThen(Single.just(result))
                                        }
                                }
                            }
                        }
                    }
            }
    }
}
