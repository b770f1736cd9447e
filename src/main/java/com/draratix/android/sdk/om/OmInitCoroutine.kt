/*
 * Loads the OM SDK script into OmController.omSdkJs on the IO dispatcher. It reads a copy cached
 * under the app cache directory, or else downloads the script and caches the result.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.network.NetworkResult
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File
import kotlinx.coroutines.withContext

/**
 * Loads the OmSDK js from the cache or from the url; sets null if it fails
 */
internal suspend fun OmController.initOmSdkJs() {
    omSdkJs = withContext(ioDispatcher) {
        // The cache file is named after the last URL segment: a URL ending in /js/omsdk.js gives
        // omsdk.js, and a URL with no slash is used whole.
        val baseName = omSdkUrl.substringAfterLast("/", omSdkUrl)
        val omSdk = withContext(ioDispatcher) {
            File("${context.cacheDir.absolutePath}/draratix_omsdk/${baseName}")
        }
        if (omSdk.exists()) {
            omSdk.readText()
        } else {
            fetchOmSdkJs(omSdkUrl, baseName)
        }
    }
}

private suspend fun OmController.fetchOmSdkJs(
    omSdkUrl: String,
    baseName: String
): String? {
    // Any result other than Success is logged and gives null, so nothing is written to the cache.
    return when (val result = networkController.fetch(omSdkUrl)) {
        is NetworkResult.Success -> {
            val omJs = result.data
            writeOmSdkJs(baseName, omJs)
            omJs
        }
        else -> {
            DraraTixLog.e("Error with network call to fetch OM SDK js library. ${omSdkUrl}")
            null
        }
    }
}

private suspend fun OmController.writeOmSdkJs(
    baseName: String,
    omJs: String
) {
    withContext(ioDispatcher) {
        val cacheDir = File("${context.cacheDir.absolutePath}/draratix_omsdk/")
        // Deleting the whole directory leaves at most one cached script, so a URL with a new base
        // name replaces the previous file.
        if (cacheDir.exists()) {
            DraraTixLog.d("Cleaning cache directory successful = ${cacheDir.deleteRecursively()}")
        }

        cacheDir.mkdir()
        File(cacheDir, baseName).writeText(omJs)
    }
}
