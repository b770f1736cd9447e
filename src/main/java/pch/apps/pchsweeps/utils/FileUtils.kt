/*
 * Downloads a URL to a local file path on a worker thread, streaming the HTTP body to disk in 4 KB
 * chunks. A non-200 response or any exception starts a recursive retry with the counter raised by
 * one. Once the counter has reached MAX_DOWNLOAD_RETRY_LIMIT, a SaveFileException is thrown
 * instead. Each attempt closes its own streams and connection in its finally block.
 */
package pch.apps.pchsweeps.utils

import androidx.annotation.WorkerThread
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import pch.apps.pchsweeps.utils.exception.SaveFileException
import timber.log.Timber

object FileUtils {

    /**
     * When callers start the counter at 0, a download gets attempts 0 through 3, four in all,
     * before the exception.
     */
    private const val MAX_DOWNLOAD_RETRY_LIMIT = 3
    // work in background thread only
    @WorkerThread
    fun downloadFile(retryCounter: Int, url: String, destinationFilePath: String) {
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        var connection: HttpURLConnection? = null

        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Timber.e("File Downloading failed because of connection problems: \nResponse code: %s\n Response message: %s",
                        connection.responseCode, connection.responseMessage)
                if (retryCounter >= MAX_DOWNLOAD_RETRY_LIMIT) {
                    throw SaveFileException()
                } else {
                    downloadFile(retryCounter + 1, url, destinationFilePath)
                    // The nested call has already done the work, so streaming is skipped; the
                    // finally block still disconnects this attempt's connection.
                    return
                }
            }

            inputStream = connection.inputStream
            // Creates any missing parent directories. FileOutputStream then overwrites an existing
            // file at the path.
            File(destinationFilePath).parentFile.mkdirs()
            fileOutputStream = FileOutputStream(destinationFilePath)

            val buffer = ByteArray(1024 * 4)
            var bytesRead = inputStream!!.read(buffer)
            while (bytesRead != -1) {
                fileOutputStream.write(buffer, 0, bytesRead)
                bytesRead = inputStream.read(buffer)
            }

        } catch (e: Exception) {
            Timber.e(e, "File Downloading failed. File: %s", url)
            // A SaveFileException thrown inside the try block is caught here too. Since the
            // counter has not changed, a new one is thrown.
            if (retryCounter >= MAX_DOWNLOAD_RETRY_LIMIT) {
                throw SaveFileException()
            } else {
                downloadFile(retryCounter + 1, url, destinationFilePath)
            }
        } finally {
            try {
                fileOutputStream?.close()
                inputStream?.close()
            } catch (ignored: IOException) {
            }

            connection?.disconnect()
        }
        Timber.d("File Downloading finished successfully. File: %s", url)
    }
}
