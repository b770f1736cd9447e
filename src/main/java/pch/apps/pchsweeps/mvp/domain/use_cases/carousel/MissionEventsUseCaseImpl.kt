/*
 * Turns carousel-card and mission events into hub log calls, and the event type decides which log
 * call runs and what cleanup follows. Each call first reads the session's permission level and
 * passes it to the log call. Card start clears a stored promo-origin property before it logs. Card
 * completion logs first and then clears the promo-origin and redirect-path properties, while
 * mission events only log. Every branch ends as an rx.Completable, so the caller gets one
 * completion or one error per event.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService.ContentPathProperties
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService.ContentPathProperties.PROMO_ORIGIN
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import rx.Completable

/**
 * Keeps no mutable state of its own, and all work goes through the five injected services.
 */
class MissionEventsUseCaseImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    private val hubLogService: HubLogService,
    private val userAttributionService: UserAttributionService,
    private val promoService: PromoService
) : MissionEventsUseCase {

    /**
     * The event work runs inside flatMapCompletable on the permission level, so nothing is deleted
     * or logged until that level arrives. An error from it ends the Completable with no log sent.
     * Any event type not listed in the when completes at once without any call.
     */
    override fun sendCardEvent(missionEvent: HubLogServiceImpl.EventTypes, cardProperties: CardProperties): Completable {
        return sessionService.permissionLevel
            .flatMapCompletable { userTypePermissions ->
                val globalMissionId = cardProperties.globalMissionID
                // The card name is the key passed to deleteProperty for PROMO_ORIGIN.
                val name = cardProperties.name

                when (missionEvent) {
                    HubLogServiceImpl.EventTypes.CAROUSEL_CARD_START, HubLogServiceImpl.EventTypes.CAROUSEL_CARD_START_DEEP_LINK -> {
                        // Only the plain start clears PROMO_ORIGIN for this card. The deep-link
                        // start keeps it and goes straight to logging.
                        val deleteCompletable = if (missionEvent == HubLogServiceImpl.EventTypes.CAROUSEL_CARD_START) {
                            appDataService.deleteProperty(name, PROMO_ORIGIN)
                        } else {
                            Completable.complete()
                        }

                        // andThen subscribes the log only after the delete completes, so a failed
                        // delete skips the log and its error reaches the caller.
                        // getBusinessLocationForUser is always given false in this class.
                        deleteCompletable.andThen(
                            hubLogService.logCardForUserType(cardProperties, getBusinessLocationForUser(userTypePermissions, false), userTypePermissions).toV1Completable()
                        )
                    }

                    // Logging comes first, and the cleanup runs only once the log succeeds. Both
                    // deletions are started together by merge, and the redirect-path delete
                    // becomes an empty completion when redirectName is null. If the log fails,
                    // both properties stay in place.
                    HubLogServiceImpl.EventTypes.CAROUSEL_CARD_COMPLETE -> {
                        // zip waits for both the attribution source and the promo optional data,
                        // and if either fails, no log call is made. AdditionalData carries the
                        // tracking token and promo data into the log call.
                        Single.zip(
                            userAttributionService.getAttributionSource(),
                            promoService.getOptionalData()
                        ) { trackingToken, promoOptionalData ->
                            AdditionalData(
                                getBusinessLocationForUser(userTypePermissions, false),
                                trackingToken,
                                promoOptionalData
                            )
                        }
                            .flatMapCompletable { result ->
                                hubLogService.logCardEventWithToken(cardProperties, result.cbl, result.trackingToken, result.promoOptionalData)
                            }
                            .toV1Completable()
                            .andThen(
                                Completable.merge(
                                    appDataService.deleteProperty(name, PROMO_ORIGIN),
                                    cardProperties.redirectName?.let { appDataService.deleteProperty(
                                        it,
                                        ContentPathProperties.REDIRECT_CONTENT_PATH
                                    ) } ?: Completable.complete()
                                )
                            )
                    }

                    // A tracker tap goes through logMissionBonusStart and the bonus start through
                    // logMissionBonusComplete; MissionLogAction sends the event named here.
                    HubLogServiceImpl.EventTypes.MISSION_TRACKER_TAP -> hubLogService.logMissionBonusStart(globalMissionId, getBusinessLocationForUser(userTypePermissions, false)).toV1Completable()
                    HubLogServiceImpl.EventTypes.MISSION_BONUS_START -> hubLogService.logMissionBonusComplete(globalMissionId, getBusinessLocationForUser(userTypePermissions, false)).toV1Completable()
                    HubLogServiceImpl.EventTypes.MISSION_BONUS_COMPLETE -> {
                        // This is the same zip as card completion, but the log is keyed by
                        // globalMissionId and no stored property is deleted afterwards.
                        Single.zip(
                            userAttributionService.getAttributionSource(),
                            promoService.getOptionalData()
                        ) { trackingToken, promoOptionalData ->
                            AdditionalData(
                                getBusinessLocationForUser(userTypePermissions, false),
                                trackingToken,
                                promoOptionalData
                            )
                        }
                            .flatMapCompletable { result ->
                                hubLogService.logMissionWithToken(
                                    globalMissionId,
                                    result.cbl,
                                    result.trackingToken,
                                    result.promoOptionalData
                                )
                            }
                            .toV1Completable()
                    }
                    // Dismissal, like the tracker tap and bonus start, logs with only the mission
                    // id and business location and no tracking token.
                    HubLogServiceImpl.EventTypes.MISSION_BONUS_DISMISS -> hubLogService.logMissionBonusDismiss(globalMissionId, getBusinessLocationForUser(userTypePermissions, false)).toV1Completable()
                    else -> Completable.complete()
                }
            }
    }
}
