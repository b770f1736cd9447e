/*
 * Declares the use case that rebuilds the Daily Cash contest data as one DailyCashContest, given a
 * content path, an action name, a refresh flag and a presenter.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.model.DailyCashContest
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.ActionPathHelper

interface RestoreDailyCashContestUseCase {
    fun restore(
        actionPathHelper: ActionPathHelper,
        contentPathName: String,
        actionName: String,
        forceRefresh: Boolean,
        presenter: Presenter<*>
    ): Single<DailyCashContest>
}
