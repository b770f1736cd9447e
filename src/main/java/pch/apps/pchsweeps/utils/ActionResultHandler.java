/*
 * Serves as one RxJava Action1 callback for several action and path status results, with the
 * branch picked by the integer handlerType given at construction. call() casts the incoming value
 * to the type that branch expects and only logs. Types 0 and 4 expect success values and log at
 * debug level. Types 1, 2 and 3, and any other number, expect a Throwable and log it as an error,
 * so passing a value of the wrong type throws ClassCastException.
 */
package pch.apps.pchsweeps.utils;

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;

import rx.functions.Action1;

import timber.log.Timber;

public final class ActionResultHandler implements Action1 {

    public final int handlerType;

    public ActionResultHandler(final int handlerType) {
        this.handlerType = handlerType;
    }

    @Override
    public final void call(final Object value) {

        final String logTag = "ACTION_HELPER_EXECUTION";

        // 0 means action status updated, 1 means status update failed, 2 means reset failed, 3
        // means execute failed, and 4 means path status updated; anything else is treated as a
        // path status failure.
        switch (handlerType) {
            case 3: {
                final Throwable throwable = (Throwable) value;
                Timber.tag(logTag).e(throwable, "processExecuteActionResult Error");
                break;
            }
            case 0: {
                final ActionPathHelperImpl.AfterStatusUpdateWrapper wrapper = (ActionPathHelperImpl.AfterStatusUpdateWrapper) value;
                Timber.tag(logTag).d("Updated status of the action successfully!");
                break;
            }
            case 1: {
                final Throwable throwable = (Throwable) value;
                Timber.tag(logTag).e(throwable, "processUpdateActionStatusResult Error");
                break;
            }
            case 2: {
                final Throwable throwable = (Throwable) value;
                // Unlike the other branches, this one logs under Timber's default tag instead of
                // ACTION_HELPER_EXECUTION.
                Timber.e(throwable, "processResetActionPath Error");
                break;
            }
            case 4: {
                final AppLoadManager appLoadManager = (AppLoadManager) value;
                Timber.tag(logTag).d("Updated status of the path successfully!");
                break;
            }
            default: {
                final Throwable throwable = (Throwable) value;
                Timber.tag(logTag).e(throwable, "processUpdatePathStatusResult Error");
                break;
            }
        }
    }
}
