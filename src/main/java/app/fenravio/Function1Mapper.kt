package app.fenravio

import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

/**
 * Adapts a Kotlin [Function1] to an RxJava [Function]. The index only tells the call sites
 * apart; every variant invokes [crate] the same way.
 */
class Function1Mapper(private val crate: Function1<Any, Any>, index: Int) : Function<Any, Any> {
    /**
     * The index is ignored, so all instances behave alike.
     */
    override fun apply(t: Any): Any? {
        return crate(t)
    }
}
