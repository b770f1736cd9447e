/*
 * Merges two bonus checks into one MissionsCheckResult. firstResult is fixed at construction and
 * result is supplied on each call.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

// CarouselServiceImpl.isCarouselNotCompleted
internal class CarouselNotCompletedMapper(private val service: CarouselServiceImpl, private val firstResult: CarouselServiceImpl.BonusCheckResult) : (CarouselServiceImpl.BonusCheckResult) -> CarouselServiceImpl.MissionsCheckResult {
    override fun invoke(result: CarouselServiceImpl.BonusCheckResult): CarouselServiceImpl.MissionsCheckResult {
        // This is false only when both checks are BONUS_COMPLETED with no recent path completion.
        // For example, a first check that is BONUS_COMPLETED with the flag false, paired with a
        // second that is WHOLE_CAROUSEL_COMPLETED, gives true.
        val carouselCompleted = !(firstResult.chestBonusCheck.bonusCheck == CarouselServiceImpl.BonusCheck.BONUS_COMPLETED && !firstResult.recentPathCompletedMission) || !(result.chestBonusCheck.bonusCheck == CarouselServiceImpl.BonusCheck.BONUS_COMPLETED && !result.recentPathCompletedMission)
        // Null chest names become empty strings in these fields, but the last argument can still
        // be null.
        return CarouselServiceImpl.MissionsCheckResult(carouselCompleted, firstResult.chestBonusCheck.bonusCheck == CarouselServiceImpl.BonusCheck.BONUS_COMPLETED,
                result.chestBonusCheck.bonusCheck == CarouselServiceImpl.BonusCheck.BONUS_COMPLETED, firstResult.chestBonusCheck.chestName ?: "",
                result.chestBonusCheck.chestName ?: "", firstResult.recentPathCompletedMission, result.recentPathCompletedMission, when {
            // When both recent flags are set, the first result's chest name wins.
            firstResult.recentPathCompletedMission -> firstResult.chestBonusCheck.chestName
            result.recentPathCompletedMission -> result.chestBonusCheck.chestName
            else -> null
        })
    }
}
