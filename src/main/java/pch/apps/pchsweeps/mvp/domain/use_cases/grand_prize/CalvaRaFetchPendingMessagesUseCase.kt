package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * Loads pending grand prize messages for the current user.
 */
interface CalvaRaFetchPendingMessagesUseCase {
    fun fetchPendingMessages(): SingleFlatMap<*, *>
}
