/*
 * Implements UserComplianceDAO by wrapping helper objects in lazy RxJava sources.
 * ComplianceUpdateAction and ComplianceListLoader receive this instance plus a mode number, and
 * the UUID lookup goes through ComplianceLookupCallable. The two remote updates post through
 * GenericWebClient. Loader results arrive as Any and are cast in map, so a mode that yields the
 * wrong type fails the stream with ClassCastException.
 */
package pch.apps.pchsweeps.persistence.compliance

import com.google.gson.Gson

import app.compliance.ComplianceListLoader
import app.compliance.ComplianceUpdateAction
import app.compliance.GmtRecordAction
import com.applovin.exoplayer2.callbacks.m

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.PubData
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ad.AdPersonalDataConsent
import pch.apps.pchsweeps.utils.cons.Constants

import timber.log.Timber

class UserComplianceDAOImpl(
  private val genericWebClient: GenericWebClient,
  val gson: Gson,
  val appPref: AppPref,
  val adPersonalDataConsent: AdPersonalDataConsent
) :
  UserComplianceDAO {
  override fun setSellUserDataFlag(toggleState: Boolean): Completable {
    // Mode 2 here, 0 in toggleSellUserData and 1 in setDataSharingConsent select different updates
    // inside ComplianceUpdateAction.
    return Completable.fromAction(ComplianceUpdateAction(this,toggleState,2))
  }

  override fun getComplianceFlag(): Single<SourcePointSellUserDataFlag> {
    return Single.fromCallable(ComplianceListLoader(this,1)).map { it as SourcePointSellUserDataFlag }
  }

  override fun getSellUserDataFlag(): Single<Boolean> {
    return Single.fromCallable(ComplianceListLoader(this,2)).map { it as Boolean }
  }

  override fun getSourcePointSellUserDataFlag(): Single<Boolean> {
    return Single.fromCallable(ComplianceListLoader(this,0)).map { it as Boolean }
  }

  override fun getOrCreateUuid(timeStamp: String): Single<String> {
    // Mode 0 makes ComplianceLookupCallable reuse or replace the cached UUID for this timestamp,
    // and this happens at subscription time.
    return Single.fromCallable(ComplianceLookupCallable(timeStamp,0)).map { it as String }
  }

  // Last Privacy Manager UUID handed out and the timestamp it was created for
  object Cache {
    /**
     * This object is process-wide and is shared with ComplianceLookupCallable. Both fields start
     * null, so the first lookup for any timestamp creates a new UUID.
     */
    var cachedTimeStamp: String? = null
    var cachedUuid: String? = null
  }

  override fun toggleSellUserData(toggleState: Boolean): Completable {
    return Completable.fromAction(ComplianceUpdateAction(this,toggleState,0))
  }

  override fun setDataSharingConsent(checkState: Boolean): Completable {
    return Completable.fromAction(ComplianceUpdateAction(this,checkState,1))
  }

  override fun saveSourcePointFlag(flag: SourcePointSellUserDataFlag): Completable {
    return Completable.fromAction(m<Any?>(27,this,flag))
  }

  override fun getUserComplianceList(): Single<ArrayList<String>> {
    // The cast is unchecked, so a wrong element type only shows up later, where the items are
    // used.
    @Suppress("UNCHECKED_CAST")
    return Single.fromCallable(ComplianceListLoader(this,3)).map { it as ArrayList<String> }
  }

  override fun addGmtToComplianceList(gmt: String): Completable {
    // The current list is loaded first and then passed with gmt to GmtRecordAction, which runs
    // only after a successful load.
    return getUserComplianceList()
      .flatMapCompletable { gmtList ->
        Completable.fromAction(
          GmtRecordAction(gmtList,gmt,this)
        )
      }
  }

  override fun rejectAllConsent(gmt: String): Completable {
    val headers = HashMap<String, String>()
    headers["authId"] = gmt
    // ACCOUNT_ID is sent literally in the path, and the gmt value travels as the authId header.
    val url = Constants.URLS.DEFAULT + "ccpa/ccpa/consent/ACCOUNT_ID/reject-all"

    return genericWebClient.post(url, headers)
      .map { response ->
        if (response.isSuccessful) {
          Timber.d("Updated sourcePoint DNS flag with Acme data")
        } else {
          // A missing error body is logged as an empty string, and HTTP failures are logged while
          // the Completable still completes.
          val error = response.errorBody()?.bytes()?.toString(Charsets.UTF_8) ?: ""
          Timber.e("There was an error while updating sourcePoint with Acme DNS data, error: $error")
        }
        Unit
      }
      .ignoreElement()
  }

  override fun updateSellUseDataStatus(pubData: PubData): Completable {
    val headers = HashMap<String, String>()
    val key = Constants.Encryption.COMPLIANCE_API_ACCESS_KEY

    headers["Api-Client-AccessKey"] = key

    // The response is mapped to Unit and dropped by ignoreElement, so callers see only transport
    // errors, not HTTP failures.
    return genericWebClient.post(Constants.URLS.BASE_COMPLIANCE_URL, pubData, headers)
      .map { response ->
        if (response.isSuccessful) {
          Timber.d("Notified Acme Compliance API of DNS(sell user data) update successfully!")
        } else {
          val error = response.errorBody()?.bytes()?.toString(Charsets.UTF_8) ?: ""
          Timber.e(" Acme Compliance API returning an error while updating the DNS(sell user data), error: $error")
        }
        Unit
      }
      .ignoreElement()
  }
}
