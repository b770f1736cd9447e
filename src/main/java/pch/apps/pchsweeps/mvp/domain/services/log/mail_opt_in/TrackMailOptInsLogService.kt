/*
 * Declares how mail opt-in events are logged.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in

import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.domain.use_cases.revenue.MailableOffers

interface TrackMailOptInsLogService {
    /**
     * The result is a Completable fed by a Single of MailableOffers; it finishes once every opt-in
     * log it chose has run.
     */
    fun trackMailOptIns(cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String, promoOptionalData: PromoOptionalData): SingleFlatMapCompletable<MailableOffers>

}
