package pch.apps.libraries.utils.memory;

/**
 * What the device and the app's heap have to spare, so heavy animations can be skipped when memory
 * is low.
 */
public interface MyMemoryInfo {

    /** Whether the system reports low memory, or low memory is forced on. */
    boolean isLowMemory();

    /** Total device memory in megabytes. */
    long getTotalMemMb();

    /** Available device memory as a percentage of the total. */
    int getAvailMemPercent();

    /** The largest heap the app may grow to, in megabytes. */
    long getTotalHeapSizeMb();

    /** The part of that heap still free, as a percentage. */
    int getFreeMemoryPercent();

    boolean getForceLowMemory();

    /** Forces {@link #isLowMemory()} to true whatever the system reports (a developer setting). */
    void setForceLowMemory(boolean forceLowMemory);
}
