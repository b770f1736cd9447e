/*
 * Combines the stored prize entry count and the user's first name into one StoredBonusEntries.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.StoredBonusEntries
import pch.apps.pchsweeps.utils.ktx.toV2Single

class GetStoredBonusEntriesUseCaseImpl(
        val sessionService: SessionService,
        val calvaRaService: CalvaRaService
) : GetStoredBonusEntriesUseCase {

    /**
     * Each source subscribes on the IO scheduler, so both run concurrently; zip emits once both
     * succeed, and an error from either fails the result.
     */
    override fun get() = Single.zip(
            calvaRaService.getPrizeEntryCount().subscribeOn(Schedulers.io()),
            sessionService.userFirstName.toV2Single().subscribeOn(Schedulers.io()),
            BiFunction<Int, String, StoredBonusEntries> { bonusEntries, userName -> StoredBonusEntries(bonusEntries, userName) }
    )

}
