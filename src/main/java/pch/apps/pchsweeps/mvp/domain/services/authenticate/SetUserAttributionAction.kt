/*
 * Reports the signed-in user's first name, GMT value and a fixed Signed_In status to the analytics
 * engine as event properties, together with the OAT token.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

private class SetUserAttributionAction(
    private val sessionService: SessionServiceImpl
) : Function3<String, String, String, Unit> {

    override fun invoke(userGmt: String, oatToken: String, userFirstName: String) {
        val map = HashMap<String, Any>()

        map["UFirstName"] = userFirstName
        map["UGMT"] = userGmt
        map["USessionStatus"] = "Signed_In"

        sessionService.mAnalyticsManagerEngine
            .trackEventWithProperties(
                false,
                oatToken,
                map
            )
    }
}
