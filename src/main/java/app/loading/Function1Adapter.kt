package app.loading

// Exposes a Kotlin function as an RxJava 1 or RxJava 2 mapper; kind selects the expected result type.
class Function1Adapter(private val mapper: kotlin.jvm.functions.Function1<Any?, Any?>, private val kind: kotlin.Int): rx.functions.Func1<Any?, Any?>, io.reactivex.functions.Function<Any?, Any?> {
	/**
	 * The cast only checks the result type; an unexpected type fails here with a
	 * ClassCastException.
	 */
	override fun call(input: Any?): Any? {
		return when (kind) {
			0 -> mapper.invoke(input) as rx.Completable?
			3 -> mapper.invoke(input) as rx.Single<*>?
			else -> mapper.invoke(input) as rx.Single<*>?
		}
	}
	
	/**
	 * Both branches expect a CompletableSource, so kind does not change the result here.
	 */
	override fun apply(input: Any): Any? {
		return when (kind) {
			1 -> mapper.invoke(input) as io.reactivex.CompletableSource?
			else -> mapper.invoke(input) as io.reactivex.CompletableSource?
		}
	}
	
}
