package pch.apps.pchsweeps.utils

import android.content.Context
import java.io.File
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Implementation of [ResponseCache]: each body is written to a file named by its key in the
 * app's cache directory, replacing the one saved before under that key.
 */
class ResponseCacheImpl(private val context: Context) : ResponseCache {

    override fun cacheResponse(paramName: String, response: Response): Response? {
        val body = response.body ?: return response
        val contentType = body.contentType()
        val bytes = body.bytes()
        val directory = File(context.cacheDir, DIRECTORY)
        directory.mkdirs()
        File(directory, paramName).writeBytes(bytes)
        return response.newBuilder().body(bytes.toResponseBody(contentType)).build()
    }

    companion object {
        const val DIRECTORY = "responses"
    }
}
