/*
 * Stand-in for the ad SDK's b0_2 (the SDK is not served): the coroutine that submits the answers of
 * the required-information form (field name to value) once every field is filled in. No ad runs
 * here, so it has nobody to tell.
 */
package com.draratix.android.sdk.activity

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class b0_2(
    val answers: Map<String, String>,
    val scope: CoroutineScope,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
