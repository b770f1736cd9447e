package pch.apps.pchsweeps.eventbus.slots_machine;

import pch.apps.pchsweeps.eventbus.EventBus;

import rx.functions.Action0;

import timber.log.Timber;

/**
 * Singleton slots bus whose unicast subject allows one subscriber; after that subscriber leaves,
 * the next getInstance builds a fresh bus.
 */
public class SlotsMachineEventBus {

    // Drops the singleton once the unicast subject terminates, so the next call builds a fresh bus.
    public final EventBus<SlotsMachineEvent> eventBus = EventBus.createUnicast(2, new Action0() {
        @Override
        public final void call() {
            instance = null;
        }
    });

    public static SlotsMachineEventBus instance;

    public static synchronized SlotsMachineEventBus getInstance() {
        if (instance == null) {
            Timber.tag("SlotsMachineEventBus").d("Creating new %s", "SlotsMachineEventBus");
            instance = new SlotsMachineEventBus();
        }

        return instance;
    }

}
