/*
 * Retrofit declarations for the partner calls used by the new AppWallDaoImpl methods. Both send a
 * query map and a Cblcode header.
 */
package pch.apps.pchsweeps.persistence.appwall

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

internal interface PartnerAPI {

	/**
	 * For a partner "p" and a name "n", the request path is partner/p/app/n/appstoreurl/. Retrofit
	 * encodes path values by default, so a slash in a value does not add a segment.
	 */
	@GET("partner/{partnerValue}/app/{nameValue}/appstoreurl/")
	fun getAppStoreURL(@Path("partnerValue")	partner:		String,
					   @Path("nameValue")		name:			String,
					   @QueryMap					queryMap:		Map<String, String>,
					   @Header("Cblcode")		cblCode:		String
	): Single<Response<ResponseBody>>

	@GET("partner/apps/")				// Should contain a list of partner apps
	fun getApps(@QueryMap					queryMap: Map<String, String>,
				@Header("Cblcode")			cblCode: String
	): Single<Response<ResponseBody>>

}
