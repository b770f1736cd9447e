/*
 * Pairs the user's credentials with two optional sell-user-data flags, one a plain Boolean and one
 * a SourcePointSellUserDataFlag. Each flag is null unless it is passed in.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag

data class ComplianceSessionData(
    val sellUserDataFlag: Boolean? = null,
    val credentials: UserCredentials,
    val sellUserDataFlagSP: SourcePointSellUserDataFlag? = null
)
