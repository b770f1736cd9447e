/*
 * Adapts one untyped three-argument lambda to RxJava 2 Function3 and RxJava 1 Func3, casting its
 * result by kind: apply yields TokenRewardResult for kind 0 and TokenGameResult otherwise.
 */
package app.rx.adapters2

import io.reactivex.functions.Function3

import pch.apps.pchsweeps.mvp.domain.services.game.TokenRewardResult
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.mvp.model.game.TokenGameResult

import rx.functions.Func3

/**
 * Wraps a three-argument function for RxJava 1 and 2; [kind] selects the result type of the call site.
 */
public class Function3Adapter(
        val function: (Any?, Any?, Any?) -> Any?,
        val kind: Int
) : Function3<Any?, Any?, Any?, Any?>, Func3<Any?, Any?, Any?, Any?> {
    override fun apply(t: Any, u: Any, v: Any): Any {
        return when(kind) {
            0 -> function(t, u, v) as TokenRewardResult
            else -> function(t, u, v) as TokenGameResult
        }
    }

    /**
     * All three branches cast to AdditionalData, so here kind has no effect on the result.
     */
    override fun call(t: Any?, u: Any?, v: Any?): Any? {
        return when(kind) {
            0 -> function(t, u, v) as AdditionalData
            1 -> function(t, u, v) as AdditionalData
            else -> function(t, u, v) as AdditionalData
        }
    }
}
