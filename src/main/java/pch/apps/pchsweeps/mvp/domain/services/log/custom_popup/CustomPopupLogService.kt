/*
 * Declares logging for custom popup messages: displayed, dismissed and button-tapped events. Each
 * is returned as a CompletableFromAction that logs only when subscribed.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.custom_popup

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

interface CustomPopupLogService {

  fun logCustomPopupDisplayed(
    contentPath: String,
    cbl: BaseLogService.CentralBusinessLocationType,
  ): CompletableFromAction

  fun logCustomPopupDismissed(
    contentPath: String,
    cbl: BaseLogService.CentralBusinessLocationType,
  ): CompletableFromAction

  /**
   * The button label is logged alongside the content path and CBL.
   */
  fun logCustomPopupButtonTapped(
    contentPath: String,
    buttonLabel: String,
    cbl: BaseLogService.CentralBusinessLocationType,
  ): CompletableFromAction
}
