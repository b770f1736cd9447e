package com.draratix.android.sdk.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import com.draratix.android.sdk.core.js.JsEngine

internal class JsEventBus<T : Event2>(
    private val script : String,
    val factoryMethod: (String, String) -> Event2,
    jsEngine: JsEngine,
    private val scope : CoroutineScope,
) : CoroutineScope by scope {

    /**
     * The script runs once, on first access, not when the bus is built.
     */
    private val lazyScript: Lazy<String> = lazy {
        jsEngine.evaluate(script) as String
    }

    /**
     * Plain map, not synchronized; callers of flowFor must stay on one thread.
     */
    private val flowsByPlacement = mutableMapOf<String, MutableSharedFlow<T>>()
    fun flowFor(placementName: String): SharedFlow<T> {
        // Each placement gets one flow, created on first request and reused after, so all
        // subscribers share it.
        return flowsByPlacement.getOrPut(placementName) { MutableSharedFlow() }
    }

    /**
     * The topic's id, as the JavaScript engine gives it for the script.
     */
    val topicId: String
        get() = lazyScript.value

    /**
     * Parses the data into an event for instanceId and hands it to the placement's flow.
     */
    suspend fun postUpdate(placementName: String, instanceId: String, data: String) {
        parseEventCoroutine(this, instanceId, data, flowsByPlacement.getOrPut(placementName) { MutableSharedFlow() })
    }

}
