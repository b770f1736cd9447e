package pch.apps.pchsweeps.ui.slot_machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ItemLifeFeedScoreBinding;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.common.LifeFeedScoreItem;
import pch.apps.pchsweeps.ui.slot_machines.home_page.SlotsHomePageFragment;

/** The slots' way from the app's start: the dashboard's slots tile, the lobby, its Play and the machine it opens. */
public final class SlotsRun {

    private SlotsRun() {
    }

    /** The password of the members the slots' tests register at the stand-in. */
    public static final String PASSWORD = "secret-pass";

    /** A member's start: the member registered earlier at the stand-in, the app starts as a guest and the member signs in. */
    public static MainActivity startAsMember(String email) throws Exception {
        TestBackend.registerMember(email, PASSWORD);
        return startSignedIn(email);
    }

    /**
     * The start of a member the stand-in holds: the app starts as a guest (the system reporting the sounds the app
     * loads: the win animations wait for them) and the member signs in from the menu.
     */
    public static MainActivity startSignedIn(String email) throws Exception {
        MainActivity main = TestApp.startToDashboard();
        TestApp.reportSoundLoads();
        TestApp.signIn(main, email, PASSWORD);
        return main;
    }

    /** The dashboard's slots tile (its path opens the SLOTS screen), scrolled into view. */
    public static View slotsTile(MainActivity main) throws InterruptedException {
        return TestApp.dashboardTile(main, "PATH_SUBSCREEN_SLOTS");
    }

    /** The slots tile tapped once no loader covers it (a queued path's, which a user waits out): the lobby shows its home. */
    public static SlotsHomePageFragment openLobby(MainActivity main) throws InterruptedException {
        TestApp.waitForDashboardShown(main);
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

    /** The text views under the view that are set visible (the view itself included), depth first. */
    public static List<TextView> textViews(View view, List<TextView> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView) into.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) textViews(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    /** A live-feed tile's side turned fully in (its flip turns the other away): its image, event, user name and amount. */
    public static Map<String, View> feedTile(LifeFeedScoreItem tile) throws InterruptedException {
        ItemLifeFeedScoreBinding side = tile.binding;
        TestApp.waitFor(5, () -> side.lifeFeedContentFrontLayout.getRotationX() == 0 || side.lifeFeedContentBackLayout.getRotationX() == 0);
        return side.lifeFeedContentBackLayout.getRotationX() == 0
                ? Map.of("image", side.lifeFeedContentBackImage, "event", side.lifeFeedContentBackEvent,
                        "name", side.lifeFeedContentBackUserName, "amount", side.lifeFeedContentBackAmount)
                : Map.of("image", side.lifeFeedContentFrontImage, "event", side.lifeFeedContentFrontEvent,
                        "name", side.lifeFeedContentFrontUserName, "amount", side.lifeFeedContentFrontAmount);
    }
}
