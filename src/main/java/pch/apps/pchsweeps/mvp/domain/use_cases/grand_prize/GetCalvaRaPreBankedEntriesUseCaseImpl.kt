/*
 * Reports the number of pre-banked CalvaRa entries for the current session. It first reads the
 * permission level. Only a GUEST session queries PreBankCalvaRaEntriesService; any other level
 * emits 0 without calling that service.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class GetCalvaRaPreBankedEntriesUseCaseImpl(
    private val preBankCalvaRaEntriesService: PreBankCalvaRaEntriesService,
    val sessionService: SessionService
) : GetCalvaRaPreBankedEntriesUseCase {

    /**
     * The permission level is read on each subscription, so a change of level shows up only on a
     * new subscription.
     */
    override fun get(): SingleFlatMap<UserTypePermission, Int> {

        return SingleFlatMap(
            sessionService.permissionLevel.toV2Single2(),
            Function { sessionType: UserTypePermission ->
                if (sessionType == UserTypePermission.GUEST) {
                    preBankCalvaRaEntriesService.getPreBankEntryCount()
                } else {
                    Single.just(0)
                }
            })
    }
}
