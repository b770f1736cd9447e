/*
 * Implements the storage helpers against the application's internal files directory, which is
 * where every name lookup happens and the bundle is saved.
 */
package pch.apps.pchsweeps.persistence.local

import android.app.Application
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref
import timber.log.Timber

class StorageDaoImpl(
        application: PCHApp,
        private val preferences: AppPref,
        private val genericWebClient: GenericWebClient) : StorageDao {

    private val application: Application = application

    /**
     * Deletes all files and subdirectoreis recursively
     */
    override fun deleteRecursively(fileOrDirectory: File) {
        // Children go first because File.delete() fails on a directory that still has entries; a
        // plain file goes straight to its own deletion.
        if (fileOrDirectory.isDirectory)
            fileOrDirectory.listFiles().forEach { child -> deleteRecursively(child) }
        Timber.d("Deleting: ${fileOrDirectory.name}")
        fileOrDirectory.delete()
    }

    /**
     * Returns false when the name exists but is a regular file.
     */
    override fun hasDirectory(fileName: String): Boolean =
            File(application.filesDir, fileName).let { it.exists() && it.isDirectory }


    override fun findFileStartingWith(sequence: String): String {
        // Returns only the bare name of the first match, in the unsorted order the file system
        // lists, or an empty string when nothing matches.
        return application.filesDir.absoluteFile.list().let { stringList ->
            stringList.firstOrNull {
                it.startsWith(sequence)
            }
        } ?: ""
    }

    override fun getFilesDirPath(): String = application.filesDir.absolutePath + '/'

    override fun saveBundleZip(input: InputStream): File? {
        // Both streams are closed by use even if copying throws, and any exception is logged and
        // becomes a null result.
        return try {
            // The file name is fixed and FileOutputStream truncates it, so each call replaces the
            // previous bundle.
            val bundle = File(application.filesDir, "bundle.zip")
            input.use {
                FileOutputStream(bundle).use { fos ->
                    val buffer = ByteArray(1024)
                    // Copies in chunks of up to 1024 bytes until read returns -1; a 2,500-byte
                    // stream could be written as 1024, 1024 and 452.
                    var len = input.read(buffer)
                    while (len != -1) {
                        fos.write(buffer, 0, len)
                        len = input.read(buffer)
                    }
                }
            }
            bundle
        } catch (e: Exception) { Timber.d(e.message); null }
    }

}
