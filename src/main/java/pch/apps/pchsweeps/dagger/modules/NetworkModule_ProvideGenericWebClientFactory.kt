/*
 * Builds the GenericWebClient service interface: an injected OkHttpClient and Gson converter
 * factory go into NetworkModule.createRetrofit with Constants.URLS.BASE_MIDTIER2_URL, and Retrofit
 * then turns the interface into a working implementation.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.cons.Constants
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideGenericWebClientFactory(
    val module: NetworkModule,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val gsonConverterFactoryProvider: Provider<GsonConverterFactory>
) : Provider<GenericWebClient> {

    override fun get(): GenericWebClient {
        val okHttpClient = okHttpClientProvider.get()
        val gsonConverterFactory = gsonConverterFactoryProvider.get()
        val clientUrl = Constants.URLS.BASE_MIDTIER2_URL
        val retrofit = NetworkModule.createRetrofit(okHttpClient, gsonConverterFactory, clientUrl)
        // Retrofit's create returns a proxy that turns each GenericWebClient method into an HTTP
        // call against the base URL above; the Retrofit object itself is not kept.
        val obj = retrofit.create(GenericWebClient::class.java)
        Preconditions.checkNotNullFromProvides(obj)
        return obj
    }
}
