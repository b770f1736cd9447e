/*
 * A Callable that only writes one fixed debug log line and returns Kotlin's Unit singleton as its
 * result.
 */
package app.garravel;

import java.util.concurrent.Callable;

import kotlin.Unit;

import timber.log.Timber;

public final class NoCalvaRaLogTask implements Callable {
    @Override
    public final Object call() {
        Timber.d("No Grand Prize Entries Granted in the chest, not sending entries earned event");
        return Unit.INSTANCE;
    }
}
