/*
 * Classifies a member against a list of forbidden experience codes, and list membership is checked
 * first: a listed "PCHNXP" is FORBIDDEN even when pendingCheck is true. An unlisted "PCHNXP" with
 * pendingCheck gives PENDING_CHECK, and anything else gives VERIFIED.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionServiceImpl.ForbiddenUsers
import pch.apps.pchsweeps.mvp.model.authentication.MemberDetailResponse

internal class CheckIfUserIsBlockedLambda(
    private val response: MemberDetailResponse,
    private val pendingCheck: Boolean
) : (List<String>) -> ForbiddenUsers {
    override fun invoke(test: List<String>): ForbiddenUsers {
        return when {
            test.contains(response.onlineExperienceCode)  -> ForbiddenUsers.FORBIDDEN
            (response.onlineExperienceCode == "PCHNXP")
                && (pendingCheck) -> ForbiddenUsers.PENDING_CHECK
            else -> ForbiddenUsers.VERIFIED
        }
    }
}
