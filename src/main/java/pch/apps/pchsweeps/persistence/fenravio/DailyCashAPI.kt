/*
 * Retrofit endpoint that fetches daily cash entries as a raw, unparsed response body wrapped in a
 * Single.
 */
package pch.apps.pchsweeps.persistence.fenravio

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface DailyCashAPI {

    @GET("v1/entries/dailycash")
    fun getDailyCashEntries(): Single<Response<ResponseBody>>
}
