package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import pch.apps.pchsweeps.utils.ResponseCache
import java.io.IOException

/**
 * Intercepts the request with the [ResponseCache] if a specified parameter is found in the request
 * header.
 */


class ResponseCacheInterceptor(private val responseCache: ResponseCache) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()


        //********************** Start cache
        val paramName = request.header("PARAM_NAME")

        // Only requests carrying the PARAM_NAME header are cached; its value is the cache key.
        return if (paramName != null) {
            // allow cache

            val response = chain.proceed(request.newBuilder()
                .removeHeader("PARAM_NAME")
                .build())

            // Only 200 responses are cached; other codes are returned as received, and a null from
            // cacheResponse throws here.
            if (response.code == 200) {

                // All good save response.
                return responseCache.cacheResponse(paramName, response)!!
            }
            response

            //*************** End Cache
        } else {
            chain.proceed(request)
        }


    }

}
