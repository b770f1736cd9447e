/*
 * Declares compliance storage and reporting operations as RxJava types. Reads return Single values
 * for the sell-user-data flags, the Privacy Manager UUID and the stored compliance list. Writes
 * and the two network calls return Completable, so no work runs until a caller subscribes.
 */
package pch.apps.pchsweeps.persistence.compliance

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.PubData
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag

interface UserComplianceDAO {
    fun setSellUserDataFlag(toggleState: Boolean): Completable
    fun getComplianceFlag(): Single<SourcePointSellUserDataFlag>
    fun getSellUserDataFlag(): Single<Boolean>
    fun getSourcePointSellUserDataFlag(): Single<Boolean>
    fun getOrCreateUuid(timeStamp: String): Single<String>
    fun toggleSellUserData(toggleState: Boolean): Completable
    fun setDataSharingConsent(checkState: Boolean): Completable
    fun saveSourcePointFlag(flag: SourcePointSellUserDataFlag): Completable
    fun getUserComplianceList(): Single<ArrayList<String>>
    fun addGmtToComplianceList(gmt: String): Completable
    fun rejectAllConsent(gmt: String): Completable
    fun updateSellUseDataStatus(pubData: PubData): Completable
}
