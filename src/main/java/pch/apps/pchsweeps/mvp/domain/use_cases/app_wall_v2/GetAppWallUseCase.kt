package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model.AppWallConfig

interface GetAppWallUseCase {

    /**
     * isSplash asks for the offers along with the scoreboard; checkIfAppIsInstalled is applied per
     * offered app.
     */
    fun get(isSplash: Boolean, contentPath: String?, checkIfAppIsInstalled: (String) -> Boolean): Single<AppWallConfig>
}
