/*
 * Retrofit endpoint that sends a GET to v1/user/status and emits the raw HTTP response as an
 * RxJava Single.
 */
package pch.apps.pchsweeps.persistence.user_status

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface UserStatusAPI {
    @GET("v1/user/status")
    fun getUserStatus(): Single<Response<ResponseBody>>
}
