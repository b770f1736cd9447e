/*
 * Wraps a Kotlin one-argument lambda so it can be passed where RxJava 2 Function or RxJava 1 Func1
 * is expected. switchCase only picks the return type named in each cast. Because generic type
 * arguments are erased, every branch just calls the lambda with t, and a wrong return type shows
 * up only where the result is later used. apply() and call() both forward t unchanged and return
 * whatever the lambda returns.
 */
package app.rx.adapters4

import io.reactivex.functions.Function
import rx.functions.Func1

class Function1Adapter(
	private val function: kotlin.jvm.functions.Function1<*, *>,
	private val switchCase: Int
) : Function<Any?, Any?>,
	Func1<Any?, Any?> {

	override fun apply(t: Any): Any? {
		// Cases 3, 6 and anything above 10 fall to the else branch, which names CompletableSource
		// as the result type; case 1 names Boolean.
		return when (switchCase) {
			0 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			1 -> (function as kotlin.jvm.functions.Function1<Any?, Boolean>).invoke(t)
			2 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			4 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			5 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			7 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			8 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			9 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			10 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			else -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.CompletableSource>).invoke(t)
		}
	}

	override fun call(t: Any?): Any? {
		// Both branches are identical, so every switchCase gives the same behaviour here.
		return when (switchCase) {
			3 -> (function as kotlin.jvm.functions.Function1<Any?, rx.Single<*>>).invoke(t)
			else -> (function as kotlin.jvm.functions.Function1<Any?, rx.Single<*>>).invoke(t)
		}
	}
}
