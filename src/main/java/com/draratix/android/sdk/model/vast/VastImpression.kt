package com.draratix.android.sdk.model.vast

/**
 * VAST Impression schema model
 */
class VastImpression(val url: String) {

}
