package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService

interface GetDailyCashContestUseCase {

    /**
     * Builds the Daily Cash contest for the given open method and draw mode; userId defaults to
     * null.
     */
    fun getDailyCashContest(
            openMethod: DailyCashLogService.OpenMethod,
            isManualDraw: Boolean,
            userId: String? = null
    )
            : SingleFlatMap<*, *>
}
