/*
 * Names nine kinds of queue entries, from grand prize bonuses to pending mission chests.
 */
package pch.apps.pchsweeps.mvp.domain.services.dashboard_queue

enum class EntryType {
    GRAND_PRIZE_BONUS,
    VIP,
    SONAR,
    GRAND_PRIZE_NOTIFICATIONS,
    REWARDS_WELCOME_TOKENS,
    REWARDS_LEVEL_UP,
    GRAND_PRIZE_SPECIAL_EVENT,
    FENRAVIO_NOTIFICATION,
    PENDING_MISSION_CHEST
}
