package pch.apps.pchsweeps.ui.slot_machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.TestBackend;
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.BaseApplicationComponent;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials;
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService;
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult;
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.UserGameStats;
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.MiniRegPlusUseCaseImpl;
import pch.apps.pchsweeps.mvp.model.app_load.Action;
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;
import pch.apps.pchsweeps.mvp.model.app_load.Content;
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotMachinesPresenterImpl;
import pch.apps.pchsweeps.ui.dev_tools.SlotsWinActivity;
import pch.apps.pchsweeps.ui.slot_machines.popup.TournamentExpiredPopUp;
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableSlotMachineInfoPopUp;
import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView;

/**
 * Slots: a signed-in member's screen runs the app-load's slots path (as a dashboard tile or the dev
 * tools' path list runs it), its SlotsController opens SlotMachinesActivity for a result, the machine
 * loads from the backend, and a tap on spin plays one spin there: the counter drops to the backend's
 * spins remaining and the backend has counted the member's spin.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotMachinesActivityTest {

    private static final BaseLogService.CentralBusinessLocationType CBL =
            BaseLogService.CentralBusinessLocationType.PCH_APP;

    @BeforeClass
    public static void startBackend() throws IOException {
        TestBackend.start();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out waiting for " + what);
    }

    private static TournamentExpiredPopUp expiredNotice() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof TournamentExpiredPopUp && dialog.isShowing()) return (TournamentExpiredPopUp) dialog;
        }
        return null;
    }

    /** Signs a new member up (as the mini-reg-plus screen does), runs the slots path, opens the machine. */
    private SlotMachineCustomView openMachine(BaseApplicationComponent component, String email) throws Exception {
        PCHApp app = (PCHApp) RuntimeEnvironment.getApplication();
        new MiniRegPlusUseCaseImpl(component.getSessionService(), component.getRegistrationService(),
                component.getUserRegistrationErrorHandlerService(), component.getAppDataService())
                .register("Sam", "Slots", email, "secret-pass", null).toBlocking().first();

        AppLoadManager appLoad = component.getAppDataService().loadAppLoad(false, false, CBL).toBlocking().first();
        String slotsPath = null;
        for (Map.Entry<String, Content> entry : appLoad.getMapContent().entrySet()) {
            if (entry.getValue() == null || entry.getValue().get_actions() == null) continue;
            for (Action action : entry.getValue().get_actions()) {
                if ("SlotsController".equals(action.get_actionController())) slotsPath = entry.getKey();
            }
        }
        assertNotNull(slotsPath);

        TestBackend.bindTimerService();
        // The system creates the manifest's providers before any screen: Picasso's gives it its context.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);

        SlotsWinActivity host = Robolectric.buildActivity(SlotsWinActivity.class).setup().get();
        host.createPresenter().executePath(slotsPath);
        ShadowActivity shadowHost = shadowOf(host);
        waitFor("the slots screen to be started", () -> shadowHost.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowHost.getNextStartedActivityForResult();
        assertEquals(SlotMachinesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(813, started.requestCode);

        SlotMachinesActivity slots = Robolectric.buildActivity(SlotMachinesActivity.class, started.intent).setup().get();
        SlotMachineCustomView screen = slots.findViewById(R.id.slot_machine_view);
        waitFor("the machine to show", () -> screen.getBinding().machineView.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void opensTheMachineAndASpinIsPlayedOnTheBackend() throws Exception {
        BaseApplicationComponent component = ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent();
        SlotMachineCustomView screen = openMachine(component, "slots@example.com");
        SlotMachinesPresenterImpl presenter = (SlotMachinesPresenterImpl) screen.presenter;
        View scorePanel = screen.getBinding().machineView.getBinding().scorePanel;
        TextView spinsLeft = scorePanel.findViewById(R.id.spins_left_text);
        assertEquals("25", spinsLeft.getText().toString());
        // The machine's prize bar and the rest loaded without an error notice.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog instanceof PopupGeneric);

        scorePanel.findViewById(R.id.spin_button).performClick();
        // While the spin runs the pay tables stay shut.
        scorePanel.findViewById(R.id.paytables_button).performClick();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog instanceof PayTableSlotMachineInfoPopUp);
        waitFor("the spin's result", () -> presenter.getLastSpinResult() != null);
        assertEquals(Integer.valueOf(24), presenter.getLastSpinResult().getRemainingSpins());
        assertEquals("24", spinsLeft.getText().toString());
        // The backend counted the spin for this member.
        UserCredentials credentials = component.getSessionService().getCredentials(SessionService.CredentialsType.EMH).toBlocking().value();
        UserGameStats stats = component.getTournamentService().getUserGameStats(credentials, presenter.getTournamentId(), 1)
                .toBlocking().first();
        assertEquals(1, stats.getSpin());
        assertEquals(24, stats.getSpinsRemaining());
    }

    /**
     * The backend's count rules: when the member's spins were used up elsewhere after the machine
     * loaded, a tap gets the backend's "play over" answer, the screen shows the tournament-expired
     * notice, and its OK closes the screen with RESULT_CANCELED.
     */
    @Test
    public void aSpinTheBackendRefusesEndsThePlayWithTheExpiredNotice() throws Exception {
        BaseApplicationComponent component = ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent();
        SlotMachineCustomView screen = openMachine(component, "spent@example.com");
        UserCredentials credentials = component.getSessionService().getCredentials(SessionService.CredentialsType.EMH).toBlocking().value();
        for (int spin = 0; spin < 25; spin++) {
            component.getTournamentService().spinTournamentSlots(credentials, 7, 0, null, 1, spin, 0).toBlocking().first();
        }

        screen.getBinding().machineView.getBinding().scorePanel.findViewById(R.id.spin_button).performClick();
        waitFor("the expired notice", () -> expiredNotice() != null);
        expiredNotice().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity slots = (Activity) screen.getContext();
        assertTrue(slots.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(slots).getResultCode());
    }

    /**
     * A winning spin (the backend's draw for this member's first spin pays 20): the reels stop on the
     * drawn stops, then the score panel counts the win in and the win is handed to the SlotsWin animation.
     */
    @Test
    public void aWinningSpinHandsItsScoreToTheSlotsWinAnimation() throws Exception {
        BaseApplicationComponent component = ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent();
        SlotMachineCustomView screen = openMachine(component, "winner@example.com");
        SlotMachinesPresenterImpl presenter = (SlotMachinesPresenterImpl) screen.presenter;
        View scorePanel = screen.getBinding().machineView.getBinding().scorePanel;
        TextView score = scorePanel.findViewById(R.id.score_text);
        assertEquals("0", score.getText().toString());

        scorePanel.findViewById(R.id.spin_button).performClick();
        waitFor("the spin's result", () -> presenter.getLastSpinResult() != null);
        int win = presenter.getLastSpinResult().getPayLineCount();
        assertTrue(win > 0);
        // The reels stop 1.5 s after the result, then the win's score and animation follow.
        for (int i = 0; i < 50 && screen.getWinAnimationDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertNotNull(screen.getWinAnimationDialog());
        assertTrue(screen.getWinAnimationDialog().dialog.isShowing());
        // The reels stopped on the spin's stops: each reel's stop row (its strip's row 6) shows
        // the symbol at the position the backend drew for it.
        SpinResult result = presenter.getLastSpinResult();
        ReelContainerView reels = screen.getBinding().machineView.getBinding().reelContainer;
        for (int i = 0; i < result.getReelPositions().size(); i++) {
            int symbol = result.getReelDefinitions().get(i).getSymbols().get(result.getReelPositions().get(i));
            View stopRow = ((ViewGroup) reels.getMReels().get(i).getChildAt(0)).getChildAt(1);
            assertEquals("6/" + symbol, ((TextView) stopRow.findViewById(R.id.slot_reel_text)).getText().toString());
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(String.valueOf(win), score.getText().toString());
    }
}
