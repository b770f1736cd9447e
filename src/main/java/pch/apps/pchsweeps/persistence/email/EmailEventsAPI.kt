/*
 * Retrofit contract that posts an email event as a string map and returns the raw HTTP response.
 */
package pch.apps.pchsweeps.persistence.email

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailEventsAPI {

    @POST("v1/event/fire/cheetah")
    fun fireEvent(@Body request: Map<String, String>): Single<Response<ResponseBody>>

}
