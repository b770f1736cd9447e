/*
 * Converts a next-carousel result into a CarouselMissions model. It builds card lists for mission
 * 1 and mission 2 from the result's content and creates an info object for each. It then reads two
 * chest-tracker paths from the app-load config and passes everything to buildCarouselMissions.
 * recentFinishedCP goes to both card builders, while updateRecentCP appears only in the log line.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions.MissionNumber
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import timber.log.Timber

internal class CurrentCarouselMapper(
        private val recentFinishedCP: String,
        private val updateRecentCP: Boolean,
        private val carouselService: CarouselServiceImpl,
        private val appLoadManager: AppLoadManager,
        private val userTypePermission: UserTypePermission
) : (CarouselServiceImpl.NextCarouselResult) -> CarouselMissions {
    override fun invoke(result: CarouselServiceImpl.NextCarouselResult): CarouselMissions {
        Timber.d(
            "internalGetCurrentCarousel carouselNumber: ${result.content?.carouselNumber} recentFinishedCP: $recentFinishedCP " +
                    " updateRecentCP: $updateRecentCP"
        )
        // Throws a NullPointerException when content is null. The log above still runs first
        // because it uses a safe call.
        val the_content = result.content!!

        // Mission 1 cards serve as both the cards argument and the basis of the first info object.
        val mission1Cards =
            carouselService.buildMissionCardsInfo(
                MissionNumber.MISSION1,
                the_content,
                this.appLoadManager,
                recentFinishedCP
            )
        // The same call with MISSION2; these become nextCards.
        val mission2Cards =
            carouselService.buildMissionCardsInfo(
                MissionNumber.MISSION2,
                the_content,
                this.appLoadManager,
                recentFinishedCP
            )

        // Both missions get the same carousel number and mission check result; isInPrTC is on
        // exactly when the permission check fails.
        val validation =
            CarouselServiceImpl.createMissionInfo(
                the_content,
                mission1Cards,
                MissionNumber.MISSION1,
                carouselNumber = the_content.carouselNumber,
                isInPrTC = !carouselService.canAccess(userTypePermission),
                missionsCheckResult = result.missionsCheckResult
            )

        val validation_mission2 =
            CarouselServiceImpl.createMissionInfo(
                the_content,
                mission2Cards,
                MissionNumber.MISSION2,
                carouselNumber = the_content.carouselNumber,
                isInPrTC = !carouselService.canAccess(userTypePermission),
                missionsCheckResult = result.missionsCheckResult
            )

        // A missing config or tracker config yields empty paths rather than null, so buildCarouselMissions
        // always receives strings.
        val chestPendingSeenPath = this.appLoadManager.v26Config?.chestTrackerConfig?.pendingPathChest ?: ""
        val chestPendingCarouselTransition = this.appLoadManager.v26Config?.chestTrackerConfig?.pendingPathCarouselTransition ?: ""

        // canAccess is called a third time for isInPrTC, so the three flags agree only if it
        // answers the same each time. isBonusChestOpen comes from the result's userTypePermission
        // field, not the constructor's permission. trtCompletionCarouselIndex repeats the
        // content's carousel number, and finalMissionPath is the chest to open.
        return CarouselServiceImpl.buildCarouselMissions(
            carouselId = the_content._name,
            cards = mission1Cards,
            nextCards = mission2Cards,
            cardInfo = validation,
            nextCardsInfo = validation_mission2,
            trtCompletionCarouselIndex = the_content.carouselNumber,
            isBonusChestOpen = result.userTypePermission,
            isInPrTC = !carouselService.canAccess(userTypePermission),
            cardPath = chestPendingSeenPath,
            nextCardPath = chestPendingCarouselTransition,
            finalMissionPath = result.missionsCheckResult.chestToOpenName)
    }
}
