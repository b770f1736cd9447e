package pch.apps.pchsweeps.ui.fenravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;

/**
 * A full-registered member who earned four of the day's five daily cash entries (and entered on two earlier days, not
 * yesterday) signs in: the dashboard queue's daily cash notification opens the daily cash screen, which loads the
 * day's contest once its enter transition ends, its bell ringing for the tap; a tap enters at the stand-in (the bell
 * stops), the progress runs to 5/5, the full bar gives way to its bell and the max entries bell rings once; Past
 * Winners pages through the earlier days' winners the stand-in drew (the main winner's box, the others' rows) to
 * yesterday's, not announced yet (its message on its box); the header's back returns to the entry, and Back to Lobby
 * closes the screen over the dashboard; the texts read on the flag art, and a sixth entry is refused. A member who
 * has the day's five is shown them, with no entry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyCashEntryTest {

    private static final String EMAIL = "cash.member@example.com";

    @Test
    public void aFullRegisteredMemberEntersTheDailyCashTheQueueOpens() throws Exception {
        BackendStandIn backend = TestBackend.start();
        String gmt = TestBackend.registerMember(EMAIL, "cash-pass", "Dana", "Cole", true, 0);
        TestBackend.dailyCashEntries(gmt, EMAIL, 4, 3);
        TestBackend.dailyCashEntries(gmt, EMAIL, 3, 2);
        TestBackend.dailyCashEntries(gmt, EMAIL, 0, 4);
        // Another member entered once that day: the day's second winner. No one entered yesterday (in the app's New York
        // time or the stand-in's UTC): its drawing is not announced yet.
        TestBackend.dailyCashEntries(TestBackend.registerMember("other.member@example.com", "other-pass", "Kim", "Ng", true, 0),
                "other.member@example.com", 3, 1);
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, EMAIL, "cash-pass");

        TestApp.waitFor(30, () -> shadowOf(main).peekNextStartedActivity() != null);
        DailyCashActivity cash = TestApp.runStartedWithTransition(main, DailyCashActivity.class);
        TestApp.soundsLoaded();
        View enter = cash.findViewById(R.id.enter_view);
        TestApp.waitFor(20, () -> shown(cash).contains("Tap to Enter") && enter.hasOnClickListeners());
        assertEquals(View.VISIBLE, enter.getVisibility());
        TestApp.runFor(Duration.ofSeconds(3));
        assertTrue("the tap to enter bell rings", TestApp.soundPlays(R.raw.bell_handle) > 0);

        // The tap comes while the bell swings.
        View bell = ((EnterView) enter).getBellIV();
        TestApp.waitFor(3, () -> bell.getRotation() != 0f);
        enter.performClick();
        // Under way, the entries count shows on the flag, readable.
        DailyCashProgressBarView progress = cash.findViewById(R.id.progress_bar);
        TextView count = progress.getBinding().valueText;
        TestApp.waitFor(20, () -> count.isShown() && count.getAlpha() == 1f && count.length() > 0 && progress.getBinding().statusText.getAlpha() == 1f);
        android.graphics.Bitmap drawn = TestApp.screenshot(cash.getWindow(), "target/daily-cash-entering.png");
        TestApp.assertReadable(count, drawn);
        TestApp.assertReadable(progress.getBinding().statusText, drawn);
        TestApp.waitFor(20, () -> backend.dailyCashEntriesToday(EMAIL) == 5);
        TestApp.runFor(Duration.ofSeconds(10));
        assertTrue(shown(cash).toString(), shown(cash).containsAll(List.of("5", "/5", "Congratulations, Dana! You collected all your entries!")));
        assertEquals("the max entries bell rings once", 1, TestApp.soundPlays(R.raw.bell_01));
        // The full bar gave way to the bell: the track faded, the bell moved into its middle.
        assertEquals(0f, progress.findViewById(R.id.track).getAlpha(), 0f);
        assertTrue(progress.getBellIV().getTranslationX() < 0);
        int rings = TestApp.soundPlays(R.raw.bell_handle);
        for (int i = 0; i < 30; i++) {
            TestApp.runFor(Duration.ofMillis(100));
            assertEquals("the tap to enter bell rests after the entry", 0f, bell.getRotation(), 0f);
        }
        assertEquals("the tap to enter bell stopped with the entry", rings, TestApp.soundPlays(R.raw.bell_handle));
        // Its next chest's line reads on the flag, and so does the processing label, shown in full since the tap.
        android.graphics.Bitmap entered = TestApp.screenshot("target/daily-cash-entered.png");
        TestApp.assertReadable(((EnterView) cash.findViewById(R.id.enter_view)).getConfirmationView().getOpenNextChestTV(), entered);
        TextView processing = ((EnterView) cash.findViewById(R.id.enter_view)).getEnterProcessingView().getProcessingTextView();
        assertTrue(processing.isShown() && processing.getAlpha() == 1f);
        TestApp.assertReadable(processing, entered);
        // The entered view over its flag background (the contest's art and colours): Back to Lobby shows on it.
        View flag = cash.findViewById(R.id.divider);
        View lobby = cash.findViewById(R.id.back_to_lobby);
        Rect flagBounds = new Rect();
        Rect lobbyBounds = new Rect();
        assertTrue("the flag background is drawn", flag.getBackground() != null && flag.getGlobalVisibleRect(flagBounds));
        assertTrue("Back to Lobby on it", lobby.getGlobalVisibleRect(lobbyBounds) && flagBounds.contains(lobbyBounds));

        cash.findViewById(R.id.enter_button).performClick();
        View winners = cash.findViewById(R.id.winners_section);
        TestApp.waitFor(5, () -> winners.getVisibility() == View.VISIBLE && winners.getAlpha() == 1f);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("EEE M/d/yyyy", Locale.US);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        assertTrue(shown(cash).toString(), shown(cash).containsAll(List.of(day.format(today.minusDays(4)), "Dana C.", "$100.00 Gift Card", "SPRINGFIELD, IL")));
        // The day's date and the main winner's place read on the winners' flag.
        android.graphics.Bitmap winnersDrawn = TestApp.screenshot(cash.getWindow(), "target/daily-cash-winners.png");
        TestApp.assertReadable(winners.findViewById(R.id.title_text), winnersDrawn);
        TestApp.assertReadable(TestApp.textView(winners, "SPRINGFIELD, IL"), winnersDrawn);
        // The winners take the entered view's place on the screen, under the header's Close.
        Map<String, View> winnersShown = new LinkedHashMap<>();
        winnersShown.put("close", cash.findViewById(R.id.header).findViewById(R.id.button));
        winnersShown.put("winner", TestApp.textView(winners, "Dana C."));
        winnersShown.put("prize", TestApp.textView(winners, "$100.00 Gift Card"));
        TestApp.assertShownApart(winnersShown);
        cash.findViewById(R.id.right_arrow).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertTrue(shown(cash).toString(), shown(cash).containsAll(List.of(day.format(today.minusDays(3)), "Kim N.", "$25.00")));
        // The other winners' rows show on the winners' flag, on the day's page, and read on it.
        android.graphics.Bitmap rows = TestApp.screenshot("target/daily-cash-winners-rows.png");
        winnersShown.clear();
        winnersShown.put("other winner", TestApp.textView(winners, "Kim N."));
        winnersShown.put("other prize", TestApp.textView(winners, "$25.00"));
        TestApp.assertShownApart(winnersShown);
        TestApp.assertReadable(TestApp.textView(winners, "Kim N."), rows);
        TestApp.assertReadable(TestApp.textView(winners, "$25.00"), rows);
        // Yesterday's page: its message reads on its box.
        cash.findViewById(R.id.right_arrow).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.assertReadable(TestApp.textView(winners, "Winners not announced yet"), TestApp.screenshot("target/daily-cash-no-winners.png"));

        cash.findViewById(R.id.icon).performClick();
        TestApp.waitFor(5, () -> enter.getVisibility() == View.VISIBLE && enter.getAlpha() == 1f);
        cash.findViewById(R.id.back_to_lobby).performClick();
        TestApp.waitFor(10, cash::isFinishing);
        assertEquals(5, backend.dailyCashEntriesToday(EMAIL));
        // The day's five are in (four submitted, the screen's at game/start): the stand-in refuses a sixth by prize/submit.
        assertThrows(IOException.class, () -> TestBackend.dailyCashEntries(gmt, EMAIL, 0, 1));
        assertEquals(5, backend.dailyCashEntriesToday(EMAIL));
        TestApp.assertNoErrorShown(cash);
        TestApp.assertNoErrorShown(main);
    }

    /** A member who already has the day's five entries: the queue's daily cash shows them all in, 5/5, and offers no entry. */
    @Test
    public void aMemberWithTheDaysFiveEntriesIsShownThemAllAndNoEntry() throws Exception {
        BackendStandIn backend = TestBackend.start();
        String email = "full.cash@example.com";
        TestBackend.dailyCashEntries(TestBackend.registerMember(email, "cash-pass", "Lee", "Hart", true, 0), email, 0, 5);
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, email, "cash-pass");

        TestApp.waitFor(30, () -> shadowOf(main).peekNextStartedActivity() != null);
        DailyCashActivity cash = TestApp.runStartedWithTransition(main, DailyCashActivity.class);
        TestApp.waitFor(20, () -> shown(cash).containsAll(List.of("5", "/5")));
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.screenshot(cash.getWindow(), "target/daily-cash-full.png");
        List<String> seen = new ArrayList<>();
        TestApp.seen(cash.getWindow().getDecorView(), seen);
        assertFalse(seen.toString(), seen.contains("Tap to Enter"));
        assertFalse(cash.findViewById(R.id.enter_view).hasOnClickListeners());
        assertEquals(5, backend.dailyCashEntriesToday(email));
        TestApp.assertNoErrorShown(cash);
    }

    private static List<String> shown(DailyCashActivity cash) {
        return TestApp.texts(cash.getWindow().getDecorView(), new ArrayList<>());
    }
}
