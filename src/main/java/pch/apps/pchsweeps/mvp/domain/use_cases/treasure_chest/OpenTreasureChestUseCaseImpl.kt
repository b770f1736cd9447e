/*
 * Opens a treasure chest for the current user and emits the resulting ChestLoot. The use case
 * first tries to load the multiplier status, falling back to false if that fails. It then resolves
 * an app load manager and the user's permission level and pairs them in AuxHolder. A
 * treasure-complete splash log is written before the chest is opened with EMH credentials. The
 * loot is then post-processed by user type, and any won grand prize entries are tracked and synced
 * before the loot is emitted.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.TreasureChestService
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model.ChestLoot
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaEventTrackingUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaUseCasesUtils
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.RxUtils
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

/**
 * Implements OpenTreasureChestUseCase by combining the injected services; tracking and app load
 * helpers come from the mixed-in util interfaces.
 */
class OpenTreasureChestUseCaseImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    private val calvaRaService: CalvaRaService,
    private val treasureChestService: TreasureChestService,
    private val preBankCalvaRaEntriesService: PreBankCalvaRaEntriesService,
    private val tokenBankService: TokenBankService,
    private val splashLogService: SplashLogService,
    private val calvaRaLogService: CalvaRaLogService
) : OpenTreasureChestUseCase, CBLUtil, AppLoadManagerUtil, CalvaRaEventTrackingUtil,
    CalvaRaUseCasesUtils {

    /**
     * The returned Single is cold, so no step runs until it is subscribed. An error in any step
     * after the multiplier status fallback fails the whole Single.
     */
    override fun openChest(
        balanceKey: String?,
        chestType: SplashLogService.ChestType,
        chestId: String?,
        balancePath: String?
    ): Single<ChestLoot> =
        RxUtils.retryWithDelay(calvaRaService.loadMultiplierStatus())
            .onErrorResumeNext {
                // The multiplier status result is only a gate: the next flatMap ignores its value,
                // so this fallback just lets opening continue after retries fail.
                Timber.e(it, "getBottomBarUpdateInProgressBarFlag timed out, opening the chest anyway!")
                Single.just(false)
            }
            .flatMap {
                // Single.fromObservable needs the app load observable to emit exactly one item; an
                // empty or multi-item observable makes this step fail. The balance path is passed
                // as the current content path.
                Single.fromObservable(getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = balancePath))
                    .zipWith(sessionService.permissionLevel.toV2Single()) { appLoad, userType -> AuxHolder(appLoad, userType) }
            }
            .flatMap { auxHolder ->
                val singleChestLoot = sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single().flatMap { credentials ->
                    val appLoadManager = auxHolder.appLoad
                    // The permission level read here decides both how the chest is opened and
                    // which post-processing branch runs below.
                    val userTypePermission = auxHolder.userType
                    treasureChestService.openChest(
                        balanceKey,
                        chestId,
                        credentials,
                        userTypePermission,
                        appLoadManager
                    ).flatMap { chestLoot ->
                        when (auxHolder.userType) {
                            UserTypePermission.GUEST -> {
                                // Guests have no server grand prize record, so won entries are
                                // held in the pre-bank and the chest's tokens are added to the
                                // local token bank before the loot is emitted.
                                preBankCalvaRaEntriesService.addPreBankEntries(chestLoot.calvaRa)
                                    .andThen(tokenBankService.getBankedTokenCount().flatMapCompletable { banked -> tokenBankService.withdrawTokens(banked + chestLoot.tokens) })
                                    .andThen(Single.just(chestLoot))
                            }
                            else -> {
                                // Non-guest users get the prize flag turned off before the loot
                                // moves on to entry tracking.
                                calvaRaService.setPrizeEnabled(false)
                                    .andThen(Single.just(chestLoot))
                            }
                        }.flatMap { cLoot ->
                            // When entries were won, log them and refresh the grand prize status in parallel
                            val completable = if (cLoot.calvaRa > 0) {
                                // Both completables run at the same time, and an error in either
                                // one fails the Single. The sync result feeds the max-entries
                                // check, and the max-entries event is tracked from the check's
                                // result.
                                Completable.merge(
                                    listOf(
                                        trackOnEntriesEarned(cLoot.calvaRa, balancePath, sessionService, calvaRaLogService),
                                        calvaRaService.syncCalvaRa(credentials)
                                            .flatMapCompletable { gpStatus ->
                                                checkMaxEntriesReached(calvaRaService, credentials.userId, gpStatus)
                                                    .flatMapCompletable { firstTimeReachMax ->
                                                        trackOnMaxEntriesReached(calvaRaLogService, sessionService, firstTimeReachMax, balancePath)
                                                    }
                                            }
                                    )
                                )
                            } else {
                                // With zero or fewer entries this completes at once, so the loot
                                // is emitted without tracking or syncing.
                                Completable.fromCallable { }
                            }
                            // The loot is emitted only after the tracking and syncing work
                            // completes.
                            completable.andThen(Single.just(cLoot))
                        }
                    }
                }
                // singleChestLoot only runs after the treasure-complete log completes, so the
                // chest is never opened if that log call fails.
                splashLogService.treasureComplete(chestType, chestId, getBusinessLocationForUser(auxHolder.userType, false))
                    .andThen(singleChestLoot)
            }

    /**
     * Holds the zipped app load manager and permission level so that both reach the later flatMap
     * together.
     */
    data class AuxHolder(
        val appLoad: AppLoadManager,
        val userType: UserTypePermission
    )
}
