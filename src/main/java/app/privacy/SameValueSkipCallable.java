/*
 * Logs at debug level that the endpoint is not notified because the privacy manager value matches
 * the last stored one, then always returns Boolean.FALSE.
 */
package app.privacy;

import java.util.concurrent.Callable;

import timber.log.Timber;

public final class SameValueSkipCallable implements Callable {
    @Override
    public final Object call() {
        Timber.d("Not notifying endpoint as the new privacy manager value is the same as the last stored value from sourcePoint");
        return Boolean.FALSE;
    }
}
