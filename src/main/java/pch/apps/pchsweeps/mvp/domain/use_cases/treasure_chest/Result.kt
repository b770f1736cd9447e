/*
 * Pairs a user's permission type with a rewards level string so both can be passed as one value.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission

data class Result(
    val userTypePermission: UserTypePermission,
    val rewardsUserLevel: String
)
