package com.draratix.android.sdk.model.vast

/**
 * VAST ViewableImpression schema model
 */
class VastViewableImpression(val type: String, val url: String) {
    /**
     * Creates a viewable impression with default values
     */
    constructor() : this("", "")

}
