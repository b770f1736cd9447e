package com.draratix.android.sdk.extensions

import java.io.BufferedReader
import java.io.InputStream

/**
 * Reads the InputStream and returns the result as a String
 * @return the String result
 */
fun InputStream.readText(): String {
    // use closes the reader and with it this stream, even when reading throws.
    return this.bufferedReader().use(BufferedReader::readText)
}
