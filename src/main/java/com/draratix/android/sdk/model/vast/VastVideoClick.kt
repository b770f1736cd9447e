package com.draratix.android.sdk.model.vast

/**
 * VAST VideoClick schema model
 */
class VastVideoClick(val type: String, val url: String) {
    /**
     * Creates a video click with default values
     */
    constructor() : this("", "")

}
