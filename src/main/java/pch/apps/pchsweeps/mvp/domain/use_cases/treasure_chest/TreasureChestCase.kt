/*
 * Names the four splash chest animation cases that callers choose between.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

enum class TreasureChestCase {
    FIRST_TIME_EVER_CHEST_ANIMATION,
    CHEST_ANIMATION,
    RETURNING_USER_ANIMATION,
    TREASURE_CHEST_UNLOCK_ANIMATION
}
