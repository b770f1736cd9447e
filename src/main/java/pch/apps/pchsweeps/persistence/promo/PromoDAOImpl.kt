/*
 * Implements PromoDAO on top of PromoWS, Gson and AppPref. Both network lookups pass their
 * response through processPromoResponse, which turns a non-200 status or an unparsable body into
 * RxCheckPromoFailedException. The cachedPromo slot holds one response under a
 * "promoKey-sessionKey" key, and consumeCachedPromo hands it out only for a matching promo key and
 * then clears it. Optional data is stored in AppPref as JSON.
 */
package pch.apps.pchsweeps.persistence.promo

import com.google.gson.Gson
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import pch.apps.pchsweeps.persistence.cache.GmtData
import pch.apps.pchsweeps.persistence.promo.exception.RxCheckPromoFailedException
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.cons.Constants.URLS
import retrofit2.Response

class PromoDAOImpl(private val promoWS: PromoWS, val gson: Gson, val appPref: AppPref) : PromoDAO {

    object Tags {
        val className = PromoDAOImpl::class.java.simpleName
        val responseClassName = CheckPromoResponse::class.java.simpleName
    }

    /**
     * Holds at most one promo, and each cachePromo call replaces it. The gmt field of GmtData
     * carries the lookup key here.
     */
    var cachedPromo: GmtData<CheckPromoResponse>? = null

    override fun saveOptionalData(promoOptionalData: PromoOptionalData?) =
        CompletableFromCallable {
                // No promo data is stored as none, not as the text "null" (which reads back as a null object).
                appPref.setPromoOptionalData(promoOptionalData?.let { gson.toJson(it) })
                // The callable needs a value to return, and CompletableFromCallable discards it.
                true
            }


    override fun getOptionalData() = SingleFromCallable<PromoOptionalData> {
            val json = appPref.getPromoOptionalData()
            // When nothing is stored, Gson gives back null, so the default PromoOptionalData is
            // returned instead.
            gson.fromJson<PromoOptionalData>(json, PromoOptionalData::class.java) ?: PromoOptionalData("", "-1", "")

        }

    // 53 is the business unit id sent with every promo request
    override fun getPromo(promoKey: String, gmt: String?, surveyId: String?, tryPreLoginId: String?): SingleMap<Response<ResponseBody>, CheckPromoResponse> =
        SingleMap(promoWS.checkPromo(URLS.baseUrl + "check-promo", promoKey, gmt, gmt, surveyId,
            53, tryPreLoginId)) {
                // The gmt value is sent twice, as the "gmt" and the "e" query parameters.
                processPromoResponse(it)
            }


    /**
     * The guest lookup calls promo-details and sends no gmt, e or deeplink parameters.
     */
    override fun getPromoForGuest(promoKey: String, tryPreLoginId: String?): SingleMap<Response<ResponseBody>, CheckPromoResponse> =
        SingleMap(promoWS.checkPromo(URLS.baseUrl + "promo-details", promoKey, null, null,
            null, 53, tryPreLoginId)) {
                processPromoResponse(it)
            }

    private fun processPromoResponse(response: Response<ResponseBody>): CheckPromoResponse {
        // Any status other than 200, even another 2xx, fails here before the body is read.
        if (response.code() != 200) throw RxCheckPromoFailedException()
        return try {
            // A missing body throws inside the try, so it is reported the same way as a parse
            // error. Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val jsonResponse = String(response.body()!!.bytes())
            gson.fromJson<CheckPromoResponse>(jsonResponse, CheckPromoResponse::class.java)
        } catch (ex: Exception) {
            val message = "${Tags.className}: Error parsing getPromo response to ${Tags.responseClassName}"
            ServiceUtils.handleError(appPref, message, ex)
            // The cause is wrapped so that callers only ever see RxCheckPromoFailedException.
            throw RxCheckPromoFailedException(ex)
        }
    }

    override fun cachePromo(sessionKey: String?, promoKey: String, checkPromoResponse: CheckPromoResponse): CompletableFromAction {
        return CompletableFromAction {
            // The key is set on the response before caching; the cached promo's reader hands it on.
            checkPromoResponse.updatePromoKey(promoKey)
            // For example, promoKey "A1" with sessionKey "s9" gives "A1-s9", and a null sessionKey
            // gives "A1-null".
            cachedPromo = GmtData("$promoKey-$sessionKey", checkPromoResponse)
        }
    }

    override fun consumeCachedPromo(promoKey: String?): SingleMap<CheckPromoResponse, CheckPromoResponse> {
        return SingleMap(SingleFromCallable<CheckPromoResponse> {
            // The match is on the promo key prefix only. With "A1-s9" cached,
            // consumeCachedPromo("A1") returns the promo, while "A2" fails with
            // RxCheckPromoFailedException.
            cachedPromo?.takeIf { it.gmt.startsWith("$promoKey-") }?.data
                ?: throw RxCheckPromoFailedException()
        }) {
            // The slot is cleared only after a successful match, so a cached promo can be consumed
            // once.
            cachedPromo = null
            it
        }
    }

}
