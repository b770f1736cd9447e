/*
 * Declares file helpers for the app's files directory: name lookups, recursive deletion and saving
 * a bundle zip from a stream.
 */
package pch.apps.pchsweeps.persistence.local

import java.io.File
import java.io.InputStream

interface StorageDao {

    fun deleteRecursively(fileOrDirectory: File)

    fun hasDirectory(fileName: String): Boolean

    fun findFileStartingWith(sequence: String): String

    fun getFilesDirPath(): String

    fun saveBundleZip(input: InputStream): File?
}
