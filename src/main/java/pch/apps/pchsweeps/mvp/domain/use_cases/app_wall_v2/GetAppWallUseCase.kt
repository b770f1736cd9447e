package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Single

import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult

interface GetAppWallUseCase {

    /**
     * forceRefresh asks for a fresh load; checkIfAppIsInstalled is applied per slot.
     */
    fun getAppWall(forceRefresh: Boolean, packageName: String?, checkIfAppIsInstalled: (AppWallSlot) -> Boolean): Single<AppWallResult>
}
