package app.rx.adapters2

import android.util.Pair

import io.reactivex.functions.BiFunction

import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.model.UserBadgeStatus

import rx.functions.Func2

/**
 * Wraps a two-argument function for RxJava 1 and 2; [kind] selects the result type of the call site.
 */
public class Function2Adapter(
        val function: (Any?, Any?) -> Any?,
        val kind: Int,
) : BiFunction<Any?, Any?, Any?>, Func2<Any?, Any?, Any?> {
    /**
     * Kind 0 expects an android.util.Pair result, any other kind a kotlin.Pair; a mismatch throws
     * ClassCastException.
     */
    override fun apply(u: Any, v: Any): Any = when(kind) {
        0 -> function(u, v) as Pair<*, *>
        else -> function(u, v) as kotlin.Pair<*, *>
    }

    /**
     * The RxJava 1 entry: kind 0 expects UserBadgeStatus, others an android.util.Pair.
     */
    override fun call(t: Any?, u: Any?): Any? = when(kind) {
        0 -> function(t, u) as UserBadgeStatus
        else -> function(t, u) as Pair<*, *>
    }
}
