/*
 * Retrofit GET call that sends a Cblcode header and emits the raw HTTP response as a Single.
 */
package pch.apps.pchsweeps.persistence.user_agent

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface DeviceAnalyzerAPI {
    @GET("deviceanalyzer/details")
    fun getDetails(@Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>
}
