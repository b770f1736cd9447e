/*
 * Logs offer-wall popup events on top of BaseLogService. Each method builds a parameter map from
 * the content path, CBL value and wall type with buildEventParams. It then passes that map with
 * one EventTypes entry to logEventWithDefaults. The work is wrapped in CompletableFromAction, so
 * nothing is logged until the Completable is subscribed, and it runs again on every subscription.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2

import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class AppWallLogServiceImpl(
  analyticsManagerEngine: AnalyticsManagerEngine,
  myTrueTime: MyTrueTime,
  promoDAO: PromoDAO,
) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), AppWallLogService {

  /**
   * The eventName strings are what analytics receives, so changing one changes the reported event
   * name.
   */
  enum class EventTypes(override val eventName: String) : EventTrackable {
    OFFER_POPUP_DISPLAYED("OfferPopup_Displayed"),
    OFFER_POPUP_DISPLAYED_OFFER("OfferPopup_DisplayedOffer"),
    OFFER_POPUP_DISMISSED("OfferPopup_Dismissed"),
    OFFER_POPUP_TAPPED("OfferPopup_OfferTap"),
  }

  override fun logOfferPopupDisplayed(
    contentPath: String,
    cbl: BaseLogService.CentralBusinessLocationType,
    offerWallType: AppWallLogService.OfferWallType,
  ) =
    CompletableFromAction {
      logEventWithDefaults(EventTypes.OFFER_POPUP_DISPLAYED,
        buildEventParams(contentPath, cbl, offerWallType))
    }

  /**
   * The other methods build their map inside the deferred lambda, but here the map and the Action
   * are built when the method is called. As a result, every subscription of the returned
   * Completable shares one map.
   */
  override fun logDisplayedOffers(
    contentPath: String,
    offers: List<String>,
    cbl: BaseLogService.CentralBusinessLocationType,
    offerWallType: AppWallLogService.OfferWallType,
  ) = CompletableFromAction(trackDisplayedOffers(offers,
    buildEventParams(contentPath, cbl, offerWallType),
    this))

  override fun logOfferPopupDismissed(
    contentPath: String,
    cbl: BaseLogService.CentralBusinessLocationType,
    offerWallType: AppWallLogService.OfferWallType,
  ) =
    CompletableFromAction {
      logEventWithDefaults(EventTypes.OFFER_POPUP_DISMISSED,
        buildEventParams(contentPath, cbl, offerWallType))
    }

  override fun logOfferTapped(
    contentPath: String,
    tileName: String,
    tilesCompleted: Int,
    cbl: BaseLogService.CentralBusinessLocationType,
    offerWallType: AppWallLogService.OfferWallType,
  ) =
    CompletableFromAction {
      // TileName and TilesCompleted are added on top of the three shared keys, and TilesCompleted
      // stays an Int in the Any-typed map.
      logEventWithDefaults(EventTypes.OFFER_POPUP_TAPPED,
        buildEventParams(contentPath,
          cbl,
          offerWallType).apply {
          this["TileName"] = tileName
          this["TilesCompleted"] = tilesCompleted
        })
    }

  companion object {

    /**
     * The name argument is stored under the Name key, so callers pass the content path there; each
     * call returns a new mutable map.
     */
    fun buildEventParams(
      name: String,
      cbl: BaseLogService.CentralBusinessLocationType,
      offerWallType: AppWallLogService.OfferWallType,
    ) =
      HashMap<String, Any>().apply {
        this["Name"] = name
        this["CBL"] = cbl.value
        this["WallType"] = offerWallType.type
      }

    // Logs one event per offer, reusing the same params map with each offer's tile name.
    fun trackDisplayedOffers(
      offers: List<String>,
      params: HashMap<String, Any>,
      service: AppWallLogServiceImpl,
    ) = Action {
      // For offers ["A", "B"] this logs two OFFER_POPUP_DISPLAYED_OFFER events, with TileName "A"
      // and then "B". An empty list logs nothing and leaves TileName unset.
      offers.forEach { currentOffer ->
        params["TileName"] = currentOffer
        service.logEventWithDefaults(EventTypes.OFFER_POPUP_DISPLAYED_OFFER, params)
      }
    }
  }
}
