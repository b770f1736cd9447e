package pch.apps.pchsweeps.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import backend.TestBackend;
import io.reactivex.schedulers.Schedulers;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.BaseApplicationComponent;
import pch.apps.pchsweeps.eventbus.DeepLinkEventBus;
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo;
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.AddEntryUseCaseImpl;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.MainActivityI;
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestTransitionActivity;
import pch.apps.pchsweeps.utils.AppPrefImpl;
import pch.apps.pchsweeps.utils.pending_execution_queue.QueueEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard's queue: a completed mission's chest, queued as the dashboard queues it, opens through
 * TreasureChestTransitionActivity when its entry runs; and after the start (no deep link) the queue pops.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardQueueTest {

    @BeforeClass
    public static void backend() throws IOException {
        TestBackend.start();
    }

    private static BaseApplicationComponent app() {
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(PicassoProvider.class, "pch.apps.pchsweeps.com.squareup.picasso");
        TestBackend.bindTimerService();
        return ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /** The mission chest's entry, with the bundle the dashboard gives it (addMissionBonusEntry). */
    private static void queueChest(BaseApplicationComponent app, String path, String missionId, String chest) {
        Bundle data = new Bundle();
        data.putString("GLOBAL_MISSION_ID", missionId);
        data.putString("CHEST_TO_OPEN_NAME", chest);
        assertTrue(new AddEntryUseCaseImpl(app.getAppDataService(), app.getQueueManagerService(), app.getSessionService())
                .addEntry(data, path, null).subscribeOn(Schedulers.io()).blockingGet());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }

    @Test
    public void aQueuedMissionChestOpensThroughTheTransitionScreen() throws InterruptedException {
        BaseApplicationComponent app = app();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD);
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        for (int i = 0; i < 300 && dashboard.getCarouselMissions() == null; i++) idle();
        MissionInfo mission = dashboard.getCarouselMissions().getMission1Info();
        String path = dashboard.getCarouselMissions().getQueuePendingChestPath();
        queueChest(app, path, mission.getGlobalMissionId(), mission.getChestName());

        // The queue's pop (popDashBoardQueue): the head is taken and its path run by the dashboard.
        QueueEntry head;
        do head = app.getQueueManagerService().popHead().subscribeOn(Schedulers.io()).blockingGet();
        while (!head.getContentPathName().equals(path));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Screens started before the chest's are not its.
        }
        dashboard.dashboardPresenter.executeTileActionPath(head.getContentPathName());
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            idle();
            started = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(TreasureChestTransitionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(mission.getGlobalMissionId(), started.getStringExtra("globalMissionId"));
    }

    @Test
    public void afterTheStartTheQueuesEntryRuns() throws Exception {
        // The bus is the process's: dashboards of earlier tests' activities would take (use) its event first.
        Field bus = DeepLinkEventBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        BaseApplicationComponent app = app();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppPrefImpl pref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 600 && pref.getMidTierGuestId() <= 0; i++) idle();
        String path = "Pending Mission Chest";  // the stand-in's queue entry (DashboardQueuePendingMissionChest)
        queueChest(app, path, "1", null);

        View splash = main.findViewById(R.id.treasure_chest_splash);
        main.findViewById(R.id.chest_animation).performClick();
        for (int i = 0; i < 300 && splash.getVisibility() == View.VISIBLE; i++) idle();
        boolean queued = true;
        for (int i = 0; i < 300 && queued; i++) {
            idle();
            queued = app.getQueueManagerService().isElementInQueue(path).subscribeOn(Schedulers.io()).blockingGet();
        }
        assertFalse("the queue's entry was taken after the start", queued);

        // A grand prize modal request, with no modal pending (CalvaRaModalConsumer): no modal opens, and the queue is
        // let go again (NO_DEEP_LINK).
        DeepLinkEventBus links = DeepLinkEventBus.Companion.getInstance();
        links.dispatchEvent(new DeepLinkEventBus.Event(DeepLinkEventBus.Event.Type.GRAND_PRIZE_MODAL_AS_PENDING_ACTION), "test");
        java.util.List<DeepLinkEventBus.Event.Type> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        rx.Subscription seen = links.subscribeToEvent().subscribe(event -> events.add(event.getType()));
        for (int i = 0; i < 100 && !events.contains(DeepLinkEventBus.Event.Type.NO_DEEP_LINK); i++) idle();
        seen.unsubscribe();
        assertTrue("events after the request: " + events, events.contains(DeepLinkEventBus.Event.Type.NO_DEEP_LINK));
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        assertEquals(null, dashboard.getCalvaRaDialog());
    }
}
