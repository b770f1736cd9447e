/*
 * Implements the compliance contract by forwarding each call to UserComplianceDAO. Threading,
 * caching and failure behaviour therefore all come from the DAO. Only the sync check adds logic of
 * its own.
 */
package pch.apps.pchsweeps.mvp.domain.services.compliance

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.PubData
import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAO
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag

class UserComplianceServiceImpl(
    private val userComplianceDAO: UserComplianceDAO
) : UserComplianceService {

    /**
     * Emits whatever getOrCreateUuid yields for the given timestamp, not the timestamp itself.
     */
    override fun getUserTimeStamp(timeStamp: String) = userComplianceDAO.getOrCreateUuid(timeStamp)

    override fun setDataSharingConsent(isConsentGiven: Boolean) =
        userComplianceDAO.setDataSharingConsent(isConsentGiven)

    override fun toggleDoNotSell(isOptOut: Boolean): Completable =
        userComplianceDAO.toggleSellUserData(isOptOut)

    override fun setSellUserDataFlag(flag: SourcePointSellUserDataFlag) = userComplianceDAO.saveSourcePointFlag(flag)

    override fun getSellUserDataFlag(): Single<SourcePointSellUserDataFlag> = userComplianceDAO.getComplianceFlag()

    override fun savePubData(pubData: PubData) = userComplianceDAO.updateSellUseDataStatus(pubData)

    /**
     * Emits true when the DAO's compliance list contains gmt by equality. For example, the list
     * [a, b] with gmt b gives true, and an empty list gives false. An error from the list Single
     * passes through unmapped.
     */
    override fun checkIfUserIsAlreadySynced(gmt: String): SingleMap<*, Boolean> {
        return SingleMap(userComplianceDAO.getUserComplianceList()) { list ->
            list.contains(gmt)
        }
    }

    override fun updateSellUserDataFlag(value: Boolean): Completable {
        return userComplianceDAO.setSellUserDataFlag(value)
    }

    override fun addGmtToComplianceList(gmt: String): Completable {
        return userComplianceDAO.addGmtToComplianceList(gmt)
    }

    override fun getSellDataFlag(): Single<Boolean> {
        return userComplianceDAO.getSellUserDataFlag()
    }

    override fun rejectAllConsent(gmt: String): Completable {
        return userComplianceDAO.rejectAllConsent(gmt)
    }

    override fun isDataSharingConsentGiven(): Single<Boolean> {
        // Reads getSourcePointSellUserDataFlag, which is a different DAO call from the
        // getSellUserDataFlag behind getSellDataFlag.
        return userComplianceDAO.getSourcePointSellUserDataFlag()
    }
}
