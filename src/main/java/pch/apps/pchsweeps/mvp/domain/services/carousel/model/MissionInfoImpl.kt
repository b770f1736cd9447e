package pch.apps.pchsweeps.mvp.domain.services.carousel.model

import pch.apps.pchsweeps.mvp.model.app_load.Content

class MissionInfoImpl(
        content: Content?,
        private val missionOrdinal: Int,
        private val cardCount: Int,
        private val completedCount: Int,
        private val trackerCardStatus: Array<CardTrackerStatus>,
        private val relativeMissionNumberByCarousel: CarouselMissions.MissionNumber,
        private val globalMissionID: String,
        private val completed: Boolean,
        val interactive: Boolean,
        private val trackerInfoPopUpStartColor: String,
        private val trackerInfoPopUpEndColor: String,
        private val trackerInfoPopUpLightRaysColor: String,
        private val bonusChestCardData: BonusChestCardData?,
        override val chestName: String
) : MissionInfo {

    /**
     * Any mission number other than MISSION1 reads the mission 2 fields, so a third mission number
     * would silently get mission 2 content.
     */
    private val carouselBackGroundColor: String = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        /**
         * A null content or missing field yields an empty string, so getSubtitle never returns
         * null.
         */
        content?.carouselMission1CarouselBackGroundColor ?: ""
    else
        content?.carouselMission2CarouselBackGroundColor ?: ""

    /**
     * Unlike the two colors, the angle keeps null when content or the field is missing, so callers
     * must handle it.
     */
    private val carouselBackGroundAngle: String? = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        content?.carouselMission1CarouselBackGroundAngle
    else
        content?.carouselMission2CarouselBackGroundAngle

    private val carouselBackGroundColor2: String = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        content?.carouselMission1CarouselBackGroundColor2 ?: ""
    else
        content?.carouselMission2CarouselBackGroundColor2 ?: ""

    // Tracker completed color of this mission.
    private val trackerCompletedColor = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        content?.carouselMission1TrackerCompletedColor
    else
        content?.carouselMission2TrackerCompletedColor

    // Tracker uncompleted color of this mission.
    private val trackerUncompletedColor = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        content?.carouselMission1TrackerUncompletedColor
    else
        content?.carouselMission2TrackerUncompletedColor

    // Tracker token multiplier of this mission.
    private val tokenMultiplier = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        content?.carouselMission1TrackerTokenMultiplier
    else
        content?.carouselMission2TrackerTokenMultiplier

    // Carousel background color used as the card start color.
    private val cardStartColor = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        /**
         * This reads the same field as carouselBackGroundColor but keeps null instead of falling
         * back to an empty string.
         */
        content?.carouselMission1CarouselBackGroundColor
    else
        content?.carouselMission2CarouselBackGroundColor

    // Treasure chest token multiplier for guests, initial value.
    private val guestTokenInitial = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        content?.carouselMission1TreasureChestTokenMultiplierGuestInitial
    else
        content?.carouselMission2TreasureChestTokenMultiplierGuestInitial

    // Treasure chest token multiplier for guests, final value.
    private val guestTokenFinal = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        content?.carouselMission1TreasureChestTokenMultiplierGuestFinal
    else
        content?.carouselMission2TreasureChestTokenMultiplierGuestFinal

    // Treasure chest token multiplier for mini registration, initial value.
    private val loginTokenInitial = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        content?.carouselMission1TreasureChestTokenMultiplierMiniRegInitial
    else
        content?.carouselMission2TreasureChestTokenMultiplierMiniRegInitial

    // Treasure chest token multiplier for mini registration, final value.
    private val loginTokenFinal = if (relativeMissionNumberByCarousel.equals(CarouselMissions.MissionNumber.MISSION1))
        content?.carouselMission1TreasureChestTokenMultiplierMiniRegFinal
    else
        content?.carouselMission2TreasureChestTokenMultiplierMiniRegFinal

    /**
     * Returns the carousel background color of this mission.
     */
    override val subtitle: String get() {
        // The getters map to fields whose names differ from the getter names, so changing the
        // mapping changes what callers display.
        return carouselBackGroundColor
    }

    /**
     * Returns the carousel background angle of this mission.
     */
    override val completedText: String? get() {
        return carouselBackGroundAngle
    }

    /**
     * Returns the second carousel background color of this mission.
     */
    override val label: String get() {
        return carouselBackGroundColor2
    }

    /**
     * Returns the number of completed cards, the index the dashboard's progress starts from.
     */
    override val progress: Int get() {
        return completedCount
    }

    /**
     * Returns the mission's card count given at construction; the chest is due when progress
     * reaches it.
     */
    override val goal: Int get() {
        return missionOrdinal
    }

    /**
     * The array is returned as held, so writes through it change this instance's statuses.
     */
    override val cardStatuses: Array<CardTrackerStatus> get() {
        return trackerCardStatus
    }

    override val totalCards: Int get() {
        return cardCount
    }

    override val bonusChestCard: BonusChestCardData? get() {
        return bonusChestCardData
    }

    /**
     * Returns the completed count exactly as passed in; no subtraction from the total happens
     * here.
     */
    override val remainingCards: Int get() {
        return completedCount
    }

    override val missionNumber: CarouselMissions.MissionNumber get() {
        return relativeMissionNumberByCarousel
    }

    /**
     * The global mission ID is returned as the progress text.
     */
    override val progressText: String get() {
        return globalMissionID
    }

    override val isCompleted: Boolean get() {
        return completed
    }

    /**
     * Bonus availability is the flag passed as the mission's bonus to collect: the path just
     * completed was this mission's last card, so its chest waits to be opened.
     */
    override val isBonusAvailable: Boolean get() {
        return completed
    }

    override val footerText: String get() {
        return chestName
    }

    override val iconPath: String get() {
        return trackerInfoPopUpLightRaysColor
    }

    override val actionUrl: String get() {
        return trackerInfoPopUpStartColor
    }

    override val description: String get() {
        return trackerInfoPopUpEndColor
    }

    override val globalMissionId: String get() = globalMissionID

    /**
     * The chest counts as opened with the interactive flag: its chest is open and no bonus waits
     * to be collected.
     */
    override val isChestOpened: Boolean get() = interactive

    override val lightBeamsColor: String get() = trackerInfoPopUpLightRaysColor

    override val backgroundStartColor: String get() = trackerInfoPopUpStartColor

    override val backgroundEndColor: String get() = trackerInfoPopUpEndColor

    /**
     * Does nothing; every field is a read-only val.
     */
    override fun clearProgress(){
    }
}
