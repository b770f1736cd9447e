package pch.apps.pchsweeps.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Extracts the zip at [zipFilePath] into [destinationDirectory], keeping the folders of its
 * entries.
 */
class DecompressFile(private val zipFilePath: String, private val destinationDirectory: String) {

    /**
     * True when every entry was written; false when the zip cannot be read, a file cannot be
     * written, or an entry would land outside the destination directory.
     */
    fun unzip(): Boolean {
        val destination = File(destinationDirectory).canonicalFile
        return try {
            ZipInputStream(FileInputStream(zipFilePath)).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val target = File(destination, entry.name).canonicalFile
                    if (target != destination && !target.path.startsWith(destination.path + File.separator)) {
                        return false
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        FileOutputStream(target).use { zip.copyTo(it) }
                    }
                    zip.closeEntry()
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }
}
