/*
 * Declares the Retrofit GET for promo lookups against a caller-supplied URL. Retrofit leaves out
 * any query parameter whose value is null, and the raw response is returned for the caller to
 * parse.
 */
package pch.apps.pchsweeps.persistence.promo

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PromoWS {

    @GET
    fun checkPromo(@Url url: String,
                   @Query("promo-key") promoKey: String,
                   @Query("gmt") gmt: String?,
                   @Query("e") gmt2: String?,
                   @Query("deeplink") surveyId: String?,
                   @Query("businessUnitId") businessUnitId: Int,
                   @Query("tp") tryPrelogin: String?
    ): Single<Response<ResponseBody>>
}
