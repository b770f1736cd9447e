/*
 * Base event keyed by identifier; InvalidEvent carries a parse error.
 */
package com.draratix.android.sdk.bus

internal open class Event2(
    val identifier: String
) {
    data class InvalidEvent(
        val id: String,
        val error: String
    ) : Event2(id)
}
