package pch.apps.pchsweeps.ui.slot_machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.BaseApplicationComponent;
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.MiniRegPlusUseCaseImpl;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.dashboard.GridScreenTilesAdapterRV;
import pch.apps.pchsweeps.ui.slot_machines.home_page.SlotsHomePageFragment;

/** The slots' way from the app's start: the dashboard's slots tile, the lobby, its Play and the machine it opens. */
public final class SlotsRun {

    private SlotsRun() {
    }

    /**
     * A member's start: the member signed up in an earlier run (the sign-up form's use case, which keeps the
     * session), then the launcher starts the app, whose splash finds the saved session; its daily chest is
     * tapped open and the dashboard loads.
     */
    public static MainActivity startAsMember(String firstName, String email) throws Exception {
        TestBackend.start();
        BaseApplicationComponent component = ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent();
        new MiniRegPlusUseCaseImpl(component.getSessionService(), component.getRegistrationService(),
                component.getUserRegistrationErrorHandlerService(), component.getAppDataService())
                .register(firstName, "Slots", email, "secret-pass", null).toBlocking().first();
        MainActivity main = TestApp.launch(null);
        View chest = main.findViewById(R.id.chest_animation);
        // The chest takes a tap once the start's attribution wait is over.
        TestApp.waitFor(60, () -> {
            if (chest.isShown()) chest.performClick();
            return TestApp.dashboardTiles(main) != null && TestApp.dashboardTiles(main).getChildCount() > 0;
        });
        return main;
    }

    /** The dashboard's slots tile (its path opens the SLOTS screen), scrolled into view. */
    public static View slotsTile(MainActivity main) throws InterruptedException {
        RecyclerView tiles = TestApp.dashboardTiles(main);
        GridScreenTilesAdapterRV adapter = (GridScreenTilesAdapterRV) tiles.getAdapter();
        int at = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            if ("PATH_SUBSCREEN_SLOTS".equals(adapter.items.get(i).get_actionPath())) at = i;
        }
        tiles.scrollToPosition(at);
        TestApp.runFor(Duration.ofMillis(300));
        return tiles.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The slots tile tapped: the lobby shows its home. */
    public static SlotsHomePageFragment openLobby(MainActivity main) throws InterruptedException {
        slotsTile(main).performClick();
        TestApp.waitFor(30, () -> lobby(main) != null && lobby(main).getView() != null
                && lobby(main).getView().findViewById(R.id.form_slot_home_page).getVisibility() == View.VISIBLE);
        return lobby(main);
    }

    public static SlotsHomePageFragment lobby(MainActivity main) {
        return (SlotsHomePageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_SLOTS_HOME);
    }

    /** A Play button of the lobby tapped: the slots path starts the machine for its result, as the system then does. */
    public static SlotMachinesActivity play(MainActivity main, View playButton) throws InterruptedException {
        ShadowActivity shadow = shadowOf(main);
        // Screens started before the tap are not the Play's.
        while (shadow.getNextStartedActivityForResult() != null) {
        }
        playButton.performClick();
        TestApp.waitFor(20, () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(SlotMachinesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(813, started.requestCode);
        SlotMachinesActivity slots = Robolectric.buildActivity(SlotMachinesActivity.class, started.intent).setup().get();
        SlotMachineCustomView screen = slots.findViewById(R.id.slot_machine_view);
        assertNotNull(screen);
        TestApp.waitFor(30, () -> screen.getBinding().machineView.getVisibility() == View.VISIBLE);
        return slots;
    }
}
