/*
 * Wraps one Kotlin lambda so it can be used as RxJava 2 Function, BiFunction, Function3 or
 * Function5, or as RxJava 1 Func1 or Func5. Each entry point casts the lambda to the Kotlin
 * FunctionN of its own arity and calls it with its arguments unchanged. Only that arity is checked
 * at runtime: a lambda with a different number of parameters throws ClassCastException. The result
 * types named in the casts are erased, so a mismatch there fails only where the result is later
 * used. switchCase matters only for the one-argument apply() and call().
 */
package app.rx.adapters4

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import kotlin.jvm.internal.Lambda
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaRulesConfig
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.GetDailyCashServiceData
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.model.DailyCashContest
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.HamburgerMenuItem
import pch.apps.pchsweeps.mvp.view.hamburger_menu.MenuConfig
import pch.apps.pchsweeps.persistence.calvara.model.cache.contest.CalvaRaContest
import rx.functions.Func1
import rx.functions.Func5

/**
 * The caller must pair this lambda with the interface it is passed as, since one instance exposes
 * all six signatures.
 */
class MultiFunctionAdapter(
	private val function: Lambda<*>,
	private val switchCase: Int
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
	Function3<Any?, Any?, Any?, Any?>,
	Func1<Any?, Any?>,
	Func5<Any?, Any?, Any?, Any?, Any?, Any?>,
	Function<Any?, Any?>,
	BiFunction<Any?, Any?, Any?> {

	/**
	 * Only an else branch exists, so switchCase is ignored; the lambda must take five arguments
	 * and is cast as returning MenuConfig.
	 */
	override fun call(t1: Any?, t2: Any?, t3: Any?, t4: Any?, t5: Any?): Any? {
		return when (switchCase) {
			else -> (function as kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, MenuConfig>).invoke(t1, t2, t3, t4, t5)
		}
	}

	override fun apply(t: Any): Any? {
		// Example: case 1 names CalvaRaContest, cases 2, 3 and 9 name Boolean, case 7 String, case
		// 8 CalvaRaRulesConfig and case 13 List. Cases 0, 4 to 6, 10 to 12, 14, 15 and all higher
		// values name SingleSource.
		return when (switchCase) {
			0 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			1 -> (function as kotlin.jvm.functions.Function1<Any?, CalvaRaContest>).invoke(t)
			2 -> (function as kotlin.jvm.functions.Function1<Any?, Boolean>).invoke(t)
			3 -> (function as kotlin.jvm.functions.Function1<Any?, Boolean>).invoke(t)
			4 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			5 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			6 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			7 -> (function as kotlin.jvm.functions.Function1<Any?, String>).invoke(t)
			8 -> (function as kotlin.jvm.functions.Function1<Any?, CalvaRaRulesConfig>).invoke(t)
			9 -> (function as kotlin.jvm.functions.Function1<Any?, Boolean>).invoke(t)
			10 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			11 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			12 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			13 -> (function as kotlin.jvm.functions.Function1<Any?, List<*>>).invoke(t)
			14 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			15 -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
			else -> (function as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
		}
	}

	/**
	 * switchCase is ignored; the lambda must take three arguments and is cast as returning
	 * GetDailyCashServiceData.Data.
	 */
	override fun apply(t1: Any, t2: Any, t3: Any): Any {
		return when (switchCase) {
			else -> (function as kotlin.jvm.functions.Function3<Any?, Any?, Any?, GetDailyCashServiceData.Data>).invoke(t1, t2, t3)
		}
	}

	override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any {
		// Both branches make the same cast and call, so every switchCase gives a DailyCashContest
		// from a five-argument lambda.
		return when (switchCase) {
			0 -> (function as kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, DailyCashContest>).invoke(t1, t2, t3, t4, t5)
			else -> (function as kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, DailyCashContest>).invoke(t1, t2, t3, t4, t5)
		}
	}

	override fun call(t: Any?): Any? {
		// Cases 1, 2 and every value above 3 name nullable results, so callers of this Func1 may
		// receive null; cases 0 and 3 name rx.Single.
		return when (switchCase) {
			0 -> (function as kotlin.jvm.functions.Function1<Any?, rx.Single<*>>).invoke(t)
			1 -> (function as kotlin.jvm.functions.Function1<Any?, String?>).invoke(t)
			2 -> (function as kotlin.jvm.functions.Function1<Any?, HamburgerMenuItem?>).invoke(t)
			3 -> (function as kotlin.jvm.functions.Function1<Any?, rx.Single<*>>).invoke(t)
			else -> (function as kotlin.jvm.functions.Function1<Any?, String?>).invoke(t)
		}
	}

	override fun apply(t1: Any, t2: Any): Any {
		// switchCase is ignored; the lambda must take two arguments and is cast as returning
		// Boolean.
		return when (switchCase) {
			else -> (function as kotlin.jvm.functions.Function2<Any?, Any?, Boolean>).invoke(t1, t2)
		}
	}
}
