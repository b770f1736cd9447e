/*
 * Fetches daily cash contest info from the service using the given load manager each time it is
 * called. Every dataType value makes the same getContestInfo call, and any exception reaches the
 * caller.
 */
package app.fenravio

import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashServiceImpl
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import java.util.concurrent.Callable

class DailyCashCallable(
        private val dailyCashService: DailyCashServiceImpl,
        private val appLoadManager: AppLoadManager,
        private val dataType: Int
) : Callable<Any?> {

    @Throws(Exception::class)
    override fun call(): Any? {
        return when (dataType) {
            0 -> dailyCashService.getContestInfo(appLoadManager)
            else -> dailyCashService.getContestInfo(appLoadManager)
        }
    }


}
