/*
 * Retrofit declarations for the rewards endpoints. The featured call needs only the Cblcode
 * header. The user details and welcome tokens calls post a string map body. Each POST has a second
 * overload that also sends a PARAM_NAME header. All calls emit the raw response, so status and
 * body handling is left to the caller.
 */
package pch.apps.pchsweeps.persistence.rewards

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface RewardsAPI {
    @GET("rewards/featured")
    fun getFeatured(@Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>

    @POST("rewards/user/details")
    fun postUserDetails(@Body body: Map<String, String>, @Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>

    /**
     * Same request as the overload above, with the extra PARAM_NAME header.
     */
    @POST("rewards/user/details")
    fun postUserDetails(@Body body: Map<String, String>, @Header("PARAM_NAME") ParamName: String, @Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>

    @POST("rewards/user/welcometokens")
    fun postUserWelcomeTokens(@Body body: Map<String, String>, @Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>

    @POST("rewards/user/welcometokens")
    fun postUserWelcomeTokens(@Body body: Map<String, String>, @Header("PARAM_NAME") ParamName: String, @Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>
}
