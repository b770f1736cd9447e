/*
 * Contract for fetching pending messages, emitted once as a CalvaRaEntriesEarnedInfo.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaEntriesEarnedInfo

interface CalvaRaFetchPendingMessagesUseCase {
    fun fetchPendingMessages(): Single<CalvaRaEntriesEarnedInfo>
}
