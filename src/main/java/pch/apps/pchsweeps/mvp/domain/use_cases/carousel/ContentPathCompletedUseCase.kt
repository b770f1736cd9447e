package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import kotlin.Triple
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import rx.Single

interface ContentPathCompletedUseCase {
    /**
     * Result holds the loaded app data, the coaching event case and the redirect content path (or
     * null), for the given completed content path.
     */
    fun execute(contentPath: String): Single<Triple<AppLoadManager, CoachingLayerService
                                                                                .EventCase, String?>>
}
