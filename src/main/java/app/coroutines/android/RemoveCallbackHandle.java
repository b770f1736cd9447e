/*
 * Cancels a task scheduled on a coroutine HandlerContext by removing its Runnable from the Handler
 * behind that context.
 */
package app.coroutines.android;

import android.os.Handler;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

import pch.apps.pchsweeps.utils.ktx.PrivateFieldKtxKt;

public final class RemoveCallbackHandle implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable task;

    public RemoveCallbackHandle(HandlerContext handlerContext, Runnable runnable) {
        this.handlerContext = handlerContext;
        this.task = runnable;
    }

    /**
     * Reads the context's field named handler through privateField, casts it to Handler and calls
     * removeCallbacks. A task that has already run or been removed leaves the queue unchanged.
     */
    @Override
    public final void dispose() {
        ((Handler) PrivateFieldKtxKt.privateField(HandlerContext.class, this.handlerContext, "handler")).removeCallbacks(this.task);
    }
}
