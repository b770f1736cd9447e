/*
 * Retrofit endpoint that posts a string map to the token bank balance path with a Cblcode header.
 * It returns the raw response for the caller to interpret.
 */
package pch.apps.pchsweeps.persistence.token_bank

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TokenBankAPI {
	@POST("tokenbank/balance")
	fun postBalance(@Body body: Map<String, String>,
	                @Header("Cblcode") cbl: String): Single<Response<ResponseBody>>
}
