/*
 * Supplies the Retrofit instance for the app-services assets base URL, combining the injected
 * OkHttpClient and Gson converter through NetworkModule.createRetrofit.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions

import javax.inject.Provider

import okhttp3.OkHttpClient

import pch.apps.pchsweeps.utils.cons.Constants

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideAppServicesAssetsFactory (
        val networkModule: NetworkModule,
        val okHttpClientProvider: Provider<OkHttpClient>,
        val gsonConverterFactoryProvider: Provider<GsonConverterFactory>) : Provider<Retrofit> {

    override fun get(): Retrofit {
        val client = okHttpClientProvider.get()
        val factory = gsonConverterFactoryProvider.get()
        val retrofit = NetworkModule.createRetrofit(client, factory, Constants.URLS.BASE_APPSERVICES_ASSETS_URL)
        // Throws NullPointerException on a null result, so a null Retrofit is never handed out; a
        // new Retrofit is built on every get().
        Preconditions.checkNotNullFromProvides(retrofit)
        return retrofit
    }
}
