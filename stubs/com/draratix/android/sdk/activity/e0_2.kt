/*
 * Stand-in for the ad SDK's e0_2 (the SDK is not served): the coroutine that a VAST controller runs
 * once its video completed (flag: whether it played to the end). No ad runs here, so it has
 * nothing to tell.
 */
package com.draratix.android.sdk.activity

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class e0_2(
    val controller: DraraTixVastViewController,
    val flag: Boolean,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
