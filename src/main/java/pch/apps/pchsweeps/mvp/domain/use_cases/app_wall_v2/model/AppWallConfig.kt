package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model

import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.AppOffer

/**
 * Wrapper for configuration and user info needed to render the app wall.
 */
data class AppWallConfig(
    val scoreboard: Scoreboard,
    val offers: List<AppOffer>?,
    val factsURL: String = "",
    val rulesURL: String = "",
    val badgeURL: String = ""
)
