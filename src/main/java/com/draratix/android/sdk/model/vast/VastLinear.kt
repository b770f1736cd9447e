/*
 * Holds a linear creative's duration, skip offset, tracking events and video clicks. The lists are
 * read-only views of the ArrayLists passed in.
 */
package com.draratix.android.sdk.model.vast

/**
 * VAST Linear schema model
 */
class VastLinear(val duration: Long,
                 val skipOffset: Long,
                 mediaFile: VastMediaFile,
                 trackings: ArrayList<VastTracking>,
                 videoClicks: ArrayList<VastVideoClick>) {

    val trackings: List<VastTracking> = trackings

    val videoClicks: List<VastVideoClick> = videoClicks
}
