/*
 * Declares reading the stored bonus entry count together with the user's first name.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.StoredBonusEntries

interface GetStoredBonusEntriesUseCase {

    fun get(): Single<StoredBonusEntries>

}
