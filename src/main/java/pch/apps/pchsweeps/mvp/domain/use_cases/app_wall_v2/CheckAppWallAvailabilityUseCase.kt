package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.internal.operators.single.SingleOnErrorReturn

interface CheckAppWallAvailabilityUseCase {

    /**
     * The outcome is delivered through callback; the returned Single is typed to recover from
     * errors.
     */
    fun checkAvailability(
        currentSlug: String?,
        callback: (Boolean) -> Unit
    ): SingleOnErrorReturn<*>
}
