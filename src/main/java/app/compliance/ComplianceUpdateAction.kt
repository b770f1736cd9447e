package app.compliance

import io.reactivex.functions.Action

import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAOImpl

/**
 * Runs one preference write chosen by type; any type other than 0 or 1 falls through to the dark
 * mode setting.
 */
class ComplianceUpdateAction(
    @JvmField val dao: UserComplianceDAOImpl,
    @JvmField val enabled: Boolean,
    @JvmField val type: Int
) : Action {

    override fun run() {
        when (type) {
            0 -> {
                // Consent is stored inverted, so enabled true saves false.
                dao.adPersonalDataConsent.setPersonalDataConsent(!enabled)
            }
            1 -> {
                dao.appPref.setAnalyticsEnabled(enabled)
            }
            else -> dao.appPref.setDarkMode(enabled)
        }
    }
}
