/*
 * Immutable app wall progress state; every field defaults to zero or false.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model

data class Scoreboard(
    val offersCompleted: Int = 0,
    val isAppWallDoneForTheDay: Boolean = false,
    val animateLast: Boolean = false
)
