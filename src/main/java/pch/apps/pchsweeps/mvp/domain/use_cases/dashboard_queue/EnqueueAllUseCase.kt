/*
 * Declares the enqueue-all contract, in which implementers supply only enqueueAll2 and a default
 * method covers the common call.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

interface EnqueueAllUseCase {
    fun enqueueAll2(
        mAppLoadConfig1: AppLoadManager?,
        userTypePermission: UserTypePermission?,
        userCredentials: UserCredentials?,
        fromRefresh: Boolean,
        s: String?
    ): Single<Boolean>

    /**
     * Forwards with no app load, permission or credentials and with fromRefresh false; the
     * Single<*> type hides the Boolean result.
     */
    fun enqueueAll(s: String?): Single<*> {
        return enqueueAll2(
            null, null, null,
            false,
            s
        )
    }

}
