/*
 * Retrofit declarations for the same v1/appwall/download resource, read by GET and written by PUT.
 * Neither declares parameters or a body, and both return the raw response.
 */
package pch.apps.pchsweeps.persistence.appwall

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

internal interface NewAppWallAPI {

	@GET("v1/appwall/download")
	fun getStats(): Single<Response<ResponseBody>>

	@Headers("Content-Type: application/json")
	@PUT("v1/appwall/download")
	fun putAwardEntries(): Single<Response<ResponseBody>>

}
