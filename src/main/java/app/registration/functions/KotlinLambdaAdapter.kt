/*
 * Adapts one Kotlin function of unknown arity to five RxJava 1 and 2 multi-argument interfaces.
 * Each override casts the stored function to the arity it needs, so calling an interface whose
 * arity differs from the wrapped function's throws ClassCastException. The cast itself checks only
 * the arity, not the argument types.
 */
package app.registration.functions

import android.util.Pair

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6

import kotlin.Function
import kotlin.Triple

import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.InitFullRegUpgradeData

import rx.functions.Func2
import rx.functions.Func5

class KotlinLambdaAdapter(val function: Function<*>) : BiFunction<Any?, Any?, Any?>,
    Func2<Any?, Any?, Any?>, Func5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {


    /**
     * The BiFunction result must be AdditionalData, which is checked after the call.
     */
    override fun apply(t1: Any, t2: Any): Any =
        (function as Function2<Any?, Any?, Any?>).invoke(t1, t2) as AdditionalData

    /**
     * Because the declared return type is Pair, the two-argument function must produce an
     * android.util.Pair, or returning it fails.
     */
    override fun call(t1: Any?, t2: Any?): Pair<Any?, Any?> =
        (function as Function2<Any?, Any?, Pair<Any?, Any?>>).invoke(t1, t2)

    override fun apply(t1: Any, t2: Any, t3: Any): kotlin.Triple<Any?, Any?, Any?> =
        (function as kotlin.Function3<Any?, Any?, Any?, kotlin.Triple<Any?, Any?, Any?>>).invoke(t1, t2, t3)

    override fun call(
        t1: Any?,
        t2: Any?,
        t3: Any?,
        t4: Any?,
        t5: Any?
    ): InitFullRegUpgradeData =
        (function as Function5<Any?, Any?, Any?, Any?, Any?, InitFullRegUpgradeData>).invoke(
            t1,
            t2,
            t3,
            t4,
            t5
        )

    /**
     * The six-argument result is returned as Any, with no result type check.
     */
    override fun apply(
        t1: Any,
        t2: Any,
        t3: Any,
        t4: Any,
        t5: Any,
        t6: Any
    ): Any =
        (function as kotlin.Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any>).invoke(
            t1,
            t2,
            t3,
            t4,
            t5,
            t6
        )

}
