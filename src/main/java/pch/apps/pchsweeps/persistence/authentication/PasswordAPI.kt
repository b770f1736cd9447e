package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.Single
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Password endpoints. Each one always sends the Cblcode header and returns the raw Response for
 * the caller to check. postAdd alone takes a HashMap, not a Map.
 */
interface PasswordAPI {

    /**
     * Adds a password to an account.
     *
     * @param bodyArguments     HashMap<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("password/add")
    fun postAdd(
        @Body bodyArguments: HashMap<String, String>,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

    /**
     * Requests help with a forgotten password.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("password/forgot")
    fun postForgot(
        @Body bodyArguments: Map<String, String>,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

    /**
     * Posts to password/mandate.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("password/mandate")
    fun postMandate(
        @Body bodyArguments: Map<String, String>,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

    /**
     * Resets the password.
     *
     * @param bodyArguments     Map<String, String> request body
     * @return Single<Response<ResponseBody>
     */
    @POST("password/reset")
    fun postReset(
        @Body bodyArguments: Map<String, String>,
        @Header("Cblcode") cblCode: String
    ): Single<Response<ResponseBody>>

}
