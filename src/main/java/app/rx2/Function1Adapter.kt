package app.rx2

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import rx.functions.Func1

/** Adapts a Kotlin function to the RxJava 1 and 2 functional interfaces; [kind] tells which call site created it. */
class Function1Adapter(val f: (Any) -> Any, val kind: Int) : Function<Any, Any>, Func1<Any, Any>, Predicate<Any> {
    override fun apply(t: Any): Any {
        return f(t)
    }

    override fun call(o: Any): Any {
        return f(o)
    }

    /**
     * The result of f must be a Boolean; any other value makes the cast throw ClassCastException.
     */
    override fun test(t: Any): Boolean {
        return f(t) as Boolean
    }

}
