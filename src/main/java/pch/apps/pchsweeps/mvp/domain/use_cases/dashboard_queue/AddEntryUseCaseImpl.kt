/*
 * Adds an entry by passing the path, Bundle and priority id to the inherited addToQueue. The base
 * class is built with the same app data, queue manager and session services this class receives.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService

class AddEntryUseCaseImpl(
    appDataService: AppDataService,
    queueManagerService: QueueManagerService,
    sessionService: SessionService,
) : BaseDashBoardQueueUseCase(appDataService, queueManagerService, sessionService), AddEntryUseCase {

    /**
     * The third addToQueue argument is null in this call.
     */
    override fun addEntry(data: Bundle, pathName: String, priorityId: String?) = addToQueue(pathName, data, null, priorityId)

}
