/*
 * Immutable holder of a bonus chest card's button text, colours, background image and submit path.
 * Every field defaults to null and the mission number to NONE, so an instance can be built with no
 * arguments.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel.model

data class BonusChestCardData(
    val submitButtonText: String? = null,
    val submitButtonTextColor: String? = null,
    val submitButtonBackgroundColor: String? = null,
    val submitButtonBorderColor: String? = null,
    val cancelTextColor: String? = null,
    val backgroundImage: String? = null,
    val submitPath: String? = null,
    val missionNumber: CarouselMissions.MissionNumber = CarouselMissions.MissionNumber.NONE
)
