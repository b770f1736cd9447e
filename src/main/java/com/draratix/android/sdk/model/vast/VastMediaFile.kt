package com.draratix.android.sdk.model.vast

/**
 * VAST MediaFile schema model
 */
class VastMediaFile(url: String, type: String) {
    /**
     * Creates a media file with default values
     */
    constructor() : this("", "")
}
