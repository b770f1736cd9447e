package app.rx2

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import rx.functions.Func1

/** Adapts a Kotlin function to the RxJava 1 and 2 functional interfaces; [kind] tells which call site created it. */
class Function1Adapter(val function: (Any) -> Any, val kind: Int) : Function<Any, Any>, Func1<Any, Any>, Predicate<Any> {
    override fun apply(t: Any): Any {
        return function(t)
    }

    override fun call(input: Any): Any {
        return function(input)
    }

    /**
     * The result of function must be a Boolean; any other value makes the cast throw ClassCastException.
     */
    override fun test(t: Any): Boolean {
        return function(t) as Boolean
    }

}
