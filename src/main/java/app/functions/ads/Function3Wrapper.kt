/*
 * Adapts a three-argument Kotlin function into an RxJava 2 Function3 whose result is cast
 * according to selector.
 */
package app.functions.ads

import io.reactivex.functions.Function3
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData

class Function3Wrapper(
    val function: kotlin.jvm.functions.Function3<Any?, Any?, Any?, *>,
    val selector: Int
) : Function3<Any, Any, Any, Any> {

    override fun apply(adConfigPath: Any, unitId: Any, offset: Any): Any {
        return when (selector) {
            // Selector 0 expects AdditionalData and any other selector a String; a result of
            // another type throws ClassCastException.
            0 -> function(adConfigPath, unitId, offset) as AdditionalData
            else -> function(adConfigPath, unitId, offset) as String
        }
    }
}
