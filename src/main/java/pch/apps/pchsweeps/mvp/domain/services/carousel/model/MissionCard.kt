/*
 * Describes one carousel card: its images, owning mission, position across the carousel and within
 * its mission, a nullable status, and the text and colour values for normal and locked buttons.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel.model

interface MissionCard {
    val primaryImage: String?
    val secondaryImage: String?
    val tertiaryImage: String?
    val name: String
    val relativeMissionByCarousel: CarouselMissions.MissionNumber

    /**
     * Index of the card in the entire Carousel.
     */
    val cardIndex: Int

    /**
     * Index of the Card in the Mission.
     */
    val missionIndex: Int
    /**
     * The only var here, so status can change after the card is built while the other members stay
     * read-only through this interface.
     */
    var status: Int?
    val buttonText: String

    val buttonTextColor: String
    val buttonBorderColor: String
    val buttonBackgroundColor: String
    val lockedButtonText: String
    val lockedButtonTextColor: String
    val lockedButtonBorderColor: String
    val lockedButtonBackgroundColor: String
    val sweepRules: String
    val tokenMultiplierInitial: String
    val tokenMultiplierFinal: String
    val contentType: String
}
