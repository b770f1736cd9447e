package pch.apps.libraries.utils.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The timer service schedules its midnight alarm from the clock: the next midnight is that of the
 * server's zone, whatever the device's zone is, and today ends there.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTrueTimeImplTest {

    @Test
    public void nextMidnightIsTheComingMidnightInNewYork() {
        TimeZone deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            check(new MyTrueTimeImpl(RuntimeEnvironment.getApplication()));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    private static void check(MyTrueTime trueTime) {
        long now = trueTime.now();
        long midnight = trueTime.nextMidnight();

        Calendar newYork = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
        newYork.setTimeInMillis(midnight);
        assertEquals(0, newYork.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, newYork.get(Calendar.MINUTE));
        assertEquals(0, newYork.get(Calendar.SECOND));
        assertTrue(midnight > now);
        assertTrue(midnight - now <= 25L * 60 * 60 * 1000);
        assertEquals(midnight - trueTime.now(), trueTime.getMillisUntilMidnight(), 1000);
        assertTrue(trueTime.isSameDay(now));
        assertFalse(trueTime.isSameDay(midnight));
    }
}
