package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService

interface TrackChestAnimationStartUseCase {
    /**
     * chestType may be null; the call returns a completable built by flat-mapping a Single.
     */
    fun trackChestAnimationStart(
        animated: Boolean,
        chestAnimationType: SplashLogService.ChestType,
        chestType: String?
    ): Completable
}
