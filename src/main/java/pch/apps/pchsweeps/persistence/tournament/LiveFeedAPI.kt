/*
 * Retrofit GET for the live feed that puts the entry count into the URL path and the location code
 * into a Cblcode header.
 */
package pch.apps.pchsweeps.persistence.tournament

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface LiveFeedAPI {
	@GET("livefeed/{entries}")
	fun get(
		@Path("entries") entries: Int,
		@Header("Cblcode") cbl: String): Single<Response<ResponseBody>>

}
