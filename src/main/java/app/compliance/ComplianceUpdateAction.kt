package app.compliance

import io.reactivex.functions.Action

import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAOImpl
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag

/**
 * Runs one preference write chosen by type; any type other than 0 or 1 falls through to the
 * sell-user-data flag.
 */
class ComplianceUpdateAction(
    @JvmField val dao: UserComplianceDAOImpl,
    @JvmField val enabled: Boolean,
    @JvmField val type: Int
) : Action {

    override fun run() {
        when (type) {
            0 -> {
                // The opt-out is stored as the do-not-sell flag.
                dao.adPersonalDataConsent.setDoNotSell(enabled)
            }
            1 -> {
                dao.appPref.setSellUserDataFlagSourcePoint(
                    (if (enabled) SourcePointSellUserDataFlag.SELL_USER_DATA else SourcePointSellUserDataFlag.DO_NOT_SELL_USER_DATA).intCode)
            }
            else -> dao.appPref.setSendUserDataToAdvertisers(enabled)
        }
    }
}
