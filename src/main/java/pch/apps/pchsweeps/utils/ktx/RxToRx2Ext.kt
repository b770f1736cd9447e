/*
 * Bridges RxJava 2 and RxJava 1 Completable, Observable and Single in both directions by
 * delegating to RxJavaInterop. There are two sets of bridges: the 2-suffixed functions and the
 * plain ones. They differ only when an Observable goes to RxJava 1, where toV1Observable2 uses
 * ERROR backpressure and toV1Observable uses BUFFER. The short toV1() and toV2() overloads forward
 * to the plain set.
 */
package pch.apps.pchsweeps.utils.ktx

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Completable
import rx.Observable
import rx.Single

/**
 * Completable and Single emit at most one signal, so none of their bridges takes a backpressure
 * strategy.
 */
fun io.reactivex.Completable.toV1Completable2(): Completable =
        RxJavaInterop.toV1Completable(this)

/**
 * With the ERROR strategy, if the RxJava 1 subscriber falls behind its requests, the stream fails
 * with a MissingBackpressureException instead of queueing items.
 */
fun <T> io.reactivex.Observable<T>.toV1Observable2(): Observable<T> =
        RxJavaInterop.toV1Observable(this, BackpressureStrategy.ERROR)

fun <T> io.reactivex.Single<T>.toV1Single2(): Single<T> =
        RxJavaInterop.toV1Single(this)

fun Completable.toV2Completable2(): io.reactivex.Completable =
        RxJavaInterop.toV2Completable(this)

fun <T> Observable<T>.toV2Observable2(): io.reactivex.Observable<T> =
        RxJavaInterop.toV2Observable(this)

fun <T> Single<T>.toV2Single2(): io.reactivex.Single<T> =
        RxJavaInterop.toV2Single(this)

/*
 * The callers' own names for the same bridges: toV1Completable / toV1Observable / toV1Single and
 * toV2Completable / toV2Observable / toV2Single, and toV1() / toV2() for each kind.
 */

fun io.reactivex.Completable.toV1Completable(): Completable =
        RxJavaInterop.toV1Completable(this)

/**
 * Unlike toV1Observable2, items that the RxJava 1 consumer has not requested yet are buffered.
 */
fun <T> io.reactivex.Observable<T>.toV1Observable(): Observable<T> =
        RxJavaInterop.toV1Observable(this, BackpressureStrategy.BUFFER)

fun <T> io.reactivex.Single<T>.toV1Single(): Single<T> =
        RxJavaInterop.toV1Single(this)

fun Completable.toV2Completable(): io.reactivex.Completable =
        RxJavaInterop.toV2Completable(this)

fun <T> Observable<T>.toV2Observable(): io.reactivex.Observable<T> =
        RxJavaInterop.toV2Observable(this)

fun <T> Single<T>.toV2Single(): io.reactivex.Single<T> =
        RxJavaInterop.toV2Single(this)

fun io.reactivex.Completable.toV1(): Completable = toV1Completable()

/**
 * Goes through toV1Observable, so toV1() buffers unrequested items rather than failing.
 */
fun <T> io.reactivex.Observable<T>.toV1(): Observable<T> = toV1Observable()

fun <T> io.reactivex.Single<T>.toV1(): Single<T> = toV1Single()

fun Completable.toV2(): io.reactivex.Completable = toV2Completable()

fun <T> Observable<T>.toV2(): io.reactivex.Observable<T> = toV2Observable()

fun <T> Single<T>.toV2(): io.reactivex.Single<T> = toV2Single()
