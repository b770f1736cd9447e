package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit endpoints for token and guest-user requests. Each call returns the raw Response, so a
 * non-2xx status still arrives as a success. Callers must check the code and read errorBody
 * themselves. Both calls take their headers as a map, so a missing header is simply not sent.
 */
interface AppServicesAuthAPI {

    /**
     * Requests an access token.
     *
     * @param bodyArguments     Map<String, String> request body
     * @param headers           Map<String, String> request headers
     * @return Single<Response<ResponseBody>
     */
    @POST("v1/auth/token")
    fun postAccessToken(
        @Body bodyArguments: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<ResponseBody>>

    /**
     * Requests a guest user.
     *
     * @param bodyArguments     Map<String, String> request body
     * @param headers           Map<String, String> request headers
     * @return Single<Response<ResponseBody>
     */
    @POST("v1/user/guest")
    fun postGuestUser(
        @Body bodyArguments: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<ResponseBody>>

}
