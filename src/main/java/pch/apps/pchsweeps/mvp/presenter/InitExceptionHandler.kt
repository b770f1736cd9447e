/*
 * Sorts a throwable by type. RxJava undeliverable errors are logged. I/O and interruption errors
 * are dropped. Null-pointer, illegal-argument and illegal-state errors go to the current thread's
 * uncaught handler.
 */
package pch.apps.pchsweeps.mvp.presenter

import io.reactivex.exceptions.UndeliverableException

import java.io.IOException
import java.net.SocketException

import timber.log.Timber

internal object InitExceptionHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // Branches are tried in order and the first matching type wins; a throwable that matches
        // none is neither logged nor rethrown.
        when (t) {
            is UndeliverableException -> {
                Timber.e(t, "There was an Undeliverable exception (RxJava)")
            }
            is IOException                -> {
                // ignored
            }
            is SocketException            -> {
                // ignored
            }
            is InterruptedException       -> {
                // ignored
            }
            is NullPointerException,
            is IllegalArgumentException   -> {
                // With no handler set on the thread, the safe call does nothing and the error is
                // lost.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), t)
            }
            is IllegalStateException      -> {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), t)
            }
        }
    }
}
