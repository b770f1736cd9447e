/*
 * Builds the bonus result for a mission once it is known whether any card from the next carousel
 * is completed. A completed card gives a finished answer at once. Otherwise the service is asked
 * whether the chest is open, and that answer is wrapped by BonusCompletedResultMapper. In both
 * branches the recent-path flag comes from the same completedCheck.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import rx.Single

// CarouselServiceImpl.isBonusCompleted
internal class BonusCompletedFallback(private val completedCheck: CarouselServiceImpl.MissionCardsCompletedCheck,
                                      private val service: CarouselServiceImpl,
                                      private val number: CarouselMissions.MissionNumber,
                                      private val credentials: UserCredentials,
                                      private val permission: UserTypePermission,
                                      private val index: Int) : (Boolean) -> Single<CarouselServiceImpl.BonusCheckResult> {
    override fun invoke(anyCardFromNextCarouselCompleted: Boolean): Single<CarouselServiceImpl.BonusCheckResult> = when {
        // This path makes no service call and leaves the chest name null, so callers must allow a
        // missing name.
        anyCardFromNextCarouselCompleted -> Single.just(CarouselServiceImpl.BonusCheckResult(CarouselServiceImpl.ChestBonusCheck(CarouselServiceImpl.BonusCheck.WHOLE_CAROUSEL_COMPLETED, null), completedCheck.isRecentCompletedPathInThisMission))
        else -> service.isChestOpen(number, credentials, permission, index)
                .map(BonusCompletedResultMapper(completedCheck))
    }
}
