/*
 * Holds the event controller and coroutine scope that tracking code shares.
 */
package com.draratix.android.sdk.tracking

import com.draratix.android.sdk.analytics.EventController
import kotlinx.coroutines.CoroutineScope

internal class TrackingContext(
    val eventController: EventController,
    val coroutineScope: CoroutineScope
)
