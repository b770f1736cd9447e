/*
 * Resolves a content path name by delegating to the inherited getRealContentPathReference. It
 * passes the app data, queue manager and session services up to the base dashboard queue use case.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.EntryType
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService

class GetEntryTypeCPNameUseCaseImpl(appDataService: AppDataService,
                                    queueManagerService: QueueManagerService,
                                    sessionService: SessionService)
    : BaseDashBoardQueueUseCase(appDataService, queueManagerService, sessionService), GetEntryTypeCPNameUseCase {

    /**
     * The path name is passed on unchanged, including when it is null.
     */
    override fun getEntryTypeCpName(entryType: EntryType, pathName: String?) =
            getRealContentPathReference(entryType, pathName)
}
