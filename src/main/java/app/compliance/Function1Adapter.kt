package app.compliance

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

import rx.functions.Func1

/**
 * Adapts a Kotlin Function1 to the RxJava 2 Function and RxJava 1 Func1 interfaces.
 * @property mapper Mapper function object.
 * @property type Variant index; every variant delegates to [mapper].
 */
class Function1Adapter<T : Any>(
    @JvmField val mapper: Function1<Any, Any>,
    @JvmField val type: Int
) : Function<T, Any>, Func1<T, Any> {

    /**
     * Both RxJava 1 and RxJava 2 entry points forward to the same mapper, so type never changes
     * behaviour.
     */
    override fun call(t: T): Any {
        return mapper.invoke(t)
    }

    override fun apply(t: T): Any {
        return mapper.invoke(t)
    }
}
