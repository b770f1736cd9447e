package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Registration endpoints. Most paths have an overload that adds the timestamp header and one that
 * doesn't. Every call sends Cblcode.
 */
interface RegistrationAPI {
    /**
     * Updates a mini registration.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @PATCH("registration/mini")
    fun patchMini(
        @Body bodyArguments: Map<String, String>,
        @Header("PARAM_NAME") clientTimestamp: String,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>


    /**
     * Updates a mini registration.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @PATCH("registration/mini")
    fun patchMini(
        @Body bodyArguments: Map<String, String>,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

    /**
     * Posts registration details.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("registration/details")
    fun postDetails(
        @Body bodyArguments: Map<String, String>,
        @Header("PARAM_NAME") clientTimestamp: String,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

    /**
     * Posts registration details.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("registration/details")
    fun postDetails(
        @Body bodyArguments: Map<String, String>,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

    /**
     * Posts a mini registration.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("registration/mini")
    fun postMini(
        @Body bodyArguments: Map<String, String>,
        @Header("PARAM_NAME") clientTimestamp: String,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

    /**
     * Posts a mini registration.
     *
     * @param bodyArguments     Map<String, String> request body
     * @param headers           Map<String, String> request headers
     * @return Single<Response<ResponseBody>
     */
    @POST("registration/mini")
    fun postMini(
        @Body bodyArguments: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

    /**
     * Posts a mini registration.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("registration/mini")
    fun postMini(
        @Body bodyArguments: Map<String, String>,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

    /**
     * Same path and body as the overload below, plus the timestamp header.
     */
    @PUT("registration/updatemember")
    fun putUpdateMember(
        @Body bodyArguments: Map<String, String>,
        @Header("PARAM_NAME") clientTimestamp: String,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

    /**
     * Submits updated information for the member.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @PUT("registration/updatemember")
    fun putUpdateMember(
        @Body bodyArguments: Map<String, String>,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

}
