/*
 * Supplies a Retrofit, typed as Retrofit, whose base URL is Constants.URLS.BASE_MIDTIER2_URL.
 * NetworkModule.createRetrofit combines the client and Gson converter factory taken from the
 * injected providers.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import pch.apps.pchsweeps.utils.cons.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideRetrofitMidTier2Factory(
    val module: NetworkModule,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val gsonConverterFactoryProvider: Provider<GsonConverterFactory>
) : Provider<Retrofit> {

    /**
     * Shares its base URL with the GenericWebClient and MidTier2Auth factories; which OkHttpClient
     * it uses depends only on the provider passed in.
     */
    override fun get(): Retrofit {
        val okHttpClient = okHttpClientProvider.get()
        val gsonConverterFactory = gsonConverterFactoryProvider.get()
        val clientUrl = Constants.URLS.BASE_MIDTIER2_URL
        val retrofit = NetworkModule.createRetrofit(okHttpClient, gsonConverterFactory, clientUrl)
        Preconditions.checkNotNullFromProvides(retrofit)
        return retrofit
    }
}
