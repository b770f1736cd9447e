/*
 * Stand-in for the ad SDK's JsEngine (its package holds no such file): what the SDK's JavaScript
 * engine (JsInterpreter) offers to the event bus and the bidding controller, as JsInterpreter
 * implements it: expose Java objects to scripts, load the shared code, evaluate scripts now or on
 * the engine's dispatcher, and tell listeners of script errors.
 */
package com.draratix.android.sdk.core.js

interface JsEngine {
    fun exposeObject(obj: Any, name: String)

    suspend fun loadSharedCode(sharedJs: String): Boolean

    fun prepare()

    fun close()

    fun addListener(listener: JsErrorListener)

    fun removeListener(listener: JsErrorListener)

    fun evaluate(script: String): Any?

    suspend fun evaluateScript(script: String)

    suspend fun evaluateScriptForResult(script: String): Any?
}
