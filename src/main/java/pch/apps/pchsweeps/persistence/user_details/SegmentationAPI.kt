/*
 * Declares Retrofit calls that POST a string map as the JSON body to segmentation/details and
 * return the raw response in a Single. The two overloads differ only in the extra PARAM_NAME
 * header.
 */
package pch.apps.pchsweeps.persistence.user_details

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SegmentationAPI
{
    @POST("segmentation/details")
    fun postDetails(@Body body: Map<String, String>,
                    @Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>

    @POST("segmentation/details")
    fun postDetails(@Body body: Map<String, String>,
                    @Header("PARAM_NAME") paramName: String,
                    @Header("Cblcode") cblCode: String): Single<Response<ResponseBody>>
}
