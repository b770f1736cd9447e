/*
 * Holds the user agent ID and the user credentials, fetched together for the offer wall.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.model

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials

data class OfferWallData(

    val agentID: String,
    val userCredentials: UserCredentials
)
