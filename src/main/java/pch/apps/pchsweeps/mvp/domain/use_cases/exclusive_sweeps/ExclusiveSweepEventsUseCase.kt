/*
 * Declares logging of an exclusive sweep event for a content path name, which completes without a
 * value. Implementers also inherit CBLUtil.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogServiceImpl

interface ExclusiveSweepEventsUseCase : CBLUtil {

    fun logExclusiveSweepEvent(
        exclusiveSweepEventType: ExclusiveSweepLogServiceImpl.EventTypes,
        contentPathName: String
    ): Completable
}
