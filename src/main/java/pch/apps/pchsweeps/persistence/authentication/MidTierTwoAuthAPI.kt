package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Two overloads for one endpoint. One adds the timestamp header and the other sends only the body.
 */
interface MidTierTwoAuthAPI {


    /**
     * Requests an access token from the mid tier auth server.
     *
     * @params bodyArguments    Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("authserver/getaccesstoken")
    fun postAuthServer(
        @Body bodyArguments: Map<String, String>,
        @Header("PARAM_NAME") clientTimestamp: String
    ): Single<Response<ResponseBody>>

    /**
     * Requests an access token from the mid tier auth server.
     *
     * @params bodyArguments    Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("authserver/getaccesstoken")
    fun postAuthServer(
        @Body bodyArguments: Map<String, String>
    ): Single<Response<ResponseBody>>

}
