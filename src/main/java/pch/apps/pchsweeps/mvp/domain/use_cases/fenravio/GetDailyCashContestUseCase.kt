package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.model.DailyCashContest

interface GetDailyCashContestUseCase {

    /**
     * Builds the Daily Cash contest for the given open method, loading the app data from the
     * network when asked; sourcePage defaults to null.
     */
    fun getDailyCashContest(
            openMethod: DailyCashLogService.OpenMethod,
            loadFromNetwork: Boolean,
            sourcePage: String? = null
    )
            : Single<DailyCashContest>
}
