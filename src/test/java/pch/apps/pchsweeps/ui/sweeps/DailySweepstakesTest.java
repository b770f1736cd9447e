package pch.apps.pchsweeps.ui.sweeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.libraries.ui.widgets.entries.SweepsGrantedView;
import pch.apps.libraries.ui.widgets.entries.SweepsProcessingView;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.ProcessingAnimationActivity;
import pch.apps.pchsweeps.ui.modal.CalvaRaBonusAlertCompleteActivity;
import pch.apps.pchsweeps.utils.cons.ERRORS;

/**
 * A member taps the dashboard's Daily Sweepstakes tile: the path's controllers run on the action path's io thread
 * and call the main screen from there (SweepsController ends the screen before its entry), the entry is recorded at
 * the stand-in, AnimationController's processing animation plays it through and the path ends on the dashboard, whose
 * grand prize bar counts down to the drawing. A
 * second entry the same day meets the stand-in's "already entered" answer (code 1307), which the app shows as its error;
 * before it, the earlier entry's grand prize bonus, queued at the sign-in, is claimed in its modal and its bonus alert
 * (CalvaRaBonusAlertCompleteActivity) plays through.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailySweepstakesTest {

    private static final String EMAIL = "sweeps.player@example.com";
    private static final String AGAIN = "sweeps.again@example.com";
    /** The stand-in's daily sweepstakes (BackendStandIn.GAME_SWEEPS). */
    private static final int GAME_SWEEPS = 107;

    @Test
    public void aMemberEntersTheDailySweepstakesFromItsTile() throws Exception {
        BackendStandIn backend = TestBackend.start();
        String gmt = TestBackend.registerMember(EMAIL, "sweeps-pass");
        // A grand prize entry a game gave earlier today (the award's v1/prize/submit): no sweepstakes entry, so the
        // sign-in's queue offers no grand prize bonus.
        grandPrizeEntry(gmt, EMAIL);
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, EMAIL, "sweeps-pass");
        assertFalse(TestApp.dialogTexts().toString(), TestApp.dialogTexts().stream().anyMatch(text -> text.startsWith("Claim with")));
        // The dashboard settles first: the sign-in's queue plays out (the grand prize notifications on the bar, the daily
        // cash check) and the grand prize bar loads the member's prize, counting down to the drawing the stand-in names
        // (its times in the form TimeUtils.parseIsoDate reads: unparsed, the drawing was "now" and the clock 00:00:00).
        TestApp.waitFor(30, () -> barClockRuns(main));
        View bottomBar = main.navView.getLlBottomSliderViewContainer();
        TestApp.forgetStartedScreens(main);
        int before = backend.grandPrizeEntries(EMAIL);

        TestApp.dashboardTile(main, "Daily Sweepstakes").performClick();
        TestApp.waitFor(20, () -> backend.grandPrizeEntries(EMAIL) == before + 1);
        // The entry's processing animation runs to its end and closes, handing the path on.
        TestApp.waitFor(20, () -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        ProcessingAnimationActivity processing = TestApp.startedForResult(main, ProcessingAnimationActivity.class);
        // Under way it shows what it fills (the loading message, the entry's counters), no layout placeholder.
        TestApp.runFor(Duration.ofSeconds(2));
        TestApp.screenshot(processing.getWindow(), "target/sweeps-processing.png");
        List<String> seen = new ArrayList<>();
        TestApp.seen(processing.getWindow().getDecorView(), seen);
        for (String placeholder : Arrays.asList("Title", "Primary", "Secondary", "Bonus message", "Loading message")) {
            assertFalse(seen.toString(), seen.contains(placeholder));
        }
        // Its multiplier (once: the halos show only as they burst), the progress and the message read apart.
        SweepsProcessingView load = processing.findViewById(R.id.sweeps_processing_view);
        assertEquals(seen.toString(), 1, Collections.frequency(seen, load.getBinding().tvMultiplier.getText().toString()));
        Map<String, View> texts = new LinkedHashMap<>();
        texts.put("multiplier", load.getBinding().tvMultiplier);
        texts.put("progress", load.getBinding().tvProgress);
        texts.put("message", processing.findViewById(R.id.loading_message));
        TestApp.assertShownApart(texts);
        assertTrue(load.getBinding().tvMultiplier.getTextSize() > 2 * load.getBinding().tvProgress.getTextSize());
        // Its last phase: the multiplier, the entry and the multiplier's entry (each Complete) and the bonus message read
        // once each, whole and apart.
        android.widget.TextView bonus = processing.findViewById(R.id.bonus_message);
        TestApp.waitFor(30, () -> bonus.isShown());
        TestApp.runFor(Duration.ofMillis(400));
        TestApp.screenshot(processing.getWindow(), "target/sweeps-processing-bonus.png");
        texts.clear();
        texts.put("multiplier", load.getBinding().tvMultiplier);
        SweepsGrantedView entry = processing.findViewById(R.id.bonus_entry_view);
        texts.put("entry", entry.getBinding().tvEntry1);
        texts.put("complete", entry.getBinding().tvComplete);
        texts.put("multiplied", ((SweepsGrantedView) processing.findViewById(R.id.multiplier_entry_view)).getBinding().tvMultiplier);
        texts.put("bonus", bonus);
        texts.put("its complete", ((SweepsGrantedView) processing.findViewById(R.id.multiplier_entry_view)).getBinding().tvComplete);
        TestApp.assertShownApart(texts);
        seen.clear();
        TestApp.seen(processing.getWindow().getDecorView(), seen);
        assertEquals(Arrays.asList("1X", "Entry 1", "Complete", "Complete", "Multiplier x1", "Bonus multiplier x1"), seen);
        for (View text : texts.values()) assertWhole(processing.getWindow().getDecorView(), (android.widget.TextView) text);
        TestApp.waitFor(30, processing::isFinishing);
        org.robolectric.Shadows.shadowOf(main).receiveResult(processing.getIntent(), org.robolectric.Shadows.shadowOf(processing).getResultCode(),
                org.robolectric.Shadows.shadowOf(processing).getResultIntent());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(processing).getResultCode());
        TestApp.runFor(Duration.ofSeconds(3));

        assertEquals(before + 1, backend.grandPrizeEntries(EMAIL));
        // The dashboard is back with the grand prize bar still counting down to the drawing.
        assertTrue(barClockRuns(main));
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        TestApp.waitFor(10, () -> TestApp.dashboardTiles(main).getChildCount() > 0);
        TestApp.assertNoErrorShown(main);
    }

    /** A grand prize entry of the member's, as a game's award submits it (v1/prize/submit under the member's token). */
    private static void grandPrizeEntry(String gmt, String email) throws java.io.IOException {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        com.google.gson.JsonObject member = new com.google.gson.JsonObject();
        member.addProperty("gmt", gmt);
        member.addProperty("emh", email);
        String token;
        try (okhttp3.Response response = http.newCall(new okhttp3.Request.Builder().url(TestBackend.start().url() + "appservices/v1/auth/token")
                .post(okhttp3.RequestBody.create(member.toString(), okhttp3.MediaType.get("application/json"))).build()).execute()) {
            token = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("auth").get("token").getAsString();
        }
        try (okhttp3.Response response = http.newCall(new okhttp3.Request.Builder().url(TestBackend.start().url() + "appservices/v1/prize/submit/grand_prize")
                .header("authentication", token).put(okhttp3.RequestBody.create("{}", okhttp3.MediaType.get("application/json"))).build()).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    /** The text shows whole in the window: its bounds on the screen, its text within them, not shrunk away. */
    private static void assertWhole(View window, android.widget.TextView text) {
        android.graphics.Rect bounds = new android.graphics.Rect();
        text.getGlobalVisibleRect(bounds);
        String name = text.getText() + " " + bounds;
        assertTrue(name, bounds.left >= 0 && bounds.top >= 0 && bounds.right <= window.getWidth() && bounds.bottom <= window.getHeight());
        assertTrue(name, text.getPaint().measureText(text.getText().toString()) <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight() + 1);
        assertTrue(name, bounds.width() >= text.getWidth() * text.getScaleX() - 1 && text.getTextSize() >= 10 * text.getResources().getDisplayMetrics().density);
    }

    /** The entries the dashboard's grand prize bar shows. */
    private static long barEntries(MainActivity main) {
        pch.apps.pchsweeps.ui.common.ticket.TicketView ticket = ((pch.apps.pchsweeps.ui.common.CalvaRaBarWrapperView) main.findViewById(R.id.calva_ra_bar_top)).getBinding().calvaRaBar.getBinding().ticket;
        List<String> shown = new ArrayList<>();
        TestApp.seen(ticket, shown);
        return shown.isEmpty() ? -1 : Long.parseLong(shown.get(shown.size() - 1).replace(",", ""));
    }

    /** The dashboard's grand prize bar shows its clock, and the clock is not at 00:00:00. */
    private static boolean barClockRuns(MainActivity main) {
        List<String> bar = TestApp.texts(main.findViewById(R.id.calva_ra_bar_top), new ArrayList<>());
        int clock = bar.indexOf("HRS") - 1;
        return clock >= 0 && !Arrays.asList("00", "HRS", "00", "MIN", "00", "SEC").equals(bar.subList(clock, clock + 6));
    }

    @Test
    public void aSecondEntryTheSameDayShowsTheStandInsAlreadyEnteredAnswer() throws Exception {
        BackendStandIn backend = TestBackend.start();
        String gmt = TestBackend.registerMember(AGAIN, "sweeps-pass");
        // The member entered today already, elsewhere: the app-load the sign-in loads says so (the tile's path stands
        // in progress), and the stand-in answers another entry with code 1307.
        TestBackend.startGame(gmt, AGAIN, GAME_SWEEPS);
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, AGAIN, "sweeps-pass");
        TestApp.forgetStartedScreens(main);
        // The entry earned the grand prize bonus (the stand-in's status: bonus eligible, its bonus unused): the
        // sign-in's queue holds it, and the dashboard pops its modal; the member claims it there.
        TestApp.waitFor(20, () -> TestApp.dialogTexts().contains("Claim with 1 entries"));
        // Its details name today's drawing (the stand-in's: an hour after the day's end, UTC) as the app shows a date.
        java.time.Instant drawing = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().plusSeconds(3600);
        String details = "Details: " + new java.text.SimpleDateFormat("EEEE, MMM. dd, yyyy", java.util.Locale.US).format(java.util.Date.from(drawing));
        assertTrue(TestApp.dialogTexts().toString(), TestApp.dialogTexts().contains(details));
        TestApp.runFor(Duration.ofSeconds(2));
        // Its texts and buttons read apart, whole in its window, the claim button uncovered.
        TestApp.assertDialogShows(TestApp.shownView(R.id.button_lets_play), "target/grand-prize-bonus.png",
                R.id.title, R.id.text_view1, R.id.text_view2, R.id.textView3, R.id.button_lets_play, R.id.button_later);
        // Over the dashboard, as the user sees the screen, its texts read on its own ground, with no loader beneath.
        View modal = TestApp.shownView(R.id.button_lets_play).getRootView();
        android.graphics.Bitmap drawn = TestApp.screenshot("target/grand-prize-bonus-screen.png");
        for (int id : new int[] {R.id.title, R.id.text_view1, R.id.text_view2, R.id.textView3, R.id.button_lets_play, R.id.button_later}) {
            TestApp.assertReadable((android.widget.TextView) modal.findViewById(id), drawn);
        }
        // It dims the dashboard (the toolbar drawn darker than its own), and its close X stands apart from the toolbar's
        // menu icon and reads on its ground: its stroke, drawn 4.5:1 from the colour most drawn in its place.
        View navBar = main.findViewById(R.id.nav_bar);
        android.graphics.Bitmap own = android.graphics.Bitmap.createBitmap(navBar.getWidth(), navBar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        navBar.draw(new android.graphics.Canvas(own));
        int[] at = new int[2];
        navBar.getLocationOnScreen(at);
        assertTrue(android.graphics.Color.luminance(drawn.getPixel(at[0] + 190, at[1] + 4)) < android.graphics.Color.luminance(own.getPixel(190, 4)) / 2);
        View close = modal.findViewById(R.id.background);
        Map<String, View> apart = new LinkedHashMap<>();
        apart.put("close", close);
        apart.put("menu", main.navView.getNavBar().getToolbar().getChildAt(0));
        TestApp.assertShownApart(apart);
        Map<Integer, Integer> colours = TestApp.coloursDrawn(close, drawn);
        int ground = Collections.max(colours.entrySet(), Map.Entry.comparingByValue()).getKey();
        int stroke = colours.entrySet().stream().filter(colour -> ColorUtils.calculateContrast(colour.getKey(), ground) >= 4.5)
                .mapToInt(Map.Entry::getValue).sum();
        assertTrue(stroke + " pixels of the X read on " + Integer.toHexString(ground), stroke >= 30);
        assertNull(TestApp.shownViewOfKind(pch.apps.libraries.ui.widgets.BalloonLoaderLayout.class));
        TestApp.reportSoundLoads();
        TestApp.shownView(R.id.button_lets_play).performClick();
        TestApp.waitFor(20, () -> backend.grandPrizeEntries(AGAIN) == 2);
        // The bonus path's next action: the bonus alert (CalvaRaBonusAlertCompleteActivity) congratulates the member
        // with the entries the bonus gave, plays through and closes with OK, which ends the path.
        TestApp.waitFor(20, () -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        CalvaRaBonusAlertCompleteActivity alert = TestApp.startedForResult(main, CalvaRaBonusAlertCompleteActivity.class);
        // Once played in, it shows its notification, the congratulation and the bonus entries, apart, on its page.
        TestApp.waitFor(20, () -> alert.binding.cash.isShown());
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.screenshot(alert.getWindow(), "target/bonus-alert.png");
        java.util.Map<String, View> shownViews = new java.util.LinkedHashMap<>();
        shownViews.put("notification", alert.binding.notificationText);
        shownViews.put("congrats", alert.binding.congrats);
        shownViews.put("cash", alert.binding.cash);
        TestApp.assertShownApart(shownViews);
        assertEquals(alert.getString(R.string.grand_prize_bonus_complete), alert.binding.notificationText.getText().toString());
        TestApp.waitFor(30, alert::isFinishing);
        org.robolectric.Shadows.shadowOf(main).receiveResult(alert.getIntent(), org.robolectric.Shadows.shadowOf(alert).getResultCode(),
                org.robolectric.Shadows.shadowOf(alert).getResultIntent());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(alert).getResultCode());
        assertTrue(alert.binding.congrats.getText().toString(), alert.binding.congrats.getText().toString().startsWith("Congratulations"));
        assertEquals("1 Cash", alert.binding.cash.getText().toString());
        TestApp.runFor(Duration.ofSeconds(3));
        assertNull(TestApp.shownView(R.id.button_lets_play));
        TestApp.assertNoErrorShown(main);
        // The grand prize bar, reloaded by the claim, shows the entries the stand-in holds (target/bonus-bar.png).
        TestApp.screenshot(main.getWindow(), "target/bonus-bar.png");
        assertEquals(2, barEntries(main));
        TestApp.forgetStartedScreens(main);
        TestApp.tapTile(main, "Daily Sweepstakes");
        // SweepsController's entry meets the stand-in's code 1307: the app shows it as its general error, and the path
        // stops there (no processing animation, no entry counted), the dashboard back as it was.
        String shown = main.getResourceHandler().getErrorMessage(ERRORS.UNKNOWN_GENERAL_ERROR.getValue());
        TestApp.waitFor(20, () -> TestApp.dialogTexts().contains(shown));
        TestApp.runFor(Duration.ofSeconds(3));
        // Its Close leaves the dashboard with no loader over it.
        TestApp.tapDialogsAway();
        TestApp.runFor(Duration.ofSeconds(10));
        TestApp.screenshot(main.getWindow(), "target/sweeps-again-closed.png");
        assertFalse(TestApp.dialogTexts().toString(), TestApp.dialogTexts().contains(shown));
        assertNull(TestApp.shownViewOfKind(pch.apps.libraries.ui.widgets.BalloonLoaderLayout.class));
        assertEquals(2, backend.grandPrizeEntries(AGAIN));
        assertNull(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity());
        assertEquals(View.VISIBLE, main.navView.getLlBottomSliderViewContainer().getVisibility());
        assertTrue(TestApp.dashboardTiles(main).getChildCount() > 0);
    }
}
