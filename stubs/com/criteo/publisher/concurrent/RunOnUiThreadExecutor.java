/*
 * Stand-in for Criteo's publisher SDK class RunOnUiThreadExecutor: runs each task on the main
 * thread (the SDK is not served here).
 */
package com.criteo.publisher.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class RunOnUiThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}
