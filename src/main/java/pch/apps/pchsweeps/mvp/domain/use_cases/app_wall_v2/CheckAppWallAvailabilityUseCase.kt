package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Single

interface CheckAppWallAvailabilityUseCase {

    /**
     * Emits whether the app wall can be shown; checkIfAppIsInstalled tells whether an offered app
     * is already installed. Errors end as false.
     */
    fun checkAvailability(
        currentSlug: String?,
        checkIfAppIsInstalled: (String) -> Boolean
    ): Single<Boolean>
}
