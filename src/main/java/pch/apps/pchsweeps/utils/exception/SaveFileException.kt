/*
 * Unchecked exception with a fixed message reporting a file that couldn't be downloaded.
 */
package pch.apps.pchsweeps.utils.exception

class SaveFileException : RuntimeException("File: \$s  couldn't be downloaded.")
