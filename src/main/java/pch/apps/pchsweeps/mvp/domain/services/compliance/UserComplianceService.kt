/*
 * Contract for a user's compliance data. It covers consent and sell-user-data flags, pub data, an
 * identifier keyed by a timestamp, and a list of gmt strings used to decide whether a user was
 * already synced. Results are RxJava 2 Single or Completable.
 */
package pch.apps.pchsweeps.mvp.domain.services.compliance

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.PubData
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag

interface UserComplianceService {
    fun getUserTimeStamp(timeStamp: String): Single<String>
    fun setDataSharingConsent(isConsentGiven: Boolean): Completable
    fun toggleDoNotSell(isOptOut: Boolean): Completable
    fun setSellUserDataFlag(flag: SourcePointSellUserDataFlag): Completable
    fun getSellUserDataFlag(): Single<SourcePointSellUserDataFlag>
    fun savePubData(pubData: PubData): Completable
    /**
     * Exposes the concrete SingleMap operator rather than Single, which ties implementations to
     * that RxJava internal class.
     */
    fun checkIfUserIsAlreadySynced(gmt: String): SingleMap<*, Boolean>
    fun updateSellUserDataFlag(value: Boolean): Completable
    fun addGmtToComplianceList(gmt: String): Completable
    fun getSellDataFlag(): Single<Boolean>
    fun rejectAllConsent(gmt: String): Completable
    fun isDataSharingConsentGiven(): Single<Boolean>
}
