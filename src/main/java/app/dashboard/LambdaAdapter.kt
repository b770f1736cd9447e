/*
 * Every interface method passes its input to the same function, and only the cast on the result
 * differs. call serves RxJava 1 Func1, apply serves RxJava 2 Function, accept discards the result,
 * and test needs a non-null Boolean.
 */
package app.dashboard

// Exposes a Kotlin function through several RxJava interfaces; kind selects the expected result type.
class LambdaAdapter(private val function: kotlin.jvm.functions.Function1<Any?, Any?>, private val kind: kotlin.Int): io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Predicate<Any?>, rx.functions.Func1<Any?, Any?> {
	override fun call(input: Any?): Any? {
		return when (kind) {
			// Generic casts check only the class, so a wrong Observable type argument is not
			// caught here. Kind 1 yields a nullable Boolean instead of an Observable.
			0 -> function.invoke(input) as rx.Observable<Any>?
			1 -> function.invoke(input) as kotlin.Boolean?
			2 -> function.invoke(input) as rx.Observable<Any>?
			else -> function.invoke(input) as rx.Observable<Any>?
		}
	}
	
	override fun apply(input: Any): Any? {
		return when (kind) {
			// Kinds not listed, such as the Consumer kinds 3 to 9, fall through to the
			// SingleSource cast.
			0 -> function.invoke(input) as io.reactivex.ObservableSource<Any>?
			1 -> function.invoke(input) as io.reactivex.SingleSource<Any?>?
			2 -> function.invoke(input) as io.reactivex.SingleSource<Any?>?
			11 -> function.invoke(input) as io.reactivex.ObservableSource<Any>?
			12 -> function.invoke(input) as io.reactivex.MaybeSource<Any>?
			else -> function.invoke(input) as io.reactivex.SingleSource<Any?>?
		}
	}
	
	override fun accept(value: Any?) {
		when (kind) {
			3 -> function.invoke(value)
			4 -> function.invoke(value)
			5 -> function.invoke(value)
			6 -> function.invoke(value)
			7 -> function.invoke(value)
			8 -> function.invoke(value)
			9 -> function.invoke(value)
			else -> function.invoke(value)
		}
	}
	
	override fun test(value: Any): Boolean {
		return when (kind) {
			13 -> function.invoke(value) as kotlin.Boolean
			else -> function.invoke(value) as kotlin.Boolean
		}
	}
	
}
