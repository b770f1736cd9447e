package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaEntriesEarnedInfo

interface CalvaRaOnEntriesEarnedUseCase {

    /**
     * The entries earned on the given path, with the user's first name.
     */
    fun onEntriesEarned(path: String?): Single<CalvaRaEntriesEarnedInfo>

}
