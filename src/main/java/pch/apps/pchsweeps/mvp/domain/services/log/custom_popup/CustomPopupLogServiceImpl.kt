/*
 * Logs custom popup events on BaseLogService. Every event carries a String map with the content
 * path under Name and the CBL value, passed with one EventTypes entry to logEventWithDefaults.
 * Each method defers its work inside CompletableFromAction, so logging happens once per
 * subscription. The button-tap Action is built by a helper in the private companion.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.custom_popup

import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class CustomPopupLogServiceImpl(
  analyticsManagerEngine: AnalyticsManagerEngine,
  myTrueTime: MyTrueTime,
  promoDAO: PromoDAO,
) : BaseLogService(analyticsManagerEngine,
  myTrueTime,
  promoDAO), CustomPopupLogService {

  /**
   * The eventName values are the strings reported for each event.
   */
  enum class EventTypes(override val eventName: String) : EventTrackable {
    CUSTOM_POPUP_DISPLAYED("Custom_Popup_Message_Displayed"),
    CUSTOM_POPUP_BUTTON_TAPPED("Custom_Popup_Message_Button_Tap"),
    CUSTOM_POPUP_DISMISSED("Custom_Popup_Message_Dismissed"),
  }

  override fun logCustomPopupDisplayed(
    contentPath: String,
    cbl: BaseLogService.CentralBusinessLocationType,
  ): CompletableFromAction =
    CompletableFromAction {
      logEventWithDefaults(EventTypes.CUSTOM_POPUP_DISPLAYED,
        buildEventParams(contentPath,
          cbl))
    }

  override fun logCustomPopupDismissed(
    contentPath: String,
    cbl: BaseLogService.CentralBusinessLocationType,
  ) =
    CompletableFromAction {
      logEventWithDefaults(EventTypes.CUSTOM_POPUP_DISMISSED,
        buildEventParams(contentPath,
          cbl))
    }

  override fun logCustomPopupButtonTapped(
    contentPath: String,
    buttonLabel: String,
    cbl: BaseLogService.CentralBusinessLocationType,
  ) =
    CompletableFromAction(trackButtonTap(this, contentPath, buttonLabel, cbl))

  private companion object {

    // The map is a HashMap<String, String>, so only String values fit and cbl.value must be a
    // String here. Each call yields a fresh map.
    fun buildEventParams(
      name: String,
      cbl: BaseLogService.CentralBusinessLocationType,
    ) =
      HashMap<String, String>().apply {
        this["Name"] = name
        this["CBL"] = cbl.value
      }

    fun trackButtonTap(
      service: CustomPopupLogServiceImpl,
      contentPath: String,
      buttonLabel: String,
      cbl: BaseLogService.CentralBusinessLocationType,
    ) =
      Action {
        // A fresh map is built each time the Action runs, so repeated subscriptions share no
        // state, and ButtonLabel is the only extra key.
        buildEventParams(contentPath, cbl).apply { this["ButtonLabel"] = buttonLabel }
          .let { params -> service.logEventWithDefaults(EventTypes.CUSTOM_POPUP_BUTTON_TAPPED, params) }
      }
  }
}
