/*
 * Binds one stored payload to several RxJava callback shapes, and kind decides both what the
 * payload is and what each method does with it. In call_2, reached through asFunc1, kinds 0 to 11
 * treat the payload as a one-argument lambda, while the fallback kind treats it as content path
 * properties and the argument as an error. call reports failures to a Presenter or a log, and run
 * increments a counter in one of two use cases' preferences. The same kind number means a
 * different payload type in each method.
 */
package app.rx.adapters2

import android.text.TextUtils
import android.util.Pair

import io.reactivex.functions.Action

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDailyPlayCounterUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.IncrementDeclineCounterUseCaseImpl
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Action as AppLoadAction
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.persistence.content_path_data.exception.RxCPPropertyMissingException
import pch.apps.pchsweeps.utils.cons.ERRORS

import app.text.StringFormatter

import rx.Observable
import rx.Single
import rx.functions.Action1
import rx.functions.Func1

import timber.log.Timber

/**
 * Adapts a payload to RxJava 1 and 2 callbacks; [kind] selects the call site it serves.
 */
@Suppress("UNCHECKED_CAST")
public class PayloadCallbackAdapter(
        val payload: Any?,
        val kind: Int,
) : Action, Action1<Any?> {
    /**
     * RxJava 1 [Func1] form; its call can't be declared next to [Action1.call] in the same class.
     */
    fun asFunc1(): Func1<Any?, Any?> = Func1 { call_2(it) }

    /**
     * Kinds 0 to 11 invoke the payload lambda on t and differ only in how the result is cast; any
     * other kind, negative ones included, takes the error branch.
     */
    fun call_2(t: Any?): Any? {
        return when(kind) {
            0 -> (payload as (Any?) -> Any?)(t) as Observable<*>
            1 -> (payload as (Any?) -> Any?)(t) as Single<*>
            2 -> (payload as (Any?) -> Any?)(t) as AppLoadManager
            3 -> (payload as (Any?) -> Any?)(t) as Observable<*>
            4 -> (payload as (Any?) -> Any?)(t) as Pair<*, *>
            5 -> (payload as (Any?) -> Any?)(t) as Observable<*>
            6 -> (payload as (Any?) -> Any?)(t) as Observable<*>
            7 -> (payload as (Any?) -> Any?)(t) as Single<*>
            8 -> (payload as (Any?) -> Any?)(t) as Boolean
            9 -> (payload as (Any?) -> Any?)(t) as AppDataService.ContentPathProperties
            // No cast is applied, so any value, null included, passes through.
            10 -> (payload as (Any?) -> Any?)(t)
            11 -> (payload as (Any?) -> Any?)(t) as Single<*>
            else -> {
                val properties = payload as AppDataService.ContentPathProperties
                val e = t as Throwable
                // only a missing property is tolerated; any other error is rethrown
                if (e !is RxCPPropertyMissingException) {
                    // The error is wrapped, so subscribers see a RuntimeException whose cause is
                    // the original.
                    throw RuntimeException(e)
                }
                // The properties are paired with null, so a missing property yields a normal value
                // with an empty second half instead of an error.
                Pair(properties, null)
            }
        }
    }

    override fun call(t: Any?) {
        when(kind) {
            // Kinds 0, 1 and 2 run identical steps: they log t, which must be a Throwable, and
            // then report UNKNOWN_GENERAL_ERROR's value through onIndexChanged.
            0 -> (payload as Presenter<*>).let {
                Timber.e(t as Throwable, "Error trying to fetch Token Multiplier from General Config")
                it.onIndexChanged(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            1 -> (payload as Presenter<*>).let {
                Timber.e(t as Throwable, "Error trying to fetch Token Multiplier from General Config")
                it.onIndexChanged(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            2 -> (payload as Presenter<*>).let {
                Timber.e(t as Throwable, "Error trying to fetch Token Multiplier from General Config")
                it.onIndexChanged(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            3 -> (payload as Presenter<*>).let {
                    it.navigateToIndex(3)
            }
            else -> (payload as AppLoadAction).let {
                Timber.e("could not add pending content path: %s to the dashboardQueue", it.pendingPathName)
            }
        }
    }

    /**
     * Kind 0 expects the daily play use case and any other kind the decline use case; both run the
     * same steps on their own preferences.
     */
    override fun run() {
        when(kind) {
            0 ->  (payload as IncrementDailyPlayCounterUseCaseImpl).let {
                // When no refresh token is stored (null or empty, per TextUtils.isEmpty), the user
                // phone is copied into the market preference before counting.
                if (TextUtils.isEmpty(it.preferences.getRefreshToken())) {
                    it.preferences.setMarket(it.preferences.getUserPhone())
                }
                // Reads clickCount and stores it plus one in the same counter; a stored 4
                // becomes 5.
                val count: Int = it.preferences.getClickCount() + 1
                it.preferences.setClickCount(count)
                Timber.d(StringFormatter.concatWithInt("Rewarded play counter ", count))
            }
            else -> (payload as IncrementDeclineCounterUseCaseImpl).let {
                if (TextUtils.isEmpty(it.preferences.getRefreshToken())) {
                    it.preferences.setMarket(it.preferences.getUserPhone())
                }
                // Reads streakCount and stores it plus one in the same counter; a stored 2
                // becomes 3.
                val count: Int = it.preferences.getStreakCount() + 1
                it.preferences.setStreak(count)
                Timber.d(StringFormatter.concatWithInt("Rewarded ad declined, counter: ", count))
            }
        }
    }
}
