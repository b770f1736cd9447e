/*
 * Retrofit interface for chest endpoints: a GET reads a named chest's status and a PATCH opens a
 * chest, each emitting the raw HTTP response once.
 */
package pch.apps.pchsweeps.persistence.treasure_chest

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import java.util.HashMap

interface TreasureChestAPI {
    @GET("v1/chest/status/{chestName}")
    fun getChestStatus(@Path("chestName") chestName: String): Single<Response<ResponseBody>>

    @PATCH("v1/chest/open")
    fun patchOpenChest(@Body body: HashMap<String, String>): Single<Response<ResponseBody>>
}
