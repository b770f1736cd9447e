package com.draratix.android.sdk.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.internal.ContextScope

import com.draratix.android.sdk.core.js.JsEngine

internal class JsEventBus<T>(
    private val script : String,
    val factoryMethod: (String, String) -> Event2,
    jsEngine: JsEngine,
    private val scope : ContextScope,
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

}
