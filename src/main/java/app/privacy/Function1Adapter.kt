/*
 * Wraps one Kotlin single-argument function so the same object can be handed to RxJava 2
 * (Function, Consumer, Predicate) or RxJava 1 (Action1, and Func1 through asFunc1) code. Each
 * method casts the wrapped function to the function type its interface needs and invokes it with
 * the incoming value. Only apply and callFunc1 read variant, which picks the result type they cast
 * to; accept, call and test always treat the function as returning Unit or Boolean.
 */
package app.privacy

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import pch.apps.pchsweeps.mvp.domain.services.rewards.Reward
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetailsImpl
import pch.apps.pchsweeps.mvp.domain.services.rewards.WelcomeTokensResult
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1

class Function1Adapter(
    val function: Function1<*, *>,
    val variant: Int // selects the result type of apply and call
) : Function<Any, Any>, Consumer<Any>, Predicate<Any>, Action1<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any =
        when (variant) {
            // Variant 2 serves filter-style use, where the result must be a Boolean; every other
            // variant expects a SingleSource.
            2 -> (function as (Any) -> Boolean).invoke(t)
            else -> (function as (Any) -> SingleSource<*>).invoke(t)
        }
    /**
     * RxJava 1 [Func1] form; its call can't be declared next to [Action1.call] in the same class.
     */
    fun asFunc1(): Func1<Any?, Any?> = Func1 { callFunc1(it) }

    @Suppress("UNCHECKED_CAST")
    fun callFunc1(t: Any?): Any? =
        when (variant) {
            // Variants 3 to 6, 9 and 10 each name a result type; any other value falls to
            // Observable.
            3 -> (function as (Any?) -> WelcomeTokensResult).invoke(t)
            4 -> (function as (Any?) -> String).invoke(t)
            5 -> (function as (Any?) -> UserDetails).invoke(t)
            6 -> (function as (Any?) -> UserDetailsImpl).invoke(t)
            9, 10 -> (function as (Any?) -> Reward).invoke(t)
            else -> (function as (Any?) -> Observable<*>).invoke(t)
        }
    override fun call(value: Any?) {
        (function as (Any?) -> Unit).invoke(value)
    }
    override fun accept(t: Any) {
        (function as (Any) -> Unit).invoke(t)
    }
    /**
     * The result is returned as a Boolean, so a function whose result is not a Boolean fails here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean =
        (function as (Any) -> Boolean).invoke(t)
}
