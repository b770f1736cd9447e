package pch.apps.pchsweeps.ui.slot_machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.BaseApplicationComponent;
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService;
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
        signUp(firstName, email);
        return startSignedUp();
    }

    /** The member signed up in an earlier run (the sign-up form's use case, which keeps the session; password secret-pass). */
    public static void signUp(String firstName, String email) throws Exception {
        TestBackend.start();
        BaseApplicationComponent component = ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent();
        new MiniRegPlusUseCaseImpl(component.getSessionService(), component.getRegistrationService(),
                component.getUserRegistrationErrorHandlerService(), component.getAppDataService())
                .register(firstName, "Slots", email, "secret-pass", null).toBlocking().first();
    }

    /** The member signed in in an earlier run (the sign-in form's call, which keeps the session). */
    public static void signIn(String email) {
        ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent().getSessionService()
                .getCredentialToken(email, "secret-pass", BaseLogService.CentralBusinessLocationType.PCH_APP).toBlocking().value();
    }

    /** The signed-up member's start: the launcher starts the app, the daily chest is tapped open and the dashboard loads. */
    public static MainActivity startSignedUp() throws Exception {
        BaseApplicationComponent component = ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent();
        MainActivity main = TestApp.launch(null);
        // The system reports the sounds the app's player loads (the win animations wait for them).
        TestApp.reportSoundLoads(ReflectionHelpers.getField(component.getSoundPlayer(), "soundPool"));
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
        View[] tile = new View[1];
        TestApp.waitFor(20, () -> {
            RecyclerView tiles = TestApp.dashboardTiles(main);
            if (tiles == null || !(tiles.getAdapter() instanceof GridScreenTilesAdapterRV)) return false;
            GridScreenTilesAdapterRV adapter = (GridScreenTilesAdapterRV) tiles.getAdapter();
            for (int i = 0; i < adapter.items.size(); i++) {
                if (!"PATH_SUBSCREEN_SLOTS".equals(adapter.items.get(i).get_actionPath())) continue;
                tiles.scrollToPosition(i);
                RecyclerView.ViewHolder holder = tiles.findViewHolderForAdapterPosition(i);
                tile[0] = holder == null ? null : holder.itemView;
            }
            return tile[0] != null && tile[0].hasOnClickListeners();
        });
        return tile[0];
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
        TestApp.mainScreenCovered();
        SlotMachinesActivity slots = Robolectric.buildActivity(SlotMachinesActivity.class, started.intent).setup().get();
        SlotMachineCustomView screen = slots.findViewById(R.id.slot_machine_view);
        assertNotNull(screen);
        // The machine shows once loaded (its slider's game info with it).
        TestApp.waitFor(30, () -> screen.getBinding().machineView.getVisibility() == View.VISIBLE
                && screen.getBinding().leftSlider.getBinding().gameInfoView.getVisibility() == View.VISIBLE);
        TestApp.runFor(Duration.ofSeconds(2));
        return slots;
    }
}
