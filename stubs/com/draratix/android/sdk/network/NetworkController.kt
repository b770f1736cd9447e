/*
 * Stand-in for the ad SDK's NetworkController (its package holds no such file): fetches a URL's
 * body (the Open Measurement script, OmInitCoroutine) with a plain GET on the IO dispatcher; a 2xx
 * response is a Success, anything else or an I/O error a Failure.
 */
package com.draratix.android.sdk.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkController {
    suspend fun fetch(url: String): NetworkResult = withContext(Dispatchers.IO) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                val code = connection.responseCode
                if (code in 200..299) {
                    NetworkResult.Success(connection.inputStream.bufferedReader().use { it.readText() }, code)
                } else {
                    NetworkResult.Failure("HTTP $code", code)
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            NetworkResult.Failure(e.localizedMessage ?: e.toString(), 0)
        }
    }
}
