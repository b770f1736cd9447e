/*
 * Declares hub load event logging as an RxJava 1 Completable, extending CBLUtil.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.hub_load

import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil

import rx.Completable

interface HubLoadEventUseCase : CBLUtil {
    fun logHubLoadEvent(): Completable
}
