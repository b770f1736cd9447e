package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Both overloads hit the same path and always send Cblcode. One sends a single timestamp header,
 * the other a caller-built header map.
 */
interface LoginAPI {


    /**
     * Posts a login request.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("auth/login")
    fun postLogin(
        @Body bodyArguments: Map<String, String>,
        @Header("PARAM_NAME") clientTimestamp: String,
        @Header("Cblcode") cblCode: String

    ): Single<Response<ResponseBody>>

    /**
     * Posts a login request.
     *
     * @param bodyArguments     Map<String, String> request body
     * @param headers           Map<String, String> request headers
     * @return Single<Response<ResponseBody>
     */
    @POST("auth/login")
    fun postLogin(
        @Body bodyArguments: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

}
