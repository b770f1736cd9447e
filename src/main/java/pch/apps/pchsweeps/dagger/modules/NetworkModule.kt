/*
 * Holds the shared OkHttp and Retrofit setup used by the client and Retrofit factories. A client
 * factory gets a builder from createOkHttpClientBuilder, adds its own parts, and calls
 * applyInterceptors before build(). The finished client then goes to createRetrofit together with
 * a converter and a base URL.
 */
package pch.apps.pchsweeps.dagger.modules

import android.os.Build

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import app.network.interceptors.RequestHeaderInterceptor
import app.network.interceptors.ResponseCacheInterceptor

import okhttp3.OkHttpClient

import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.OkHttpClientTLS
import pch.apps.pchsweeps.utils.ResponseCache
import pch.apps.pchsweeps.utils.cons.Constants

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    /**
     * The header interceptor is always added, and the response-cache interceptor only when
     * isRated() is true at build time; a client that is already built keeps its interceptors if
     * that preference changes later. OkHttp runs interceptors in the order they were added, so the
     * header interceptor comes before the cache interceptor.
     */
    fun applyInterceptors(appPref: AppPref, responseCache: ResponseCache, client: OkHttpClient.Builder) {
        client.addInterceptor(RequestHeaderInterceptor(appPref, this))
        if (appPref.isRated()) client.addInterceptor(ResponseCacheInterceptor(responseCache))
    }

    companion object {

        /**
         * A case-sensitive prefix test against three bases: a URL that continues past DEFAULT plus
         * "ccpa/ccpa/consent/" passes, but one under DEFAULT alone does not.
         */
        @JvmStatic
        fun isAllowedUrl(url: String): Boolean {
            return url.startsWith(Constants.URLS.BASE_LIQUID_URL)
                    || url.startsWith(Constants.URLS.BASE_COMPLIANCE_URL)
                    || url.startsWith(Constants.URLS.DEFAULT + "ccpa/ccpa/consent/")
        }

        /**
         * Retrofit rejects a base URL without a trailing slash; the RxJava2 adapter lets service
         * methods return RxJava 2 types.
         */
        @JvmStatic
        fun createRetrofit(client: OkHttpClient,
                           factory: GsonConverterFactory,
                           baseUrl: String): Retrofit =
                Retrofit.Builder()
                        .addConverterFactory(factory)
                        .baseUrl(baseUrl)
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()

        @JvmStatic
        fun createOkHttpClientBuilder() =
                OkHttpClient.Builder().also {
                    // VERSION_CODES.M is API 23, so devices on API 23 or lower pass the builder to
                    // enableTls12, while devices on API 24 and up skip that step.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        OkHttpClientTLS.enableTls12(it)
                    }
                }
    }
}
