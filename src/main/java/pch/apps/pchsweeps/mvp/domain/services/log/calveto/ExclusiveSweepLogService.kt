/*
 * Declares the exclusive sweep logging contract. Each method returns a CompletableFromAction, so
 * nothing is logged until a caller subscribes, and each new subscription logs again.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.calveto

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.PromoProperties

interface ExclusiveSweepLogService {
    fun logExclusiveSweepStart(contentPathName : String, promoProperties: PromoProperties, cbl : BaseLogService.CentralBusinessLocationType): CompletableFromAction
    fun logExclusiveSweepComplete(contentPathName : String, promoProperties: PromoProperties, cbl : BaseLogService.CentralBusinessLocationType, userTypePermission: UserTypePermission): CompletableFromAction

}
