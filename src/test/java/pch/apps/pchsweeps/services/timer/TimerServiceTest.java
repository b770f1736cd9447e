package pch.apps.pchsweeps.services.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * The app-load id's hourly expiry, from the start: the TimerService arms its alarm for the end of
 * the app load's hour; when the system fires it, the dashboard reloads with the next hour's app
 * load and the alarm is armed again, for the end of the new app id's hour.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerServiceTest {

    private static final long HOUR = 60 * 60 * 1000L;

    @After
    public void backToTheServersOwnTime() throws IOException {
        TestBackend.start().setClock(System::currentTimeMillis);
        TestBackend.start().setTokenLifetimeSeconds(3600);
    }

    @Test
    public void theAppIdsExpiryReloadsTheDashboardWithTheNextHoursAppLoad() throws Exception {
        BackendStandIn backend = TestBackend.start();
        // The sessions outlive the hour that passes below.
        backend.setTokenLifetimeSeconds(6 * 3600);
        MainActivity main = TestApp.startToDashboard();
        AppPrefImpl pref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        String appId = pref.getSpAppId();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm[] expiry = new ShadowAlarmManager.ScheduledAlarm[1];
        TestApp.waitFor(30, () -> (expiry[0] = appIdExpiry(alarms)) != null);
        long delay = expiry[0].getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("the app id expires in " + delay + " ms", delay > 0 && delay <= HOUR);

        // The hour passes at the server, and the system fires the alarm at its time.
        backend.setClock(() -> System.currentTimeMillis() + HOUR);
        alarms.fireAlarm(expiry[0]);
        TestApp.waitFor(30, () -> !appId.equals(pref.getSpAppId()));
        assertEquals("PCHA-" + DateTimeFormatter.ofPattern("yyyyMMddHH").format(
                Instant.ofEpochMilli(System.currentTimeMillis() + HOUR).atZone(ZoneId.of("America/New_York"))), pref.getSpAppId());
        TestApp.waitFor(30, () -> TestApp.dashboardTiles(main) != null && TestApp.dashboardTiles(main).getChildCount() > 0);

        // Armed again, for the end of the new app load's hour (not the hour it just left).
        TestApp.waitFor(30, () -> appIdExpiry(alarms) != null && appIdExpiry(alarms) != expiry[0]);
        long newHourEnds = LocalDateTime.parse(pref.getSpAppId().substring("PCHA-".length()), DateTimeFormatter.ofPattern("yyyyMMddHH"))
                .atZone(ZoneId.of("America/New_York")).plusHours(1).toInstant().toEpochMilli();
        // Its delay is reckoned on an io thread as the app load comes, and armed from the main thread's time: under load, seconds later.
        long armedAt = appIdExpiry(alarms).getTriggerAtMs();
        assertTrue(armedAt + " for " + newHourEnds, Math.abs(armedAt - newHourEnds) <= 60_000);
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
    }

    /** The app id's expiry alarm the system holds, if any. */
    private static ShadowAlarmManager.ScheduledAlarm appIdExpiry(ShadowAlarmManager alarms) {
        String action = AlarmScheduler.Companion.buildAction(TimeEvent.APP_ID_EXPIRED.toString());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) return alarm;
        }
        return null;
    }
}
