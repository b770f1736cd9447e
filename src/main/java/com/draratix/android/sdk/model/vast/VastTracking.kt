package com.draratix.android.sdk.model.vast

/**
 * VAST Tracking schema model
 */
class VastTracking(val url: String, val event: String, val offset: Long) {
    /**
     * Creates a tracking with default values
     */
    constructor() : this("", "", 0)
}
