package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.UserSessionData
import pch.apps.pchsweeps.persistence.authentication.UserData
import pch.apps.pchsweeps.persistence.user_details.model.UserSource

/**
 * Flattens credentials, profile, permission, source and favourites into one session record. The
 * subscriptions string becomes authorizationToken, and the permission's actionDesc becomes
 * authLevel.
 */
internal object UserSessionDataBuilder : (
    UserCredentials,
    UserData,
    String,
    String,
    UserTypePermission,
    UserSource,
    List<TypedPromotion>
) -> UserSessionData {
    override fun invoke(
        credentials: UserCredentials,
        personalData: UserData,
        subscriptions: String,
        oat: String,
        permission: UserTypePermission,
        userSource: UserSource,
        favoritePromos: List<TypedPromotion>
    ): UserSessionData {
        return UserSessionData(
            gmt = credentials.gmt,
            oat = oat,
            authorizationToken = subscriptions,
            authLevel = permission.actionDesc,
            isSubscribed = personalData.isSubscribed,
            originalSource = userSource.originalSource,
            originalCampaign = userSource.originalCampaign,
            personalData = PersonalUserSessionProperties(
                city = personalData.city,
                state = personalData.state,
                firstName = personalData.address,
                lastName = personalData.lastName,
                displayName = "@${personalData.address}  ${personalData.lastName}",
                dobMonth = personalData.birthMonth,
                dobYear = personalData.birthYear,
                dobDay = personalData.birthday,
                // An empty title gives no gender; "Mr." (any case) means male
                gender = if(personalData.title.isEmpty()) "Unknown" else if(personalData.title.equals("Mr.", true)) "Male" else "Female"
            ),
            favoritePromos = favoritePromos
        )
    }
}
