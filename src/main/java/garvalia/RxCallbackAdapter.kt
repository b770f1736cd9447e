/*
 * Wraps one Kotlin function so it can be passed as an RxJava 2 Consumer or Function, as an RxJava
 * 1 Action1, or through asFunc1 as an RxJava 1 Func1. Every entry point calls the same function
 * with the incoming value. The value-returning entry points, apply and callFunc1, then cast the
 * result to a type chosen by kind. A result of the wrong type therefore fails with
 * ClassCastException at the adapter. The two void entry points, accept and call, discard the
 * result.
 */
package garvalia

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.HashMap
import pch.apps.pchsweeps.mvp.model.appwall.v1.AppStoreUrl
import pch.apps.pchsweeps.mvp.model.appwall.v1.AppWallResult
import pch.apps.pchsweeps.mvp.model.appwall.v2.AppStoreUrlV2
import pch.apps.pchsweeps.mvp.model.appwall.v2.AppWallResultV2
import pch.apps.pchsweeps.mvp.model.authentication.MandatePasswordData
import pch.apps.pchsweeps.mvp.model.authentication.UserDetails
import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse
import pch.apps.pchsweeps.mvp.model.authentication.verify_email.VerifyEmailResponse
import pch.apps.pchsweeps.mvp.model.registration.CreateGuestUserResponse
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import pch.apps.pchsweeps.persistence.app_services.model.ConfigResponse
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallScoreboard
import pch.apps.pchsweeps.persistence.app_wall_v2.model.Offers
import pch.apps.pchsweeps.persistence.authentication.AccessToken
import pch.apps.pchsweeps.persistence.authentication.RegistrationWrapper
import pch.apps.pchsweeps.persistence.authentication.model.ASAuthToken
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Action1
import rx.functions.Func1

/**
 * The same kind number maps to different types in callFunc1 and apply. For example, kind 2 expects
 * a Boolean in callFunc1 but an AppWallScoreboard in apply, so kind must match the interface the
 * instance is handed to.
 */
class RxCallbackAdapter<T : Any, U : Any>(private val function: (T?) -> U, private val kind: Int) : Function<T?, Any>,
    Action1<T?>, Consumer<T?> {
    /**
     * This is the RxJava 2 Consumer entry. It ignores kind, reads the presenter's static field
     * before running function, and drops function's return value.
     */
    override fun accept(t: T?) {
        // touches the presenter's static value so its class is initialized first
        MainActivityPresenterImpl.DEFAULT_VALUE
        function(t)
    }

    /**
     * RxJava 1 [Func1] form; its call can't be declared next to [Action1.call] in the same class.
     * R is the result type the call site expects; callFunc1's cast for the kind checks it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> asFunc1(): Func1<T?, R> = Func1 { callFunc1(it) as R }

    /**
     * Casts to generic types are checked only against the raw class. Kind 18, for example,
     * verifies that the result is an Observable but not that its items are RegistrationWrapper.
     * Kinds not listed, including negative ones, fall to the else branch and expect a Boolean.
     */
    fun callFunc1(`t`: T?): Any {
        return when (kind) {
            0 -> function(`t`) as Observable<*>
            1 -> function(`t`) as Boolean
            2 -> function(`t`) as Boolean
            3 -> function(`t`) as Boolean
            4 -> function(`t`) as Single<*>
            5 -> function(`t`) as Boolean
            6 -> function(`t`) as Single<*>
            7 -> function(`t`) as Single<*>
            8 -> function(`t`) as Single<*>
            9 -> function(`t`) as Observable<*>
            10 -> function(`t`) as Observable<*>
            11 -> function(`t`) as Boolean
            12 -> function(`t`) as Boolean
            13 -> function(`t`) as Boolean
            14 -> function(`t`) as Single<*>
            15 -> function(`t`) as Observable<*>
            16 -> function(`t`) as String
            17 -> function(`t`) as Completable
            18 -> function(`t`) as Observable<RegistrationWrapper>
            19 -> function(`t`) as Observable<*>
            else -> function(`t`) as Boolean
        }
    }

    /**
     * This is the RxJava 2 Function entry, and it accepts only non-null input even though function
     * allows null. Kinds 27 and 28 return the result without any cast. Any kind not listed, such
     * as 29 or -1, expects a CompletableSource. Each branch tests a distinct constant, so the
     * order of the branches does not affect which one runs.
     */
    override fun apply(`t`: T): Any {
        return when (kind) {
            20 -> function(`t`) as AccessToken
            2 -> function(`t`) as AppWallScoreboard
            3 -> function(`t`) as Offers
            4 -> function(`t`) as AppStoreUrlV2
            5 -> function(`t`) as AppStoreUrl
            6 -> function(`t`) as AppWallResult
            7 -> function(`t`) as AppWallResultV2
            8 -> function(`t`) as MandatePasswordData
            9 -> function(`t`) as UserSessionResponse
            10 -> function(`t`) as UserSessionResponse
            11 -> function(`t`) as UserSessionResponse
            12 -> function(`t`) as UserDetails
            13 -> function(`t`) as UserSessionResponse
            14 -> function(`t`) as CreateGuestUserResponse
            15 -> function(`t`) as VerifyEmailResponse
            16 -> function(`t`) as Boolean
            17 -> function(`t`) as RegistrationWrapper
            18 -> function(`t`) as RegistrationWrapper
            19 -> function(`t`) as RegistrationWrapper
            21 -> function(`t`) as SingleSource<*>
            22 -> function(`t`) as ASAuthToken
            23 -> function(`t`) as ASAuthToken
            24 -> function(`t`) as HashMap<*, *>
            25 -> function(`t`) as HashMap<*, *>
            26 -> function(`t`) as CompletableSource
            27 -> function(`t`)
            0 -> function(`t`) as ConfigResponse
            1 -> function(`t`) as Boolean
            28 -> function(`t`)
            else -> function(`t`) as CompletableSource
        }
    }

    /**
     * This is the RxJava 1 Action1 entry. Every branch, including else, just runs function and
     * discards its result, so kind has no effect here.
     */
    override fun call(t: T?) {
        when (kind) {
            0 -> function(`t`)
            1 -> function(`t`)
            2 -> function(`t`)
            else -> function(`t`)
        }
    }
}
