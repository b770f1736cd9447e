package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService

interface TrackChestAnimationStartUseCase {
    /**
     * numToCollect may be null; the call returns a completable built by flat-mapping a Single.
     */
    fun trackChestAnimationStart(
        isAnimation: Boolean,
        chestType: SplashLogService.ChestType,
        numToCollect: String?
    ): SingleFlatMapCompletable
}
