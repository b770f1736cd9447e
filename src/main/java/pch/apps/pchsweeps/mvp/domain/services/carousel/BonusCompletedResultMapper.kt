/*
 * Pairs a chest bonus check with completedCheck's recent-completed-path flag. It builds the same
 * result as BonusCompletedMapper.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

// CarouselServiceImpl.isBonusCompleted
internal class BonusCompletedResultMapper(private val completedCheck: CarouselServiceImpl.MissionCardsCompletedCheck) : (CarouselServiceImpl.ChestBonusCheck) -> CarouselServiceImpl.BonusCheckResult {
    override fun invoke(chestBonusCheck: CarouselServiceImpl.ChestBonusCheck): CarouselServiceImpl.BonusCheckResult {
        // BonusCompletedFallback uses this mapper on its chest-open branch.
        return CarouselServiceImpl.BonusCheckResult(chestBonusCheck, completedCheck.isRecentCompletedPathInThisMission)
    }
}
