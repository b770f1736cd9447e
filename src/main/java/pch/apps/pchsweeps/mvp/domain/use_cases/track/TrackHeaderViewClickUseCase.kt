/*
 * Contract for logging a tap on a header link, chosen from NavigationLogService.HeaderLinkOption,
 * as a completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService

interface TrackHeaderViewClickUseCase {

    fun onClickEvent(option: NavigationLogService.HeaderLinkOption): SingleFlatMapCompletable<*>
}
