/*
 * Declares the logging contract for offer-wall popups. Each method describes one popup event:
 * shown, offers listed, dismissed or offer tapped. Each returns a CompletableFromAction, so the
 * caller decides when the event is sent by subscribing to it.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

interface AppWallLogService {

  /**
   * The type string, not the constant name, is the value sent as the event's WallType parameter.
   */
  enum class OfferWallType(val type: String) {
    FYBER("Fyber"),
    DIRECT_SOLD("DirectSold"),
  }

  fun logOfferPopupDisplayed(
    contentPath: String,
    cbl: BaseLogService.CentralBusinessLocationType,
    offerWallType: OfferWallType,
  ): CompletableFromAction

  fun logDisplayedOffers(
    contentPath: String,
    offers: List<String>,
    cbl: BaseLogService.CentralBusinessLocationType,
    offerWallType: OfferWallType,
  ): CompletableFromAction

  fun logOfferPopupDismissed(
    contentPath: String,
    cbl: BaseLogService.CentralBusinessLocationType,
    offerWallType: OfferWallType,
  ): CompletableFromAction

  fun logOfferTapped(
    contentPath: String,
    tileName: String,
    tilesCompleted: Int,
    cbl: BaseLogService.CentralBusinessLocationType,
    offerWallType: OfferWallType,
  ): CompletableFromAction
}
