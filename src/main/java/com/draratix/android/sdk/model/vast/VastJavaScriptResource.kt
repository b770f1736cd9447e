package com.draratix.android.sdk.model.vast

/**
 * VAST JavaScript Resource model
 */
class VastJavaScriptResource(val url: String,
                             val apiFramework: String,
                             val browserOptional: Boolean) {
    /**
     * Creates a resource with default values
     */
    constructor() : this("", "", false) {

    }

}
