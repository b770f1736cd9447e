package pch.apps.pchsweeps.mvp.domain.services.carousel.model

interface MissionInfo {
    val missionNumber: CarouselMissions.MissionNumber
    val label: String
    val subtitle: String
    val progress: Int
    val progressText: String
    val footerText: String
    val totalCards: Int
    val remainingCards: Int
    val iconPath: String
    val description: String
    val isCompleted: Boolean
    /**
     * The only mutating member, even though progress itself is exposed read-only.
     */
    fun clearProgress()
    /**
     * One tracker status for each card in the mission.
     */
    val cardStatuses: Array<CardTrackerStatus>
    val completedText: String?
    val actionUrl: String
    val isBonusAvailable: Boolean
    val bonusChestCard: BonusChestCardData?
    /**
     * The card count at which the mission's chest is due; progress equal to it with the chest not
     * opened leaves the chest pending.
     */
    val goal: Int
    val isChestOpened: Boolean
    val chestName: String
    val globalMissionId: String
    val lightBeamsColor: String
    val backgroundStartColor: String
    val backgroundEndColor: String

    enum class BonusStatus(val value: Int) {
        // The values run 1 to 3 and describe the bonus chest as locked, unlocked, then completed.
        BONUS_LOCKED(1), BONUS_UNLOCKED(2), BONUS_COMPLETED(3);

        companion object
    }
}
