/*
 * Declares one call that yields, through a flat-mapped Single, the entries-earned info derived
 * from user credentials.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaEntriesEarnedInfo

interface GetCalvaRaPendingBonusResultUseCase {
    fun get(): SingleFlatMap<UserCredentials, CalvaRaEntriesEarnedInfo>
}
