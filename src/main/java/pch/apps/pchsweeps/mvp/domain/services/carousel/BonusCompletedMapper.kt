/*
 * Pairs a chest bonus check with the recent-completed-path flag of the completedCheck it was
 * given, producing one BonusCheckResult.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

// CarouselServiceImpl.isBonusCompleted
internal class BonusCompletedMapper(private val completedCheck: CarouselServiceImpl.MissionCardsCompletedCheck) : (CarouselServiceImpl.ChestBonusCheck) -> CarouselServiceImpl.BonusCheckResult {
    override fun invoke(chestBonusCheck: CarouselServiceImpl.ChestBonusCheck): CarouselServiceImpl.BonusCheckResult {
        // The flag is read from completedCheck on each call, not when the mapper is created.
        return CarouselServiceImpl.BonusCheckResult(chestBonusCheck, completedCheck.isRecentCompletedPathInThisMission)
    }
}
