/*
 * Assembles a UserSessionData from eight inputs in a single pass. Most values are copied straight
 * across, and only the personal name and gender fields are derived from UserData. Nothing is
 * cached or shared, so each call builds a new record.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.UserSessionData
import pch.apps.pchsweeps.persistence.authentication.UserData
import pch.apps.pchsweeps.persistence.user_details.model.UserSource

/**
 * Flattens credentials, profile, permission, source and segments into one session record. The
 * permission's actionDesc becomes regLevel.
 */
internal object UserSessionDataBuilder : (
    UserCredentials,
    UserData,
    String,
    String,
    UserTypePermission,
    Boolean,
    UserSource,
    List<String>
) -> UserSessionData {
    /**
     * Parameters are positional, and subscriptions and oat are both String, so a caller that swaps
     * them still compiles and stores each value under the other's field.
     */
    override fun invoke(
        credentials: UserCredentials,
        personalData: UserData,
        subscriptions: String,
        oat: String,
        permission: UserTypePermission,
        sellUserData: Boolean,
        userSource: UserSource,
        segments: List<String>
    ): UserSessionData {
        // take(1) gives an empty lastNameInitial for an empty last name instead of throwing.
        // fullName always inserts one space, so empty parts leave it dangling. Any non-empty title
        // other than "Mr." (ignoring case), such as "Ms.", "Dr." or "Mr", yields "Female".
        return UserSessionData(
            gmt = credentials.gmt,
            oat = oat,
            subscriptions = subscriptions,
            regLevel = permission.actionDesc,
            sellUserData = sellUserData,
            originalMediaSource = userSource.originalSource,
            originalCampaign = userSource.originalCampaign,
            personalUserData = PersonalUserSessionProperties(
                city = personalData.getCity(),
                state = personalData.getState(),
                firstName = personalData.getFirstName(),
                lastNameInitial = personalData.getLastName().take(1),
                fullName = "${personalData.getFirstName()} ${personalData.getLastName()}",
                age = personalData.getAge(),
                birthDay = personalData.getBirthday(),
                birthMonth = personalData.getBirthMonth(),
                // An empty title gives no gender; "Mr." (any case) means male
                gender = if(personalData.getTitle().isEmpty()) "Unknown" else if(personalData.getTitle().equals("Mr.", true)) "Male" else "Female"
            ),
            segments = segments
        )
    }
}
