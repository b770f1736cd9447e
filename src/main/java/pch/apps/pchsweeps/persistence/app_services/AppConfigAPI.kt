package pch.apps.pchsweeps.persistence.app_services

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/**
 * Request for app data config
 *
 */
interface AppConfigAPI {

    /**
     * Requests the app configurations.
     *
     * @return the configurations
     */
    @GET("pchapp/config/app.json")
    fun getPCHAppConfig(): Single<Response<ResponseBody>>
}
