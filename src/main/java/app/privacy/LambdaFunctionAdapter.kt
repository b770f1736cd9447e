/*
 * Wraps one Kotlin lambda so the same object can be passed to RxJava 2 Function3, Function5,
 * Function8, Function9 and BiFunction, and to RxJava 1 Func2. Each override casts the lambda to
 * the Kotlin function type of its own arity and invokes it with the arguments unchanged. There is
 * no variant: each arity has one fixed result type, PubData for three and five arguments, Pair for
 * BiFunction and WelcomeTokensResult for Func2. Only the override whose arity matches the lambda
 * can succeed, because a Kotlin lambda implements just the function interface of its own arity.
 */
package app.privacy

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.functions.Function8
import io.reactivex.functions.Function9
import kotlin.Function
import kotlin.Pair
import kotlin.jvm.internal.Lambda
import pch.apps.pchsweeps.mvp.domain.services.rewards.WelcomeTokensResult
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.PubData
import rx.functions.Func2

class LambdaFunctionAdapter(
    lambda: Lambda<*>
) : Function3<Any, Any, Any, Any>,
    Function5<Any, Any, Any, Any, Any, Any>,
    Function9<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any>,
    BiFunction<Any, Any, Any>,
    Func2<Any?, Any?, Any?>,
    Function8<Any, Any, Any, Any, Any, Any, Any, Any, Any> {

    /**
     * Kept as kotlin.Function, which carries no arity, so each override must cast it before
     * invoking.
     */
    val lambda: Function<*> = lambda

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any, u: Any, v: Any, w: Any, x: Any): Any {
        return (lambda as (Any, Any, Any, Any, Any) -> PubData).invoke(t, u, v, w, x)
    }


    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any, u: Any, v: Any): Any {
        return (lambda as (Any, Any, Any) -> PubData).invoke(t, u, v)
    }


    /**
     * Both two-argument forms share one arity, yet this RxJava 1 form expects WelcomeTokensResult
     * while the RxJava 2 apply below expects a Pair.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(t: Any?, u: Any?): Any? {
        return (lambda as (Any?, Any?) -> WelcomeTokensResult).invoke(t, u)
    }

    /**
     * The eight- and nine-argument forms hand the lambda's result on as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any, t7: Any, t8: Any): Any {
        return (lambda as (Any, Any, Any, Any, Any, Any, Any, Any) -> Any).invoke(t1, t2, t3, t4, t5, t6, t7, t8)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any, t7: Any, t8: Any, t9: Any): Any {
        return (lambda as (Any, Any, Any, Any, Any, Any, Any, Any, Any) -> Any).invoke(t1, t2, t3, t4, t5, t6, t7, t8, t9)
    }

    // Implement apply for RxJava’s BiFunction.
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any, u: Any): Any {
        return (lambda as (Any, Any) -> Pair<*, *>).invoke(t, u)
    }
}
