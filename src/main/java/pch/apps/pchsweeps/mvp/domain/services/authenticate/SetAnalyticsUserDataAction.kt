/*
 * Sends a detailed analytics event for the signed-in user. The event is built from selected cloud
 * variables plus a fixed platform tag, and uses the OAT token and the user id from the
 * credentials.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

private class SetAnalyticsUserDataAction(
    private val sessionService: SessionServiceImpl,
    private val analyticsEnabled: Boolean
) : Function3<UserCredentials, HashMap<String, Any>, String, Unit> {

    override fun invoke(credentials: UserCredentials, cloudVariables: HashMap<String, Any>, oatToken: String) {
        var map = HashMap<String, Any>()

        // Each date is copied under its short key only when cloudVariables holds a non-null value
        // for it; a missing key adds nothing.
        cloudVariables["pchApp.firstTimeUser.UMiniRegPlus_Date"]?.apply {
            map["UMiniRegPlus_Date"] = this
        }
        cloudVariables["pchApp.firstTimeUser.UFullReg_Date"]?.apply {
            map["UFullReg_Date"] = this
        }

        map["UPlatform"] = "Android"
        sessionService.mAnalyticsManagerEngine
            .trackEventDetailed(
                false,
                oatToken,
                map,
                analyticsEnabled,
                credentials.userId
            )
    }

}
