package pch.apps.pchsweeps.ui.fenravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.transition.Transition;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import com.squareup.picasso.PicassoProvider;

import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData;
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationResult;
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService;

/**
 * The daily cash screen as MainActivity opens it, for a registered member: the day's contest loads
 * from the backend stand-in, and a tap on the enter view submits an entry that the stand-in counts.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyCashEntryTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        TestBackend.start();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void dayContestLoadsAndATapRecordsAnEntry() throws InterruptedException {
        PCHApp app = (PCHApp) RuntimeEnvironment.getApplication();
        BaseLogService.CentralBusinessLocationType cbl = BaseLogService.CentralBusinessLocationType.PCH_APP;
        // Registration as MiniRegPlusUseCaseImpl joins it: the account is made, then its session is kept.
        RegistrationResult registered = app.getAppComponent().getRegistrationService()
                .registerWithDetails("daily@example.com", "secret-pass", "Pat", "Lee", cbl).toBlocking().first();
        app.getAppComponent().getSessionService()
                .loginWithDetails(registered.getAuthTicket(), registered.getMemberDetailResponse(), true, cbl)
                .toBlocking().value();

        TestBackend.bindTimerService();
        // And the provider the manifest names, which hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class, "pch.apps.pchsweeps.com.squareup.picasso");

        Intent intent = new Intent(app, DailyCashActivity.class)
                .putExtra(DailyCashActivity.OPEN_METHOD, DailyCashLogService.OpenMethod.MANUAL.getMethodName());
        // The loading balloons wave without end: frames run only as the clock is moved.
        ShadowChoreographer.setPaused(true);
        DailyCashActivity activity = Robolectric.buildActivity(DailyCashActivity.class, intent).setup().get();

        // The window's part: its shared-element enter transition ends, and the screen loads its content.
        Transition enter = activity.getWindow().getSharedElementEnterTransition();
        List<Transition.TransitionListener> listeners = new ArrayList<>(ReflectionHelpers.getField(enter, "mListeners"));
        for (Transition.TransitionListener listener : listeners) {
            listener.onTransitionEnd(enter);
        }

        waitFor(() -> activity.getDailyCashPresenter().getEntriesData() != null);
        EntriesData loaded = activity.getDailyCashPresenter().getEntriesData();
        assertEquals(0, loaded.getCurrentEntries());

        activity.findViewById(pch.apps.pchsweeps.R.id.enter_view).performClick();
        waitFor(() -> activity.getDailyCashPresenter().getEntriesData() != loaded);
        assertEquals(1, activity.getDailyCashPresenter().getEntriesData().getCurrentEntries());
    }
}
