/*
 * Runs one lambda through either the RxJava 1 or RxJava 2 interface and returns its result
 * unchanged once the cast for mId has checked its type.
 */
package mediation.sdkinfo

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import rx.Completable
import rx.Single
import rx.functions.Func1

// Wraps a lambda for RxJava 1 and 2; mId decides what type the result is cast to
class ActionFunction(
    val mAction: (Any?) -> Any?,
    val mId: Int
) : Func1<Any?, Any?>,
    Function<Any?, Any?> {

    /**
     * A cast only checks the type: null passes, but a mismatch, such as id 12 with a Completable
     * result, throws ClassCastException.
     */
    override fun call(value: Any?): Any? {
        return when (mId) {
            0 -> {
                mAction(value) as Boolean?
            }
            12 -> {
                mAction(value) as Single<*>?
            }
            else -> {
                mAction(value) as Completable?
            }
        }
    }

    /**
     * This uses its own id table, separate from call: id 1 expects a ModalSource, and unlisted ids
     * such as 0 or 12 expect SingleSource.
     */
    override fun apply(value: Any): Any? {
        return when (mId) {
            1 -> {
                mAction(value) as SessionLogService.ModalSource?
            }
            2, 10, 11, 16 -> {
                mAction(value) as SingleSource<*>?
            }
            3, 4, 5, 6, 7, 8, 9, 14, 15 -> {
                mAction(value) as CompletableSource?
            }
            else -> {
                mAction(value) as SingleSource<*>?
            }
        }
    }
}
