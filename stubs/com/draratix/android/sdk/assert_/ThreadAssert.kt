/*
 * Stand-in for the ad SDK's ThreadAssert (its package holds no such file): asserts that a call runs
 * on the main thread (OmController's obstruction and session calls); off it, it throws.
 */
package com.draratix.android.sdk.assert_

import android.os.Looper

class ThreadAssert {
    fun runningOnMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }
}
