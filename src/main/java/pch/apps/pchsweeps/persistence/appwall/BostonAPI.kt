/*
 * Retrofit declarations for two GET endpoints, resolved against the configured base URL. Each
 * takes its whole query from a map and returns the raw response unparsed.
 */
package pch.apps.pchsweeps.persistence.appwall

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface BostonAPI {

	@GET("getAppStoreURL")
	fun getAppStoreURL(@QueryMap queryMap: Map<String, String>): Single<Response<ResponseBody>>

	@GET("partnerApps")
	fun getPartnerApps(@QueryMap queryMap: Map<String, String>): Single<Response<ResponseBody>>

}
