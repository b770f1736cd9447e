/*
 * Runs deep-link tracking for a checked promo link before passing the validation result on as an
 * RxJava 1 Single. For a valid result, up to three tracking Completables are built: a carousel
 * card event when a mission card exists, an exclusive-sweep start event for Sweepstakes content,
 * and a wall-tile deep-link event when a screen key exists. Each one falls back to an
 * already-completed Completable, and then they are merged. Invalid results are emitted at once,
 * with no tracking.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.ValidatePromoActivityUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import rx.Completable
import rx.internal.util.ScalarSynchronousSingle

private class CheckPromoLinkValidation(
    private val presenter: MainActivityPresenterImpl,
    private val promoKey: String
) : (Any) -> Any {
    override fun invoke(response: Any): Any {
        response as ValidatePromoActivityUseCase.PromoActivityValidation
        return if (response.isValid) {
            // The card event carries the response's global mission ID together with the card's
            // name, content type and index.
            val logCarouselCompletable =
                response.missionCard?.let { missionCard ->
                    presenter
                        .missionEventsUseCase
                        .sendCardEvent(
                            HubLogServiceImpl.EventTypes.CAROUSEL_CARD_START_DEEP_LINK,
                            CardProperties(
                                globalMissionID = response.globalMissionID,
                                name = missionCard.name,
                                type = missionCard.contentType,
                                indexNumber = missionCard.cardIndex
                            )
                        )
                }
                    ?: Completable.complete()

            val handleSweepstakesTrackingCompletable =
                if (response.contentType == "Sweepstakes")
                    presenter.exclusiveSweepEventsUseCase.logExclusiveSweepEvent(
                        ExclusiveSweepLogServiceImpl.EventTypes.CALVETO_START,
                        promoKey
                    ).toV1Completable2()
                else
                    Completable.complete()

            val handleDeepLinkTrackingCompletable =
                response.screenKey?.let { screenKey ->
                    presenter.trackWallTileUseCase.track(
                        TrackWallTileUseCase.Type.TILE_START_DEEP_LINK,
                        promoKey,
                        screenKey
                    ).toV1Completable2()
                } ?: Completable.complete()

            // merge subscribes to all three at once, so their order is not fixed. The response is
            // emitted only after every one completes, and an error from any of them fails the
            // Single.
            Completable.merge(
                logCarouselCompletable,
                handleSweepstakesTrackingCompletable,
                handleDeepLinkTrackingCompletable
            ).andThen(ScalarSynchronousSingle.create(response))
        } else {
            ScalarSynchronousSingle.create(response)
        }
    }
}
