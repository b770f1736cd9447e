/*
 * Adapts a Kotlin lambda to the RxJava 1 Func1 and Func3 Java interfaces so Rx operators can call
 * it. The one-argument call chooses a cast by kind, and the three-argument call treats the lambda
 * as returning a Triple.
 */
package pch.apps.pchsweeps.mvp.domain.services.coaching_layer

import kotlin.jvm.internal.Lambda
import rx.Single
import rx.functions.Func1
import rx.functions.Func3

/**
 * Wrapper for functions that Rx needs that require it be compiled as Java SAM interfaces
 */
class FunctionWrapper(lambda: Lambda<*>, private val kind: Int) :
    Func1<Any, Any>,
    Func3<Any, Any, Any, Any> {

    val function: Function<*> = lambda

    /**
     * Every kind passes o straight to the lambda. Kind only changes the declared result type of
     * the unchecked cast, and kinds 2, 3 and any unlisted value behave alike.
     */
    override fun call(o: Any?): Any {
        return when (kind) {
            0 -> (function as Function1<Any?, CoachingLayerService.EventCase>).invoke(o)
            1 -> (function as Function1<Any?, CoachingLayerServiceImpl.Bundle>).invoke(o)
            2 -> (function as Function1<Any?, Single<*>>).invoke(o)
            3 -> (function as Function1<Any?, Single<*>>).invoke(o)
            4 -> (function as Function1<Any?, CoachingLayerCase>).invoke(o)
            else -> (function as Function1<Any?, Single<*>>).invoke(o)
        }
    }

    override fun call(o: Any?, o2: Any?, o3: Any?): Any {
        return (function as Function3<Any?, Any?, Any?, Triple<*, *, *>>).invoke(o, o2, o3)
    }
}
