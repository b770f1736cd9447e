package pch.apps.pchsweeps.services.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import backend.TestBackend;
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent;
import pch.apps.pchsweeps.ui.dev_tools.SlotsWinActivity;

/**
 * A screen's timer: a BaseActivity registers an observer and schedules an event, which binds the
 * TimerService; the service arms the alarm, and when the alarm goes off the observer is told once.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerServiceTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        TestBackend.start();
    }

    @Test
    public void aScheduledEventReachesTheScreensObserverWhenItsAlarmGoesOff() {
        Application app = RuntimeEnvironment.getApplication();
        // The system's part of bindService: the TimerService the manifest names answers the bind.
        Intent bind = new Intent(app, TimerService.class);
        TimerService service = Robolectric.buildService(TimerService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TimerService.class), service.onBind(bind));

        SlotsWinActivity activity = Robolectric.buildActivity(SlotsWinActivity.class).setup().get();
        AtomicInteger refreshes = new AtomicInteger();
        activity.registerObserver(new TimeEventObserverImpl(TimeEvent.UI_REFRESH, "test screen",
                () -> { refreshes.incrementAndGet(); return kotlin.Unit.INSTANCE; }));
        activity.schedule(TimeEvent.UI_REFRESH, 60_000L);
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        ShadowAlarmManager.ScheduledAlarm uiRefresh = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (AlarmScheduler.Companion.buildAction(TimeEvent.UI_REFRESH.toString())
                    .equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                uiRefresh = alarm;
            }
        }
        assertNotNull(uiRefresh);
        long delay = uiRefresh.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("alarm in " + delay + " ms", delay > 50_000L && delay <= 60_000L);
        assertEquals(0, refreshes.get());

        alarms.fireAlarm(uiRefresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes.get());
    }

    @Test
    public void theAppIdExpiryAlarmIsArmedForTheEndOfTheAppLoadsHour() throws InterruptedException {
        // A fresh start: the service clears the stored alarms and arms its daily ones, the app-load
        // id's expiry among them (an hour after the hour the stand-in's app-load id names).
        TimerService service = Robolectric.buildService(TimerService.class).create().get();
        service.initialize(false);
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        String appIdExpired = AlarmScheduler.Companion.buildAction(TimeEvent.APP_ID_EXPIRED.toString());
        ShadowAlarmManager.ScheduledAlarm expiry = null;
        for (int i = 0; i < 200 && expiry == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
                if (appIdExpired.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) expiry = alarm;
            }
        }
        assertNotNull(expiry);
        long delay = expiry.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("app id expires in " + delay + " ms", delay > 0 && delay <= 60 * 60 * 1000L);
    }
}
