package pch.apps.pchsweeps.ui.slot_machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ItemHorizontalSliderLifeFeedBinding;
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult;
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotMachinesPresenterImpl;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.slot_machines.home_page.SlotsHomePageFragment;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSlideButtonView;
import pch.apps.pchsweeps.ui.slot_machines.popup.PaylinesSlotMachineInfoPopUp;
import pch.apps.pchsweeps.ui.slot_machines.popup.TournamentExpiredPopUp;
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableSlotMachineInfoPopUp;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.PauseScreenView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.TournamentCompleteLayer;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.RoundEndView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.swipepanel.TokensRewardView;
import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView;
import pch.apps.pchsweeps.ui.slot_machines.score_panel.SlotMachineScorePanelView;

/**
 * The slot machine, opened from the lobby's Play, shows its reels, Spin, the spins left and the slider's
 * clock (counting down to midnight): a member's tapped spins are played at the stand-in (the
 * reels stop on its draw, the counter and score follow); the pay tables, paylines, help and pause
 * show the machine's rules and the round, the pause button's second tap resumes, back returns to the lobby, whose Play Again opens the
 * machine again, where a spin after the day's spins were played elsewhere gets the tournament-expired
 * notice; a long press auto-spins the round, whose last spin ends it with the round end screen; the
 * seventh round's end ends the tournament, its board's Next closing the machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlotMachinesActivityTest {

    private static final String PASSWORD = SlotsRun.PASSWORD;

    private static SlotMachinesPresenterImpl presenter(SlotMachineCustomView screen) {
        return (SlotMachinesPresenterImpl) screen.getPresenter();
    }

    /** The spin with this many spins left is played out: its result in, the reels stopped, its win shown and gone. */
    private static boolean spun(SlotMachineCustomView screen, int remaining) {
        SpinResult result = presenter(screen).getLastSpinResult();
        return result != null && result.getRemainingSpins() == remaining && !screen.isSpinning()
                && (screen.getWinAnimationDialog() == null || !screen.getWinAnimationDialog().dialog.isShowing());
    }

    private static View panelButton(SlotMachineCustomView screen, int id) {
        return screen.getBinding().machineView.getBinding().scorePanel.findViewById(id);
    }

    private static Dialog shown(Class<?> kind) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (kind.isInstance(dialog) && dialog.isShowing()) return dialog;
        return null;
    }

    private static List<String> texts(View view) {
        return TestApp.texts(view, new ArrayList<>());
    }

    /** The machine is closed: the system hands its result to the main screen. */
    private static void returnTo(MainActivity main, SlotMachinesActivity slots) throws InterruptedException {
        TestApp.mainScreenUncovered(slots);
        TestApp.runFor(Duration.ofSeconds(3));
    }

    /** The time the clock shows, in seconds; each of its units' value and label on one line of its own. */
    private static long clockSeconds(ClockCountdown clock) {
        long seconds = 0;
        for (int i = 0; i < clock.getChildCount(); i++) {
            ViewGroup unit = (ViewGroup) clock.getChildAt(i);
            if (unit.getVisibility() != View.VISIBLE) continue;
            for (int j = 0; j < 2; j++) assertEquals(1, ((TextView) unit.getChildAt(j)).getLineCount());
            seconds = seconds * (i == 1 ? 24 : 60) + Long.parseLong(((TextView) unit.getChildAt(0)).getText().toString());
        }
        return seconds;
    }

    @Test
    public void aMembersSpinIsPlayedAtTheStandInTheControlsShowItsRulesAndRoundAndPlayAgainReopensTheMachine() throws Exception {
        String email = "reels.member@example.com";
        // Another member's round today: the live feed has its wins.
        TestBackend.registerMember("rival.reels@example.com", PASSWORD);
        TestBackend.playSlotRound("rival.reels@example.com", PASSWORD);
        MainActivity main = SlotsRun.startAsMember(email);
        SlotsHomePageFragment lobby = SlotsRun.openLobby(main);
        SlotMachinesActivity slots = SlotsRun.play(main, lobby.getView().findViewById(R.id.action_button));
        SlotMachineCustomView screen = slots.findViewById(R.id.slot_machine_view);
        TextView spinsLeft = (TextView) panelButton(screen, R.id.spins_left_text);
        assertEquals("25", spinsLeft.getText().toString());
        TestApp.screenshot(slots.getWindow(), "target/slots-machine.png");
        // The machine shows its reels (each a symbol image in each row), the Spin button, the spins left, the
        // pause button and the slider's clock, each apart; the clock counts down to midnight, its units in a column.
        ReelContainerView reels = screen.getBinding().machineView.getBinding().reelContainer;
        ClockCountdown clock = screen.getBinding().leftSlider.getBinding().lifeFeedView.getBinding().countdownClock;
        TestApp.assertShownApart(Map.of("reels", reels, "spin", panelButton(screen, R.id.spin_button), "spins left", spinsLeft,
                "pause", screen.getBinding().leftButton, "clock", clock, "info", panelButton(screen, R.id.how_to_play_label)));
        // Spin and the how-to-play button say what they are, the word on the button.
        TextView spinWord = (TextView) panelButton(screen, R.id.spin_label);
        Rect spinRect = new Rect(), wordRect = new Rect();
        assertTrue(panelButton(screen, R.id.spin_button).getGlobalVisibleRect(spinRect) && spinWord.getGlobalVisibleRect(wordRect) && spinRect.equals(wordRect));
        assertEquals(slots.getString(R.string.slot_machine_spin), spinWord.getText().toString());
        assertEquals(slots.getString(R.string.slot_machine_info), ((TextView) panelButton(screen, R.id.how_to_play_label)).getText().toString());
        for (View reel : reels.getMReels()) {
            ImageView stop = ((ViewGroup) ((ViewGroup) reel).getChildAt(0)).getChildAt(2).findViewById(R.id.slot_reel_image);
            assertTrue(stop.getDrawable() != null && stop.getWidth() > 0 && stop.getHeight() > 0);
        }
        long left = clockSeconds(clock);
        TestApp.runFor(Duration.ofSeconds(2));
        assertTrue(left + " -> " + clockSeconds(clock), left > 0 && clockSeconds(clock) < left);

        // A spin: the stand-in plays it, the reels stop on its stops, the counter and the score follow it.
        panelButton(screen, R.id.spin_button).performClick();
        TestApp.waitFor(30, () -> spun(screen, 24));
        TestApp.runFor(Duration.ofSeconds(1));
        SpinResult result = presenter(screen).getLastSpinResult();
        assertEquals("24", spinsLeft.getText().toString());
        assertEquals(StringUtils.INSTANCE.formatNumber(result.getPayLineCount().longValue()),
                ((TextView) panelButton(screen, R.id.score_text)).getText().toString());
        for (int i = 0; i < result.getReelPositions().size(); i++) {
            int symbol = result.getReelDefinitions().get(i).getSymbols().get(result.getReelPositions().get(i));
            View stopRow = ((ViewGroup) reels.getMReels().get(i).getChildAt(0)).getChildAt(1);
            assertEquals("6/" + symbol, ((TextView) stopRow.findViewById(R.id.slot_reel_text)).getText().toString());
        }
        JsonObject stats = TestBackend.slotStats(email, PASSWORD);
        assertEquals(1, stats.getAsJsonObject("Status").get("Spin").getAsInt());
        assertEquals(result.getPayLineCount().intValue(), stats.getAsJsonObject("Round").get("Score").getAsInt());

        // A second tap on Spin: the stand-in's second spin, its score added on screen.
        panelButton(screen, R.id.spin_button).performClick();
        TestApp.waitFor(30, () -> spun(screen, 23));
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals("23", spinsLeft.getText().toString());
        stats = TestBackend.slotStats(email, PASSWORD);
        assertEquals(2, stats.getAsJsonObject("Status").get("Spin").getAsInt());
        long score = stats.getAsJsonObject("Round").get("Score").getAsLong();
        assertEquals(StringUtils.INSTANCE.formatNumber(score), ((TextView) panelButton(screen, R.id.score_text)).getText().toString());
        TestApp.screenshot(slots.getWindow(), "target/slots-two-spins.png");

        // The pay tables: each symbol's pays for runs of five, four and three (the wild's 1000, 300, 100).
        panelButton(screen, R.id.paytables_button).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        Dialog payTables = shown(PayTableSlotMachineInfoPopUp.class);
        assertNotNull(payTables);
        List<String> pays = texts(payTables.getWindow().getDecorView());
        assertTrue(pays.toString(), pays.contains("5: 1000") && pays.contains("4: 300") && pays.contains("3: 100") && pays.contains("3: 75"));
        payTables.findViewById(R.id.layout_root).performClick();
        TestApp.runFor(Duration.ofMillis(500));
        assertTrue(!payTables.isShowing());

        // The paylines: their picture and the button that closes them.
        panelButton(screen, R.id.paylines_button).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        Dialog paylines = shown(PaylinesSlotMachineInfoPopUp.class);
        assertNotNull(paylines);
        ViewGroup paylinesContent = paylines.findViewById(R.id.frame_content);
        assertNotNull(((ImageView) paylinesContent.getChildAt(0)).getDrawable());
        paylines.findViewById(R.id.btn_close).performClick();
        TestApp.runFor(Duration.ofMillis(500));
        assertTrue(!paylines.isShowing());

        // The help: the tournament's rules page, from the stand-in.
        panelButton(screen, R.id.help_button).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(TestBackend.start().url() + "content/page/rules-7", shadowOf(TestApp.viewOfKind(help.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        TestApp.pressBack(help);
        TestApp.runFor(Duration.ofMillis(500));
        assertTrue(!help.isShowing());

        // The slider's live feed shows the stand-in's feed: the other member's wins.
        LeftSliderView slider = screen.getBinding().leftSlider;
        List<String> feed = texts(slider.getBinding().lifeFeedView);
        assertTrue(feed.toString(), feed.contains("SlotsWin"));
        // A feed tile's image, event, user name and amount apart, its texts readable on their ground; the tab's label
        // names its numbers, the rounds played of the seven.
        Map<String, View> tile = SlotsRun.feedTile(slider.getBinding().lifeFeedView.getBinding().firstScoreItem);
        TestApp.assertShownApart(tile);
        ItemHorizontalSliderLifeFeedBinding tab = slider.getBinding().lifeFeedView.getBinding();
        assertEquals(List.of(slots.getString(R.string.slot_machine_rounds_played), "0", "7"),
                List.of(tab.subtitleText.getText().toString(), tab.roundNumberText.getText().toString(), tab.totalRoundsText.getText().toString()));
        android.graphics.Bitmap drawn = TestApp.screenshot(slots.getWindow(), "target/slots-tab.png");
        for (View text : List.of(tile.get("event"), tile.get("name"), tile.get("amount"), tab.subtitleText, tab.roundNumberText, tab.totalRoundsText)) {
            TestApp.assertReadable((TextView) text, drawn);
        }

        // The pause: the slider pulls out the round's pause screen with the round's score.
        screen.getBinding().leftButton.performClick();
        TestApp.runFor(Duration.ofSeconds(2));
        assertTrue(slider.getBinding().sideMenu.isMenuOpen());
        List<String> paused = texts(slider.getBinding().gameInfoView);
        assertTrue(paused.toString(), paused.contains(slots.getString(R.string.round_info_pause_title))
                && paused.contains(StringUtils.INSTANCE.formatNumber(score)));
        android.graphics.Bitmap pausedDrawn = TestApp.screenshot("target/slots-paused.png");
        PauseScreenView pause = slider.getBinding().gameInfoView.getBinding().roundInfo.getBinding().pauseScreen;
        // Its status panel's texts, the score and the tokens too, read on the panel.
        View status = (View) pause.statusBinding.scoreBox.getParent();
        for (TextView text : SlotsRun.textViews(status, new ArrayList<>())) if (text.length() > 0) TestApp.assertReadable(text, pausedDrawn);
        TextView resume = pause.buttonsBinding.slideButton.binding.slideButton;
        assertEquals(slots.getString(R.string.slot_machine_resume), resume.getText().toString());
        TestApp.assertShownApart(Map.of("title", slider.getBinding().gameInfoView.getBinding().roundInfo.getBinding().title,
                "score", pause.statusBinding.scoreBox, "resume", resume, "lobby", pause.buttonsBinding.homeLayout,
                "pause", screen.getBinding().leftButton));
        TestApp.assertNoErrorShown(slots);

        // The pause button's second tap pushes the slider back in: the machine is back, Spin shown.
        screen.getBinding().leftButton.performClick();
        TestApp.runFor(Duration.ofSeconds(2));
        assertTrue(!slider.getBinding().sideMenu.isMenuOpen());
        TestApp.assertShownApart(Map.of("reels", reels, "spin", panelButton(screen, R.id.spin_button), "pause", screen.getBinding().leftButton));
        TestApp.screenshot(slots.getWindow(), "target/slots-resumed.png");

        // Back: the machine closes and the main screen is the lobby again, reloaded: the member has played (Play Again).
        slots.onBackPressed();
        TestApp.runFor(Duration.ofSeconds(1));
        assertTrue(slots.isFinishing());
        returnTo(main, slots);
        String playAgain = main.getString(R.string.slots_home_page_action_play_again);
        TestApp.waitFor(20, () -> SlotsRun.lobby(main) != null && SlotsRun.lobby(main).isVisible());
        TestApp.runFor(Duration.ofSeconds(3));
        assertEquals(playAgain, ((TextView) SlotsRun.lobby(main).getView().findViewById(R.id.action_button)).getText().toString());
        assertEquals(MainActivity.TAG_SLOTS_HOME, main.getCurrentScreenName());
        TestApp.assertNoErrorShown(main);

        // Play Again opens the machine again, the round where it was left; the day's other spins are then played
        // elsewhere (the member's other device): the next tap gets the stand-in's "play over" answer, the
        // tournament-expired notice, and its OK closes the machine.
        SlotMachinesActivity again = SlotsRun.play(main, SlotsRun.lobby(main).getView().findViewById(R.id.action_button));
        assertEquals("23", ((TextView) panelButton(again.findViewById(R.id.slot_machine_view), R.id.spins_left_text)).getText().toString());
        TestBackend.playSlotRound(email, PASSWORD);
        panelButton(again.findViewById(R.id.slot_machine_view), R.id.spin_button).performClick();
        TestApp.waitFor(20, () -> shown(TournamentExpiredPopUp.class) != null);
        shown(TournamentExpiredPopUp.class).findViewById(R.id.btn_ok).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertEquals(25, TestBackend.slotStats(email, PASSWORD).getAsJsonObject("Status").get("Spin").getAsInt());
    }

    @Test
    public void aLongPressAutoSpinsTheRoundToItsEndScreen() throws Exception {
        String email = "round.member@example.com";
        TestBackend.registerMember(email, PASSWORD);
        // Twenty of today's spins were played earlier (the machine loads with the round's last five).
        TestBackend.playSlotSpins(email, PASSWORD, 20);
        MainActivity main = SlotsRun.startSignedIn(email);
        SlotMachinesActivity slots = SlotsRun.play(main, SlotsRun.openLobby(main).getView().findViewById(R.id.action_button));
        SlotMachineCustomView screen = slots.findViewById(R.id.slot_machine_view);
        assertEquals("5", ((TextView) panelButton(screen, R.id.spins_left_text)).getText().toString());

        // A long press on Spin auto-spins: each spin played out starts the next, one at a time, until the round's
        // last ends it and the slider pulls out the round's end screen.
        panelButton(screen, R.id.spin_button).performLongClick();
        LeftSliderView slider = screen.getBinding().leftSlider;
        View roundEnd = slider.getBinding().gameInfoView.getBinding().roundInfo.getBinding().roundEnd;
        TestApp.waitFor(60, () -> presenter(screen).getLastSpinResult() != null && presenter(screen).getLastSpinResult().getRemainingSpins() == 0
                && slider.getBinding().sideMenu.isMenuOpen() && roundEnd.getVisibility() == View.VISIBLE);
        TestApp.runFor(Duration.ofSeconds(2));
        android.graphics.Bitmap drawn = TestApp.screenshot("target/slots-round-end.png");
        assertEquals("0", ((TextView) panelButton(screen, R.id.spins_left_text)).getText().toString());
        JsonObject stats = TestBackend.slotStats(email, PASSWORD);
        assertEquals(25, stats.getAsJsonObject("Status").get("Spin").getAsInt());
        assertEquals(1, stats.getAsJsonObject("Tournament").get("CompletedToday").getAsInt());
        assertEquals(2, stats.getAsJsonObject("Round").get("RoundNumber").getAsInt());
        // The round end screen under its label, with the round's score (the stand-in's).
        assertTrue(texts(roundEnd).toString(), texts(roundEnd).contains(slots.getString(R.string.slot_machine_round_complete))
                && texts(roundEnd).contains(StringUtils.INSTANCE.formatNumber(stats.getAsJsonObject("Round").get("Score").getAsLong())));
        TestApp.assertNoErrorShown(slots);

        // Its label, the round's score and its Next button show apart; its status panel's texts, the score and the
        // tokens too, read on the panel.
        RoundEndView end = slider.getBinding().gameInfoView.getBinding().roundInfo.getBinding().roundEnd;
        for (TextView text : SlotsRun.textViews(end.getBinding().roundStatus.getBinding().getRoot(), new ArrayList<>())) {
            if (text.length() > 0) TestApp.assertReadable(text, drawn);
        }
        TextView next = ((HSlideButtonView) roundEnd.findViewById(R.id.slideButton)).binding.slideButton;
        assertEquals(slots.getString(R.string.slot_machine_next), next.getText().toString());
        TestApp.assertShownApart(Map.of("label", end.getBinding().topLabel.labelText, "score", end.getBinding().roundStatus.getBinding().scoreBox, "next", next));

        // Its next closes the machine: the main screen is the lobby again.
        next.performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(slots).getResultCode());
        returnTo(main, slots);
        TestApp.waitFor(20, () -> SlotsRun.lobby(main) != null && SlotsRun.lobby(main).isVisible());
        TestApp.assertNoErrorShown(main);
    }

    /** A stop tapped in the pause between two auto spins ends the run: no next spin is played, and Spin plays one spin again. */
    @Test
    public void aStopTappedBetweenAutoSpinsEndsTheRun() throws Exception {
        String email = "stop.member@example.com";
        TestBackend.registerMember(email, PASSWORD);
        TestBackend.playSlotSpins(email, PASSWORD, 20);
        MainActivity main = SlotsRun.startSignedIn(email);
        SlotMachinesActivity slots = SlotsRun.play(main, SlotsRun.openLobby(main).getView().findViewById(R.id.action_button));
        SlotMachineCustomView screen = slots.findViewById(R.id.slot_machine_view);
        SlotMachineScorePanelView panel = screen.getBinding().machineView.getBinding().scorePanel;
        TextView spinsLeft = (TextView) panelButton(screen, R.id.spins_left_text);

        // The first auto spin played out (the panel lets the screen sleep again) and the next one not yet started: stop.
        panelButton(screen, R.id.spin_button).performLongClick();
        TestApp.waitFor(30, () -> presenter(screen).getLastSpinResult() != null && presenter(screen).getLastSpinResult().getRemainingSpins() == 4
                && "AUTO_SPIN_STATE".equals(panel.getSpinState()) && !panel.getKeepScreenOn());
        TestApp.runFor(Duration.ofMillis(300));
        assertEquals("4", spinsLeft.getText().toString());
        panelButton(screen, R.id.spin_button).performClick();
        TestApp.runFor(Duration.ofSeconds(5));
        assertEquals("4", spinsLeft.getText().toString());
        assertEquals(21, TestBackend.slotStats(email, PASSWORD).getAsJsonObject("Status").get("Spin").getAsInt());
        assertTrue(!screen.isSpinning());

        // Spin's next tap plays one spin.
        panelButton(screen, R.id.spin_button).performClick();
        TestApp.waitFor(30, () -> spun(screen, 3));
        assertEquals(22, TestBackend.slotStats(email, PASSWORD).getAsJsonObject("Status").get("Spin").getAsInt());
    }

    /**
     * The tournament's seventh round, its first six played on the days before: its last spin (a tap) ends the tournament,
     * whose completion plays below the title; its board then shows on its panel and its Next closes the machine.
     */
    @Test
    public void theSeventhRoundsLastSpinEndsTheTournament() throws Exception {
        String email = "seven.member@example.com";
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember(email, PASSWORD);
        long now = System.currentTimeMillis();
        try {
            for (int daysAgo = 6; daysAgo >= 1; daysAgo--) {
                long day = now - daysAgo * 24L * 3600 * 1000;
                backend.setClock(() -> day);
                TestBackend.playSlotRound(email, PASSWORD);
            }
        } finally {
            backend.setClock(System::currentTimeMillis);
        }
        assertEquals(7, TestBackend.slotStats(email, PASSWORD).getAsJsonObject("Round").get("RoundNumber").getAsInt());
        // All but the last of its spins were played earlier today.
        TestBackend.playSlotSpins(email, PASSWORD, 24);
        MainActivity main = SlotsRun.startSignedIn(email);
        SlotMachinesActivity slots = SlotsRun.play(main, SlotsRun.openLobby(main).getView().findViewById(R.id.action_button));
        SlotMachineCustomView screen = slots.findViewById(R.id.slot_machine_view);

        panelButton(screen, R.id.spin_button).performClick();
        LeftSliderView slider = screen.getBinding().leftSlider;
        TextView title = slider.getBinding().gameInfoView.getBinding().roundInfo.getBinding().tournamentEnd.getBinding().topLabel.labelText;
        TournamentCompleteLayer tournamentComplete = slider.getBinding().gameInfoView.getBinding().roundInfo.getBinding().tournamentComplete;
        // The completion plays below the title: its own title and All 7 rounds played, apart from it.
        TestApp.waitFor(60, () -> tournamentComplete.binding.subtitle.isShown());
        assertTrue(texts(tournamentComplete).toString(), texts(tournamentComplete).contains(slots.getString(R.string.slot_machine_tournament_complete)));
        TestApp.screenshot("target/slots-tournament-complete.png");
        TestApp.assertShownApart(Map.of("title", title, "complete", tournamentComplete.binding.title, "played", tournamentComplete.binding.subtitle));
        View board = slider.getBinding().gameInfoView.getBinding().board;
        TestApp.waitFor(60, () -> board.getVisibility() == View.VISIBLE);
        TestApp.runFor(Duration.ofSeconds(9));
        // The stand-in's next tournament starts with its first round tomorrow.
        assertEquals(1, TestBackend.slotStats(email, PASSWORD).getAsJsonObject("Round").get("RoundNumber").getAsInt());
        TestApp.assertNoErrorShown(slots);

        // The board, slid in, shows as the round's end does: the title, the totals and the tokens reward whole on its
        // panel, in the window, each apart and readable, and Next.
        View totals = board.findViewById(R.id.totals);
        TextView reward = TestApp.viewOfKind(board, TokensRewardView.class).getBinding().sealedScoreBox.getBinding().label;
        TextView next = ((HSlideButtonView) board.findViewById(R.id.slideButton)).binding.slideButton;
        TestApp.assertShownApart(Map.of("title", title, "totals", totals, "reward", reward, "next", next));
        Rect shown = new Rect();
        for (View whole : List.of(title, totals, reward)) {
            assertTrue(whole.getGlobalVisibleRect(shown) && shown.width() == whole.getWidth() && shown.height() == whole.getHeight());
        }
        android.graphics.Bitmap drawn = TestApp.screenshot("target/slots-tournament-end.png");
        totals.getGlobalVisibleRect(shown);
        assertEquals(android.graphics.Color.BLACK, drawn.getPixel(shown.centerX(), shown.top + 2));
        for (TextView text : List.of(title, reward, next)) TestApp.assertReadable(text, drawn);

        // Its Next, tapped where it shows, closes the machine (the tournament done: the relaunch code); the main
        // screen is the lobby again.
        next.getGlobalVisibleRect(shown);
        long down = android.os.SystemClock.uptimeMillis();
        slots.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        slots.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals(screen.getRelaunchTournamentCode(), shadowOf(slots).getResultCode());
        returnTo(main, slots);
        TestApp.waitFor(20, () -> SlotsRun.lobby(main) != null && SlotsRun.lobby(main).isVisible());
        TestApp.assertNoErrorShown(main);
    }
}
