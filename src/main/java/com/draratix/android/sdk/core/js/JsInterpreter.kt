package com.draratix.android.sdk.core.js

import com.draratix.android.sdk.utility.DraraTixLog
import com.koushikdutta.quack.QuackContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The engine for JS logic in the DraraTix SDK
 */
class JsInterpreter(defaultDispatcher: CoroutineDispatcher) : JsEngine {
    /**
     * Every suspending evaluation switches to this dispatcher, while evaluate() runs on whatever
     * thread calls it.
     */
    private val dispatcher: CoroutineDispatcher = defaultDispatcher

    /**
     * Creation failures are Errors rather than Exceptions, so they are caught here and leave
     * context null; every method then treats a null context as a no-op.
     */
    private val context = try {
        QuackContext.create()
    } catch (e: Error) {
        DraraTixLog.e("Error creating context: $e")
        null
    }

    /**
     * Not synchronized: adds and removes may race with the forEach calls made on the dispatcher
     * thread.
     */
    private val listeners = ArrayList<JsErrorListener>()

    /**
     * Add an object to the global JS scope that can be called from JS
     * @param obj The object to expose
     * @param name The name of the object
     */
    override fun exposeObject(obj: Any, name: String) {
        // Silently does nothing when the context could not be created.
        context?.globalObject?.set(name, obj)
    }

    /**
     * Add methods that are used extensively throughout the SDK.
     * @param sharedJs The JS code to load into the context
     */
    override suspend fun loadSharedCode(sharedJs: String): Boolean {
        return withContext(dispatcher) {
            // Unlike the evaluate methods, a missing context is reported as failure so callers
            // learn the engine is unusable.
            val ctx = context
            if (ctx == null) {
                DraraTixLog.e("There was an error creating the JS Interpreter")
                return@withContext false
            }
            try {
                ctx.evaluate(sharedJs)
            } catch (e: Exception) {
                DraraTixLog.e("Error loading shared code")
                // Listeners get the localized message, or the stack trace array's string form when
                // that message is null.
                listeners.forEach { it.onError(e.localizedMessage ?: e.stackTrace.toString()) }
                return@withContext false
            }

            true
        }
    }

    /**
     * Nothing needs to be prepared for this engine
     */
    override fun prepare() {
    }

    override fun close() {
        context?.close()
    }

    override fun removeListener(listener: JsErrorListener) {
        listeners.remove(listener)
    }

    /**
     * Evaluate a JS string on the dispatcher and return the result.
     * @param script The JS that the engine should evaluate
     */
    override suspend fun evaluateScriptForResult(script: String): Any? {
        return withContext(dispatcher) {
            DraraTixLog.d("Evaluating $script")
            // Stays null on a missing context, on a thrown exception, or when the script itself
            // yields null, so callers cannot tell these apart.
            var returnValue: Any? = null
            try {
                context?.let {
                    returnValue = it.evaluate(script)
                }
            } catch (e: Exception) {
                DraraTixLog.e("Evaluate $script failed with exception $e", e)
                listeners.forEach { it.onError(e.localizedMessage ?: e.stackTrace.toString()) }
            }
            returnValue
        }
    }

    override fun addListener(listener: JsErrorListener) {
        listeners.add(listener)
    }

    /**
     * Evaluate a JS string synchronously
     * @param script The JS that the engine should evaluate
     */
    override fun evaluate(script: String): Any? {
        DraraTixLog.d("Evaluating script $script")
        var returnValue: Any? = null
        try {
            // Runs on the caller's thread with no dispatcher switch.
            context?.let {
                returnValue = it.evaluate(script)
            }
        } catch (e: Exception) {
            DraraTixLog.e("Evaluate $script failed with exception $e", e)
            listeners.forEach { it.onError(e.localizedMessage ?: e.stackTrace.toString()) }
        }
        return returnValue
    }

    /**
     * Evaluate a JS string asynchronously.
     * @param script The JS that the engine should evaluate
     */
    override suspend fun evaluateScript(script: String) {
        withContext(dispatcher) {
            DraraTixLog.d("Evaluating $script")
            try {
                context?.let {
                    it.evaluate(script)
                }
            } catch (e: Exception) {
                DraraTixLog.e("Exception  $e")
                listeners.forEach { it.onError(e.localizedMessage ?: e.stackTrace.toString()) }
                // Failures are reported only through the log and listeners; the caller always sees
                // a normal return.
                return@withContext
            }
        }
    }
}
