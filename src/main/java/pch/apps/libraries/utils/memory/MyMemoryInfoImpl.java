/*
 * Answers each memory question by querying ActivityManager afresh for device figures and Runtime
 * for heap figures. Nothing is cached except the force flag, which only isLowMemory reads.
 */
package pch.apps.libraries.utils.memory;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Reads the system's memory state through ActivityManager and the heap through Runtime.
 */
public class MyMemoryInfoImpl implements MyMemoryInfo {

    /**
     * Division by this truncates; for example, 4,000,000,000 bytes gives 3814 MB.
     */
    private static final long MB = 1024L * 1024L;

    private final ActivityManager activityManager;
    private boolean forceLowMemory;

    public MyMemoryInfoImpl(Context context, boolean forceLowMemory) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.forceLowMemory = forceLowMemory;
    }

    private ActivityManager.MemoryInfo readMemoryInfo() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    @Override
    public boolean isLowMemory() {
        // When forced, the system query is skipped.
        return forceLowMemory || readMemoryInfo().lowMemory;
    }

    @Override
    public long getTotalMemMb() {
        return readMemoryInfo().totalMem / MB;
    }

    @Override
    public int getAvailMemPercent() {
        ActivityManager.MemoryInfo memoryInfo = readMemoryInfo();
        // Guards the division below against zero.
        if (memoryInfo.totalMem <= 0) {
            return 0;
        }
        // Multiplying before dividing keeps the precision: 1,500 MB free of 4,000 MB gives 37.
        return (int) (memoryInfo.availMem * 100 / memoryInfo.totalMem);
    }

    @Override
    public long getTotalHeapSizeMb() {
        return Runtime.getRuntime().maxMemory() / MB;
    }

    @Override
    public int getFreeMemoryPercent() {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        // Heap the runtime has not grown into yet counts as free. With a 256 MB max, 128 MB
        // allocated and 32 MB of that free, used is 96 and the result is (256 - 96) * 100 / 256 =
        // 62.
        return (int) ((runtime.maxMemory() - used) * 100 / runtime.maxMemory());
    }

    @Override
    public boolean getForceLowMemory() {
        return forceLowMemory;
    }

    @Override
    public void setForceLowMemory(boolean forceLowMemory) {
        this.forceLowMemory = forceLowMemory;
    }
}
