/*
 * Contract for reporting a privacy manager change from a user id, new timestamp, uuid, sell-data
 * choice and user agent id. The user id and the user agent id may be null.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.internal.operators.single.SingleFlatMap

interface NotifyPrivacyManagerUpdateUseCase {
    fun notifyUpdate(userId: String?,
                                   newTimestamp: Long,
                                   newUuid: String,
                                   sellUserData: Boolean,
                                   newUserAgentId: String?): SingleFlatMap<*, *>
}
