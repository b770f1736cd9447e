package pch.apps.pchsweeps.utils

import okhttp3.Response

/**
 * Keeps the server responses that ResponseCacheInterceptor lets through, under the key that the
 * request names in its PARAM_NAME header.
 */
interface ResponseCache {

    /**
     * Stores the response's body under [paramName] and returns a response that can still be read,
     * since storing consumes the original body.
     */
    fun cacheResponse(paramName: String, response: Response): Response?
}
