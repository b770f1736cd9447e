/*
 * Defines the logging contract for splash-screen loading and treasure-chest events. Each call
 * returns a CompletableFromAction, so the event is only recorded when a caller subscribes. Every
 * call takes a business-location value.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.splash

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

interface SplashLogService {
    fun loadingStart(cbl: BaseLogService.CentralBusinessLocationType): CompletableFromAction
    fun loadingComplete(cbl: BaseLogService.CentralBusinessLocationType): CompletableFromAction
    /**
     * Only this call takes a tracking token and promo data, which add extra tracking parameters to
     * the logged event.
     */
    fun treasureStart(chestType: ChestType, missionNumber: String?, cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String, promoOptionalData: PromoOptionalData): CompletableFromAction
    fun treasureComplete(chestType: ChestType, missionNumber: String?, cbl: BaseLogService.CentralBusinessLocationType): CompletableFromAction

    /**
     * Each constant carries the string that is logged as the ChestType parameter.
     */
    enum class ChestType(val chestType: String) {
        MISSION("mission"),
        DAILY("daily"),
        NONE("")
    }
}
