/*
 * Decides which coaching-layer event, if any, to show for a visit. It zips the app load manager,
 * the EMH credentials and the permission level, then loads the chest count and the carousel
 * missions into a Bundle. It then picks an event from the configured case order and a step counter
 * kept in AppPref. The counter moves from 1 to 2 to 3 to 99, or jumps straight to 99, and clear()
 * resets it to 1. Every outcome with no event fails the Single with EventCaseMissingException, so
 * callers must treat that error as "show nothing".
 */
package pch.apps.pchsweeps.mvp.domain.services.coaching_layer

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.exception.EventCaseMissingException
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import rx.Single
import rx.functions.Func3

class CoachingLayerServiceImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    private val carouselService: CarouselService,
    private val appPref: AppPref
): CoachingLayerService, AppLoadManagerUtil {

    /**
     * Resetting to 1 makes the next getEventCase call start again at the guest-only first step.
     */
    override fun clear() {
        appPref.setVisitCount(1)
    }

    /**
     * The Single emits one EventCase or errors. contentPath is passed to the app load manager and,
     * in steps 2 and 3, matched against carousel card names, where null ends in an error.
     */
    override fun getEventCase(contentPath: String?): Single<CoachingLayerService.EventCase> {
        // zip waits for all three sources and errors as a whole if any one of them errors.
        return Single.zip(
            getAppLoadManagerObservable(
                sessionService, appDataService, false, true, currentContentPath = contentPath
            ).toV1Observable2().toSingle(),
            sessionService.getCredentials(SessionService.CredentialsType.EMH),
            sessionService.permissionLevel,
            Func3 { appLoadManager, userCredentials, permission ->
                Triple(appLoadManager, userCredentials, permission)
            }
        ).flatMap { (appLoadManager, userCredentials, permission) ->
            carouselService.getChestCount(
                userCredentials, permission, appLoadManager
            ).toSingle()
                .flatMap{ carouselService.observeMissions(
                    userCredentials, permission, appLoadManager
                ).toSingle() }.map {
                // observeMissions is only subscribed after getChestCount emits. The chest count
                // value itself is not read; only the missions reach the Bundle.
                Bundle(appLoadManager,
                    userCredentials,
                    permission,
                    it)
            }
        }.flatMap { bundle ->
            val remainingCards = (bundle.carouselMissions?.mission1Info?.remainingCards ?: 0) +
                    (bundle.carouselMissions?.mission2Info?.remainingCards ?: 0)
            // Example: remainingCards of 2 and 1 add up to 3, which is above 2, so nothing is
            // shown. Missing missions count as 0.
            if (remainingCards > 2) throw EventCaseMissingException("Coaching Layer experience already completed")
            // Reuses the manager loaded just above (without the refresh flag), so the case order comes
            // from the same refreshed config.
            getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = contentPath)
                .toV1Observable2().first().toSingle().map { appLoadManager ->
                    CoachingLayerCase.caseMap[appLoadManager.v26Config!!.coachingLayer.order] ?: CoachingLayerCase.CASE_1
                }.map { coachingLayerCase ->
                    val visitCount = appPref.getVisitCount()
                    // Only these two permission types can reach the second or third step.
                    val isMiniOrLimboUser = bundle.userTypePermission in arrayOf(UserTypePermission.MINI_REG_PLUS, UserTypePermission.MINI_TO_FULL_REG_GOLD_LIMBO)
                    when {
                        // First step in coaching Layer
                        visitCount == 1 -> {
                            // The throw happens before any setVisitCount call, so a non-guest
                            // leaves the counter at 1 and this step is tried again on the next
                            // call.
                            if (bundle.userTypePermission != UserTypePermission.GUEST) throw EventCaseMissingException("Coaching Layer First step experience affects only Guest users")
                            when (coachingLayerCase) {
                                CoachingLayerCase.CASE_1,
                                CoachingLayerCase.CASE_2 -> CoachingLayerService.EventCase.FIRST_TIME_EVENT
                                // CASE_3 shows the super prize tile right away and sets the
                                // counter to 99, which skips steps 2 and 3. CASE_1 and CASE_2 move
                                // on to step 2.
                                CoachingLayerCase.CASE_3 -> CoachingLayerService.EventCase.SUPER_PRIZE_TILE_EVENT_FIRST_CASE
                            }.also {
                                if (coachingLayerCase == CoachingLayerCase.CASE_3) {
                                    appPref.setVisitCount(99)
                                } else {
                                    appPref.setVisitCount(2)
                                }
                            }
                        }
                        // Second Step in coaching Layer
                        visitCount == 2 -> {
                            // Failing this check leaves the counter at 2, so the same step is
                            // checked again later.
                            if(!isMiniOrLimboUser || contentPath == null) throw EventCaseMissingException("Coaching Layer Second step experience affects only Mini Reg or Limbo users who completed a content path")
                            when (coachingLayerCase) {
                                // If findEventCase throws, the also block is skipped and the
                                // counter stays at 2.
                                CoachingLayerCase.CASE_1 -> findEventCase(bundle.carouselMissions!!, contentPath)
                                CoachingLayerCase.CASE_2 -> CoachingLayerService.EventCase.SUPER_PRIZE_TILE_EVENT
                                // The counter is set to 99 before the throw, so every later call
                                // falls through to the else branch.
                                CoachingLayerCase.CASE_3 -> appPref.setVisitCount(99).let { throw EventCaseMissingException("Coaching Layer experience already completed") }
                            }.also { appPref.setVisitCount(3) }
                        }
                        // Third Step in coaching Layer
                        visitCount == 3 -> {
                            // As in step 2, an ineligible user or a null path keeps the counter at
                            // 3.
                            if (!isMiniOrLimboUser || contentPath == null) throw EventCaseMissingException("Coaching Layer Third step experience affects only Mini Reg or Limbo users who completed a content path")
                            when (coachingLayerCase) {
                                // CASE_1 and CASE_2 swap order: CASE_1 shows the card event at
                                // step 2 and the tile at step 3, and CASE_2 does the reverse.
                                CoachingLayerCase.CASE_1 -> CoachingLayerService.EventCase.SUPER_PRIZE_TILE_EVENT
                                CoachingLayerCase.CASE_2 -> findEventCase(bundle.carouselMissions!!, contentPath)
                                CoachingLayerCase.CASE_3 -> throw EventCaseMissingException("Coaching Layer experience already completed")
                            }.also { appPref.setVisitCount(99) }
                        }
                        else -> throw EventCaseMissingException("Coaching Layer experience already completed")
                    }
                }
        }
    }

    /**
     * carouselMissions can be null. Steps 2 and 3 dereference it with !!, so they require missions
     * to be present.
     */
    internal data class Bundle(
        val appLoadManager: AppLoadManager,
        val userCredentials: UserCredentials,
        val userTypePermission: UserTypePermission,
        val carouselMissions: CarouselMissions?
    )

    companion object {
        /**
         * The first card whose name equals contentPath and whose status is 99 or 3 is matched. Its
         * missionIndex is then placed by the two progress values. Example: with progress 4 and 3,
         * indexes 0 to 3 map to mission one and 4 to 6 map to mission two, so index 5 gives
         * MISSION_TWO_CARD_COMPLETE_EVENT. Index 7, or no matching card, throws.
         */
        private fun findEventCase(carouselMissions: CarouselMissions, contentPath: String?): CoachingLayerService.EventCase {
            val cardSize = carouselMissions.mission1Info.progress
            val mission1 = 0 until cardSize
            val mission2 = cardSize until cardSize + carouselMissions.mission2Info.progress
            val carouselCard = carouselMissions.carouselCards
                .filter { it.name == contentPath }.firstOrNull { it.status in arrayOf(99, 3) }
            return if(carouselCard != null) {
                when (carouselCard.missionIndex) {
                    in mission1 -> CoachingLayerService.EventCase.MISSION_ONE_CARD_COMPLETE_EVENT
                    in mission2 -> CoachingLayerService.EventCase.MISSION_TWO_CARD_COMPLETE_EVENT
                    else -> throw EventCaseMissingException("Content path is not part of the carousel mission")
                }
            }
            else throw EventCaseMissingException("Content path is not part of the carousel mission")
        }
    }
}
