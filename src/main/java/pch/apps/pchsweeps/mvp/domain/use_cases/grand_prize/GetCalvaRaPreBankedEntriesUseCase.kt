/*
 * Declares how the count of pre-banked CalvaRa entries is obtained from the session's permission
 * level.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission

interface GetCalvaRaPreBankedEntriesUseCase {
    fun get(): SingleFlatMap<UserTypePermission, Int>
}
