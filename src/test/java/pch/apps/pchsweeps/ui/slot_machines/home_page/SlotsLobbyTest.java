package pch.apps.pchsweeps.ui.slot_machines.home_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout;
import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotMachinesPresenterImpl;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.authentication.AuthenticationWrapperView;
import pch.apps.pchsweeps.ui.dashboard.tile.CompletableTileHolder;
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineCustomView;
import pch.apps.pchsweeps.ui.slot_machines.SlotsRun;
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderViewPager;
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.TournamentTotalsView;

/**
 * The slots lobby, reached by the dashboard's slots tile (its countdown under its image): a guest is asked to sign in first (the
 * tournament is the members': the app spins with the member's credentials), and once signed up, the
 * tile opens the lobby and the spin is the new member's; a member's lobby shows the stand-in's tournament (the hero's greeting,
 * the round's progress and tracker, today's countdown, the live feed's strip: each apart), the bottom slider's boards and live feed, and the
 * slider's Play opens the machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlotsLobbyTest {

    /** A finger drag up from the middle of the area, in moves of step px each 20 ms apart, then released; the app runs on 2 s. */
    private static void dragUp(View window, Rect from, int moves, int step) throws InterruptedException {
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY(), 0));
        for (int i = 1; i <= moves; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, from.centerX(), from.centerY() - i * step, 0));
            TestApp.runFor(Duration.ofMillis(100));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + moves * 20 + 20, MotionEvent.ACTION_UP, from.centerX(), from.centerY() - moves * step, 0));
        TestApp.runFor(Duration.ofSeconds(2));
    }

    /** The hero's page on screen, when its header shows the greeting: that header. */
    private static TextView greeting(View hero) {
        for (TextView header : SlotsRun.textViews(hero, new ArrayList<>())) {
            android.graphics.Rect rect = new android.graphics.Rect();
            if (header.getText().toString().startsWith("Welcome") && header.getGlobalVisibleRect(rect) && rect.left >= 0 && rect.width() >= header.getWidth()) {
                return header;
            }
        }
        return null;
    }

    @Test
    public void aGuestsTapOnTheSlotsTileAsksForASignInAndTheNewMembersSpinIsPlayed() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        TestApp.reportSoundLoads();

        TestApp.runFor(Duration.ofSeconds(1));
        View tile = SlotsRun.slotsTile(main);
        // The user swipes the dashboard up to the tile: its clock under its image, in the window, each unit on one
        // line and readable on its ground.
        tile.requestRectangleOnScreen(new android.graphics.Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
        android.graphics.Bitmap drawn = TestApp.screenshot(main.getWindow(), "target/dashboard-slots-tile.png");
        View image = ((CompletableTileHolder) TestApp.dashboardTiles(main).getChildViewHolder(tile)).image;
        View clock = tile.findViewById(R.id.countdown_clock);
        TestApp.assertShownApart(Map.of("image", image, "clock", clock));
        android.graphics.Rect at = new android.graphics.Rect();
        assertTrue(clock.getGlobalVisibleRect(at) && at.height() == clock.getHeight() && at.bottom <= drawn.getHeight());
        int[] imageAt = new int[2];
        image.getLocationInWindow(imageAt);
        assertTrue(at + " below the image", at.top >= imageAt[1] + image.getHeight());
        for (TextView unit : SlotsRun.textViews(clock, new ArrayList<>())) {
            assertEquals(unit.getText().toString(), 1, unit.getLineCount());
            unit.getGlobalVisibleRect(at);
            int ground = drawn.getPixel(at.left, at.top);
            float text = android.graphics.Color.luminance(unit.getCurrentTextColor()), behind = android.graphics.Color.luminance(ground);
            double contrast = (Math.max(text, behind) + 0.05) / (Math.min(text, behind) + 0.05);
            assertTrue(unit.getText() + ": " + Integer.toHexString(unit.getCurrentTextColor()) + " on " + Integer.toHexString(ground), contrast >= 4.5);
        }
        tile.performClick();
        TestApp.runFor(Duration.ofSeconds(3));

        assertNull(SlotsRun.lobby(main));
        assertEquals(MainActivity.TAG_DASHBOARD, main.getCurrentScreenName());
        // The sign-in and sign-up dialog (the path's permission check, UserRegLevelController) shows.
        assertTrue(TestApp.shownViewOfKind(AuthenticationWrapperView.class) != null);
        TestApp.assertNoErrorShown(main);

        // The guest signs up there; the tile's next tap opens the lobby, whose Play opens the machine: the spin is
        // the new member's at the stand-in.
        String email = "slots.newcomer@example.com";
        TestApp.signUpInShownDialog("Sam", "Reel", email, SlotsRun.PASSWORD);
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.forgetStartedScreens(main);
        SlotMachineCustomView machine = SlotsRun.play(main, SlotsRun.openLobby(main).getView().findViewById(R.id.action_button))
                .findViewById(R.id.slot_machine_view);
        machine.getBinding().machineView.getBinding().scorePanel.findViewById(R.id.spin_button).performClick();
        TestApp.waitFor(30, () -> ((SlotMachinesPresenterImpl) machine.getPresenter()).getLastSpinResult() != null);
        assertEquals(1, TestBackend.slotStats(email, SlotsRun.PASSWORD).getAsJsonObject("Status").get("Spin").getAsInt());
    }

    @Test
    public void aMembersLobbyShowsTheTournamentAndItsSliderPlaysTheMachine() throws Exception {
        // Another member played today's round: the live feed has its wins, the daily board its score.
        String rival = "rival.member@example.com";
        TestBackend.registerMember(rival, SlotsRun.PASSWORD);
        TestBackend.playSlotRound(rival, SlotsRun.PASSWORD);
        long rivalScore = TestBackend.slotStats(rival, SlotsRun.PASSWORD).get("DailyHighScore").getAsLong();
        TestBackend.registerMember("lobby.member@example.com", SlotsRun.PASSWORD, "Lola", "Reel");
        MainActivity main = SlotsRun.startSignedIn("lobby.member@example.com");

        SlotsHomePageFragment lobby = SlotsRun.openLobby(main);
        TestApp.runFor(Duration.ofSeconds(3));

        // The hero's greeting (the tournament's header text, the user's first name in place of its %%Firstname%%) on
        // its banner, as the hero turns to it; the greeting, the Play button, the tournament's progress with its rounds'
        // tracker, today's clock and the live feed's strip each show, apart.
        TestApp.waitFor(10, () -> greeting(lobby.getView().findViewById(R.id.hero_view)) != null);
        TestApp.screenshot(main.getWindow(), "target/slots-lobby.png");
        View slider = main.navView.getLlBottomSliderViewContainer();
        TestApp.assertShownApart(Map.of("greeting", greeting(lobby.getView().findViewById(R.id.hero_view)),
                "play", lobby.getView().findViewById(R.id.action_button),
                "progress", lobby.getView().findViewById(R.id.slotsHomeGameProgressTitle),
                "tracker", lobby.getView().findViewById(R.id.gameTracker),
                "clock", lobby.getView().findViewById(R.id.clock_countdown),
                "feed", slider.findViewById(R.id.life_feed_view)));
        assertEquals("Welcome, Lola! Play today's round", greeting(lobby.getView().findViewById(R.id.hero_view)).getText().toString());
        // The clock's values and labels each on one line.
        for (TextView unit : SlotsRun.textViews(lobby.getView().findViewById(R.id.clock_countdown), new ArrayList<>())) {
            assertEquals(unit.getText().toString(), 1, unit.getLineCount());
        }
        // A new member's first round: Play (Play Again is for those who have played).
        assertEquals(main.getString(R.string.slots_home_page_action_play), ((TextView) lobby.getView().findViewById(R.id.action_button)).getText().toString());
        List<String> boards = TestApp.texts(slider, new ArrayList<>());
        // The live feed: the other member's slots wins, as the stand-in's feed has them.
        assertTrue(boards.toString(), boards.contains("SlotsWin"));
        BottomSliderViewPager pages = slider.findViewById(R.id.view_pager);
        // The tournament's page: the member's score today and the tokens that make an entry (TopTokenEntryTokenScore).
        assertEquals("0", ((TextView) pages.getTournamentTotals().findViewById(R.id.first_total)).getText().toString());
        assertTrue(boards.toString(), boards.contains("Earn 500 tokens"));
        // A feed tile's image, event, user name and amount, and the page's today's winnings, best score, token earner
        // title and its prize and tokens, each apart.
        TestApp.assertShownApart(SlotsRun.feedTile(((BSLifeFeedView) slider.findViewById(R.id.life_feed_view)).getBinding().firstScoreItem));
        TokenEarnerLayout earner = pages.getTournamentTotals().findViewById(R.id.tokenEarner);
        TestApp.assertShownApart(Map.of("winnings", pages.getTournamentTotals().findViewById(R.id.tvSubtitle),
                "best score", pages.getTournamentTotals().findViewById(R.id.first_score), "earner", earner.getBinding().title,
                "prize", earner.getBinding().popUpMessage.getBinding().messageTitle, "tokens", earner.getBinding().popUpMessage.getBinding().messageText));
        // The daily board: the other member's score.
        assertTrue(TestApp.texts(pages.getLeaderboard(), new ArrayList<>()).toString(),
                TestApp.texts(pages.getLeaderboard(), new ArrayList<>()).contains(StringUtils.INSTANCE.formatNumber(rivalScore)));
        TestApp.assertNoErrorShown(main);

        // A short finger drag (40 px) released leaves the slider as it was: its page back at its collapsed size, below
        // the lobby's Play (target/slots-lobby-short-drag.png).
        com.tubb.smrv.SwipeMenuLayout menu = slider.findViewById(R.id.bottom_menu);
        int collapsed = menu.getHeight();
        Rect at = new Rect();
        assertTrue(menu.getGlobalVisibleRect(at));
        View window = main.getWindow().getDecorView();
        dragUp(window, at, 4, 10);
        TestApp.screenshot(main.getWindow(), "target/slots-lobby-short-drag.png");
        assertFalse(menu.isMenuOpen());
        assertEquals(collapsed, menu.getHeight());
        Rect play = new Rect();
        assertTrue(lobby.getView().findViewById(R.id.action_button).getGlobalVisibleRect(play) && menu.getGlobalVisibleRect(at));
        assertTrue(play + " above the slider's " + at, play.bottom <= at.top);

        // A finger drag up on the slider pulls its page up: the page's texts and its Play show whole on the screen, each
        // readable on its ground (the best score's orange 0 too).
        assertTrue(menu.getGlobalVisibleRect(at));
        dragUp(window, at, 10, 25);
        android.graphics.Bitmap drawn = TestApp.screenshot(main.getWindow(), "target/slots-lobby-slider.png");
        assertTrue(((com.tubb.smrv.SwipeMenuLayout) slider.findViewById(R.id.bottom_menu)).isMenuOpen());
        TournamentTotalsView totals = pages.getTournamentTotals();
        for (TextView text : SlotsRun.textViews(totals, new ArrayList<>())) if (text.length() > 0) TestApp.assertReadable(text, drawn);
        Map<String, View> page = Map.of("winnings", totals.findViewById(R.id.tvSubtitle), "total", totals.findViewById(R.id.first_total),
                "earner", earner.getBinding().title, "play", totals.getBtnPlay(), "next page", slider.findViewById(R.id.right_arrow));
        TestApp.assertShownApart(page);
        // Each whole, not cut by the screen's edges: drawn at its size and its own and its parents' scales.
        for (View shown : List.of(page.get("winnings"), page.get("total"), page.get("earner"), earner.getBinding().popUpMessage.getBinding().messageTitle, page.get("play"))) {
            float scale = 1f;
            for (View v = shown; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) scale *= v.getScaleY();
            assertTrue(shown + " whole", shown.getGlobalVisibleRect(at) && Math.abs(at.height() - shown.getHeight() * scale) <= 2
                    && Math.abs(at.width() - shown.getWidth() * scale) <= 2);
        }

        SlotsRun.play(main, pages.getTournamentTotals().getBtnPlay());
    }
}
