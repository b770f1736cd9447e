package pch.apps.pchsweeps.ui.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendStandIn;
import backend.EndlessAnimators;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.AnimationCalvaRaBinding;
import pch.apps.pchsweeps.databinding.ViewCalvaRaContentBinding;
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard;
import pch.apps.pchsweeps.mvp.model.app_load.PathItem;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaAnimation;
import pch.apps.pchsweeps.ui.dashboard.dialog.DashboardSuperPrizeDialog;
import pch.apps.pchsweeps.ui.game.InstantWinGameFragment;
import pch.apps.pchsweeps.ui.game.ScratchGameFragment;
import pch.apps.pchsweeps.ui.game.js.JsObjectScratchCard;
import pch.apps.pchsweeps.ui.game.js.JsObjectInstantWin;
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView;
import pch.apps.pchsweeps.ui.treasure_chest.PrizeBarsWrapper;
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestTransitionActivity;
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard as the app's start loads it: the home screen's carousel holds the missions' cards and its tile list
 * the home screen's tiles of the stand-in's app-load; a page change keeps the centred card's rules for the main
 * screen, opening no page. A centred card's Play button opens the card's content as its tile does: the Instant Win
 * game, whose page plays it through and whose game over shows the award the stand-in paid; the award plays through,
 * closes, and the game leaves for the dashboard; the mission's other card, a scratch card, likewise. With both of
 * the mission's cards played, the mission's chest unlocks: its lead-in screen, the chest opened at the stand-in and its
 * loot. Back on the dashboard offers the mission's bonus, which its buttons turn down or take.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private static DashboardFragment dashboard(MainActivity main) {
        return (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
    }

    @Test
    public void dashboardShowsTheAppLoadsCarouselAndTilesAndAPageChangeKeepsTheCardsRules() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        DashboardFragment dashboard = dashboard(main);

        List<String> cards = new ArrayList<>();
        for (MissionCard card : dashboard.getCarouselMissions().getCarouselCards()) cards.add(card.getName());
        assertEquals(Arrays.asList("Instant Win", "Scratch Card", "Scratch Card II", "Scratch Card III"), cards);
        List<String> paths = new ArrayList<>();
        for (PathItem item : ((GridScreenTilesAdapterRV) TestApp.dashboardTiles(main).getAdapter()).items) paths.add(item.get_actionPath());
        assertTrue(paths.toString(), paths.contains("Skill Game") && paths.contains("Daily Sweepstakes") && paths.contains("Instant Win"));

        // The member swipes the carousel on: the centred card's rules id goes to the main screen (its rules link).
        TestApp.forgetStartedScreens(main);
        ViewPager pager = dashboard.getBinding().viewPager;
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        TestApp.runFor(Duration.ofSeconds(2));
        MissionCard centred = dashboard.getCarouselMissions().getCarouselCards().get(dashboard.wrapCarouselIndex(pager.getCurrentItem()));
        assertNotNull(main.getSweepsRules());
        assertEquals(centred.getSweepRules(), main.getSweepsRules());
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(SimpleWebViewActivity.class.getName(), started.getComponent().getClassName());
        }
        TestApp.assertNoErrorShown(main);
    }

    /** A guest stays on the loaded dashboard: its empty queue asks for one reload (one loader), not one after another. */
    @Test
    public void aGuestsDashboardLeftAloneStopsReloading() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        TestApp.runFor(Duration.ofSeconds(10));
        int shown = ShadowDialog.getShownDialogs().size();
        TestApp.runFor(Duration.ofSeconds(30));
        assertEquals("loaders shown since", shown, ShadowDialog.getShownDialogs().size());
        TestApp.assertNoErrorShown(main);
    }

    /**
     * A guest taps the grand prize bar's button: the pop-up shows the day's prize (the stand-in's $1,000 a Day) below
     * its header, with the drawing the stand-in names (today's end, 11:59 PM UTC) and a clock counting down to it, its
     * close button in sight; the close button closes it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = EndlessAnimators.class) // as the other NATIVE test: the sandbox's cached animators keep one shadow
    public void theGrandPrizeBarsButtonOpensItsPopUpWhichItsCloseButtonCloses() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        DashboardFragment dashboard = dashboard(main);
        TestApp.runFor(Duration.ofSeconds(3));
        dashboard.getBinding().calvaRaBarTop.getBinding().calvaRaBar.getBinding().button.performClick();
        TestApp.waitFor(10, () -> dashboard.getCalvaRaDialog() != null && dashboard.getCalvaRaDialog().dialog.isShowing());
        Dialog popUp = dashboard.getCalvaRaDialog().dialog;
        AnimationCalvaRaBinding shown = ((CalvaRaAnimation) dashboard.getCalvaRaDialog().getAnimation()).binding;
        // The pop-up flips in and plays its sequence (about ten seconds), whose end enables its buttons.
        TestApp.runFor(Duration.ofSeconds(12));
        TestApp.screenshot(popUp.getWindow(), "target/grand-prize-pop-up.png");
        ViewCalvaRaContentBinding content = shown.calvaRaContent.getBinding();
        Map<String, View> parts = new LinkedHashMap<>();
        parts.put("close button", shown.closeButton);
        parts.put("links", shown.header);
        parts.put("drawing", content.header);
        parts.put("prize", content.heroView);
        parts.put("clocks", content.clockBoxWrapper);
        parts.put("entries", content.entriesBoxWrapper);
        parts.put("winners", content.winnersInfoBox);
        TestApp.assertShownApart(parts);
        List<String> texts = new ArrayList<>();
        TestApp.seen(shown.calvaRaContent, texts);
        String drawing = DateTimeFormatter.ofPattern("MMM dd hh:mm a", Locale.US).format(LocalDate.now(ZoneOffset.UTC).atTime(23, 59, 59));
        assertTrue(texts.toString(), texts.contains("Win " + drawing.toUpperCase(Locale.US) + " UTC!"));
        assertTrue(texts.toString(), texts.contains("Prize: $1,000 a Day"));
        // The prize's hero names the prize in its title, not in the body below it.
        assertEquals("$1,000 a Day", content.heroView.binding.heroPager.description.binding.titleText.getText().toString());
        int clock = texts.lastIndexOf("HRS") - 1;
        assertTrue(texts.toString(), clock >= 0 && !Arrays.asList("00", "HRS", "00", "MIN", "00", "SEC").equals(texts.subList(clock, clock + 6)));

        shown.closeButton.performClick();
        TestApp.waitFor(5, () -> !popUp.isShowing());
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
        // The bar is as it was (target/grand-prize-bar.png): its entries count shows, its box upright on the bar.
        TestApp.screenshot(main.getWindow(), "target/grand-prize-bar.png");
        pch.apps.pchsweeps.databinding.BottomBarCalvaRaBinding bar = dashboard.getBinding().calvaRaBarTop.getBinding().calvaRaBar.getBinding();
        List<String> onBar = new ArrayList<>();
        TestApp.seen(bar.getRoot(), onBar);
        assertTrue(onBar.toString(), onBar.contains("0"));
        android.graphics.Rect box = new android.graphics.Rect(), onScreen = new android.graphics.Rect();
        View chest = bar.button.binding.imageViewCalvaRaBox.getAlpha() == 1f ? bar.button.binding.imageViewCalvaRaBox : bar.button.binding.ivBottomBarButtonCalvaRaLock;
        assertEquals(0f, chest.getRotation() % 360f, 0f);
        assertTrue(chest.getGlobalVisibleRect(box) && bar.getRoot().getGlobalVisibleRect(onScreen) && onScreen.contains(box));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = EndlessAnimators.class)
    public void aCardsPlayButtonOpensItsInstantWinGameWhoseGameOverShowsThePaidAward() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember("card.player@example.com", "card-pass");
        MainActivity main = TestApp.startToDashboard();
        TestApp.reportSoundLoads();
        TestApp.signIn(main, "card.player@example.com", "card-pass");
        long before = backend.balance("card.player@example.com");

        // The carousel's centred card is the first mission's Instant Win card: its Play button is tapped.
        DashboardFragment dashboard = dashboard(main);
        ViewPager pager = dashboard.getBinding().viewPager;
        assertEquals("Instant Win", dashboard.getCarouselMissions().getCarouselCards().get(dashboard.wrapCarouselIndex(pager.getCurrentItem())).getName());
        centredCardsButton(main, "Instant Win").performClick();

        // The game opens under the name GameLaunchAction asks for, and loads its page.
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_IW_GAME) != null);
        InstantWinGameFragment game = (InstantWinGameFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_IW_GAME);
        WebView page = game.getWebView();
        TestApp.waitFor(20, () -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/games/instant_win/iw_basic/index.html", shadowOf(page).getLastLoadedUrl());
        // The WebView's part: the page finishes loading; the page reads its game and prize and, revealed, ends the game.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        JsObjectInstantWin android = (JsObjectInstantWin) shadowOf(page).getJavascriptInterface("AndroidObject");
        assertEquals("101", new JSONObject(android.getGameData()).getString("gameNumber"));
        int prize = new JSONObject(android.getPrizeData()).getInt("prizeValue");
        android.gameOver();
        TestApp.runFor(Duration.ofSeconds(4));

        // The stand-in paid the prize, and the award shows it.
        long paid = backend.balance("card.player@example.com") - before;
        assertTrue(paid > 0);
        assertEquals(prize, paid);
        Fragment award = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TOKEN_AWARDED);
        assertNotNull("the award shows", award);
        assertTrue(award.isVisible());
        Bundle shown = award.getArguments();
        assertEquals(paid, shown.getInt("TOKENS") * shown.getInt("MULTIPLIER"));
        // Its texts are what the award fills (the greeting, the award): no layout placeholder among them.
        TestApp.runFor(Duration.ofSeconds(2));
        TestApp.screenshot(main.getWindow(), "target/iw-award.png");
        List<String> seen = new ArrayList<>();
        TestApp.seen(award.requireView(), seen);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList(main.getString(R.string.token_award_congratulations),
                main.getString(R.string.token_award_earned), pch.apps.libraries.ui.utils.StringUtils.INSTANCE.formatNumber(paid))));
        for (String placeholder : Arrays.asList("Bottom", "Tourney bottom", "Tourney glow", "Tourney top", "Token glow")) assertFalse(seen.toString(), seen.contains(placeholder));
        // Drawn in the award's white box, apart (its texts black on white, target/iw-award.png).
        Map<String, View> texts = new LinkedHashMap<>();
        texts.put("greeting", award.requireView().findViewById(R.id.congratulations_text));
        texts.put("message", award.requireView().findViewById(R.id.earned_text));
        texts.put("tokens", award.requireView().findViewById(R.id.token_text_glow));
        TestApp.assertShownApart(texts);

        // The award plays through and closes; the game leaves for the dashboard.
        TestApp.waitFor(60, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TOKEN_AWARDED) == null
                && main.getSupportFragmentManager().findFragmentById(R.id.mainContentCL) instanceof DashboardFragment);
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);

        // The mission's other card, its Scratch Card, played through its Play button too: its award plays through and
        // closes, and the dashboard is back.
        TestApp.forgetStartedScreens(main);
        centredCardsButton(main, "Scratch Card").performClick();
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_SCRATCH_GAME) != null);
        WebView card = ((ScratchGameFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_SCRATCH_GAME)).getWebView();
        TestApp.waitFor(20, () -> shadowOf(card).getLastLoadedUrl() != null);
        shadowOf(card).getWebViewClient().onPageFinished(card, shadowOf(card).getLastLoadedUrl());
        JsObjectScratchCard scratch = (JsObjectScratchCard) shadowOf(card).getJavascriptInterface("AndroidObject");
        int scratchPrize = new JSONObject(scratch.getPrizeData()).getInt("prizeValue");
        scratch.gameOver();
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TOKEN_AWARDED) != null);
        TestApp.waitFor(60, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TOKEN_AWARDED) == null
                && main.getSupportFragmentManager().findFragmentById(R.id.mainContentCL) instanceof DashboardFragment);
        TestApp.runFor(Duration.ofSeconds(3));
        assertEquals(paid + scratchPrize, backend.balance("card.player@example.com") - before);
        TestApp.assertNoErrorShown(main);

        // Both of the mission's cards played: the dashboard queues the mission's chest, whose unlock leads in through
        // TreasureChestTransitionActivity (the mission's id) and shows the chest on the splash; its tap opens it at the
        // stand-in (its tokens paid to the member), its loot rolls in and lands, and the dashboard is back.
        TestApp.waitFor(30, () -> shadowOf(main).peekNextStartedActivity() != null);
        TreasureChestTransitionActivity transition = TestApp.runStartedWithTransition(main, TreasureChestTransitionActivity.class);
        assertEquals(dashboard(main).getCarouselMissions().getMission1Info().getGlobalMissionId(), transition.getIntent().getStringExtra("globalMissionId"));
        View chest = main.findViewById(R.id.chest_animation);
        TestApp.waitFor(20, () -> chest.isShown() && chest.hasOnClickListeners());
        TestApp.waitFor(5, transition::isFinishing);
        // The chest is drawn: the splash that holds it shows whole, not faded out as the welcome chest's left it.
        TestApp.screenshot(main.getWindow(), "target/mission-chest.png");
        assertEquals(1f, main.findViewById(R.id.treasure_chest_splash).getAlpha(), 0f);
        long beforeChest = backend.balance("card.player@example.com");
        chest.performClick();
        TestApp.waitFor(20, () -> backend.chestOpen("card.player@example.com", "mission_1_chest"));
        // The loot rolls in: the mission chest's super prize multiplier (its mission's 2x).
        TestApp.runFor(Duration.ofSeconds(2));
        PrizeBarsWrapper bars = ((OpenChestView) main.findViewById(R.id.chest_view)).getBinding().prizeBars;
        assertEquals(100, backend.balance("card.player@example.com") - beforeChest);
        // Once its last bar has counted in, the loot shows on the splash (target/mission-chest-loot.png).
        TestApp.waitFor(10, () -> bars.getBinding().bar1.getBinding().ticker.getAlpha() == 1f);
        assertTrue(bars.getBinding().bar3.isShown());
        assertEquals("2", bars.getBinding().bar3.getBinding().ticker.getText());
        TestApp.screenshot(main.getWindow(), "target/mission-chest-loot.png");
        assertEquals(1f, main.findViewById(R.id.treasure_chest_splash).getAlpha(), 0f);
        // Its tokens are paid (above), but a mission chest's loot rolls in no Tokens amount (SplashPresenterImpl gives its
        // unlock animation tokensEnabled false): the Tokens bar holds no amount, not the welcome chest's 200.
        assertEquals("", bars.getBinding().bar4.getBinding().ticker.getText());
        TestApp.waitForDashboard(main);
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
    }

    /**
     * A guest's taps on the Daily Sweepstakes tile and on the Instant Win card's Play: each path asks for a member first
     * (the authentication dialog; entries and game prizes are the members'), no error, no game; at the card the guest
     * signs up, and the new member's Play opens the game, which plays through to its paid award; the card then done for
     * the day, the tile's second tap leaves no loader.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = EndlessAnimators.class)
    public void aGuestIsAskedToSignUpAtTheSweepstakesTileAndTheInstantWinCardThenPlaysIt() throws Exception {
        BackendStandIn backend = TestBackend.start();
        MainActivity main = TestApp.startToDashboard();
        TestApp.reportSoundLoads();
        TestApp.runFor(Duration.ofSeconds(3));
        // The Daily Sweepstakes tile asks the guest to sign up or in (entries are the members'); the guest closes it.
        TestApp.tapTile(main, "Daily Sweepstakes");
        TestApp.waitFor(20, () -> TestApp.shownView(R.id.wrapper_view) != null);
        TestApp.runFor(Duration.ofSeconds(2));
        TestApp.screenshot(TestApp.shownDialog(R.id.wrapper_view).getWindow(), "target/sweeps-guest-sign-up.png");
        TestApp.assertNoErrorShown(main);
        TestApp.shownDialog(R.id.wrapper_view).findViewById(R.id.btnClose).performClick();
        TestApp.waitFor(10, () -> TestApp.shownView(R.id.wrapper_view) == null);
        TestApp.runFor(Duration.ofSeconds(2));
        centredCardsButton(main, "Instant Win").performClick();
        TestApp.waitFor(20, () -> TestApp.shownView(R.id.wrapper_view) != null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_IW_GAME));
        TestApp.assertNoErrorShown(main);
        TestApp.signUpInShownDialog("Robin", "Gray", "iw.guest@example.com", "guest-pass");
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.queuePlayedOut();
        long before = backend.balance("iw.guest@example.com");

        centredCardsButton(main, "Instant Win").performClick();
        int won = playInstantWin(main, "target/iw-member.png");
        assertEquals(won, backend.balance("iw.guest@example.com") - before);

        // Played, the mission's Instant Win card is completed for the day (the fresh app load says so): the tile's
        // second tap starts no game and leaves no loader over the dashboard, once the reload that the tap's completion
        // starts (a fresh app load, its loader up meanwhile) has its data in.
        TestApp.tapTile(main, "Instant Win");
        TestApp.runFor(Duration.ofSeconds(5));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_IW_GAME));
        TestApp.assertNoErrorShown(main);
        TestApp.waitForDashboardShown(main);
    }

    /**
     * The opened Instant Win game played through: its page loads (drawn to the screenshot, if named) and, revealed,
     * ends the game; the award shows the page's prize, plays through and closes, and the dashboard is back. The prize.
     */
    private static int playInstantWin(MainActivity main, String screenshot) throws Exception {
        TestApp.waitFor(40, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_IW_GAME) != null);
        WebView page = ((InstantWinGameFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_IW_GAME)).getWebView();
        TestApp.waitFor(20, () -> shadowOf(page).getLastLoadedUrl() != null);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        TestApp.runFor(Duration.ofSeconds(1));
        if (screenshot != null) TestApp.screenshot(main.getWindow(), screenshot);
        JsObjectInstantWin android = (JsObjectInstantWin) shadowOf(page).getJavascriptInterface("AndroidObject");
        int prize = new JSONObject(android.getPrizeData()).getInt("prizeValue");
        android.gameOver();
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TOKEN_AWARDED) != null);
        assertEquals(prize, main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TOKEN_AWARDED).getArguments().getInt("TOKENS"));
        TestApp.waitFor(60, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_TOKEN_AWARDED) == null
                && main.getSupportFragmentManager().findFragmentById(R.id.mainContentCL) instanceof DashboardFragment);
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
        return prize;
    }

    /**
     * Back on the dashboard offers the mission's bonus (the stand-in's bonus card: its button, its image): turned down,
     * the offer closes and the app stays on the dashboard; offered again by the next back, taken, it closes and its path
     * goes into the dashboard's queue, where it runs and ends. The stand-in hears the dismissal, the start and the
     * completion (the queued path's end), each with the offer's mission.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = EndlessAnimators.class)
    public void backOnTheDashboardOffersTheMissionBonusWhoseButtonsDismissOrTakeIt() throws Exception {
        BackendStandIn backend = TestBackend.start();
        MainActivity main = TestApp.startToDashboard();
        DashboardFragment dashboard = dashboard(main);
        TestApp.runFor(Duration.ofSeconds(3));

        TestApp.pressBack(main);
        TestApp.runFor(Duration.ofSeconds(2));
        DashboardSuperPrizeDialog offer = bonusOffer(dashboard);
        assertNotNull("back offers the bonus", offer);
        String mission = dashboard.getCarouselMissions().getMission2Info().getGlobalMissionId();
        assertEquals("carousel_1_m2_bonus", offer.getSubmitContentPath());
        TextView take = offer.requireDialog().findViewById(R.id.primary_button);
        assertTrue(take.isShown());
        assertEquals("Claim Bonus", take.getText().toString());
        assertEquals(backend.url() + "content/img/bonus-902.png", offer.requireArguments().getString("IMAGE_URL"));
        assertEquals(1f, ((View) offer.requireDialog().findViewById(R.id.content)).getAlpha(), 0f);
        // Its buttons and image read apart, whole in its window.
        TestApp.assertDialogShows(take, "target/mission-bonus-offer.png", R.id.primary_button, R.id.prize_image, R.id.secondary_button);

        // Turned down by its Close button: the offer closes, the dashboard stays.
        TextView close = offer.requireDialog().findViewById(R.id.secondary_button);
        assertTrue(close.isShown());
        assertEquals(main.getString(R.string.close), close.getText().toString());
        close.performClick();
        TestApp.runFor(Duration.ofSeconds(3));
        assertNull(bonusOffer(dashboard));
        assertFalse(main.isFinishing());
        assertTrue(dashboard.isVisible());

        // The next back offers it again; taken, it closes.
        TestApp.pressBack(main);
        TestApp.runFor(Duration.ofSeconds(2));
        offer = bonusOffer(dashboard);
        assertNotNull("back offers the bonus again", offer);
        offer.requireDialog().findViewById(R.id.primary_button).performClick();
        TestApp.runFor(Duration.ofSeconds(3));
        assertNull(bonusOffer(dashboard));
        assertFalse(main.isFinishing());
        // The loader of the path the bonus began (a dialog of its own) goes with the path's answer; no pop-up stays.
        TestApp.waitForDashboardShown(main);
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());

        // The stand-in hears all three, each with the offered mission (the analytics batch comes within its minute).
        TestApp.waitFor(90, () -> missionEvent(backend, "Mission_Bonus_Dismiss") != null && missionEvent(backend, "Mission_Bonus_Start") != null
                && missionEvent(backend, "Mission_Bonus_Complete") != null);
        assertEquals(mission, missionEvent(backend, "Mission_Bonus_Dismiss").get("MissionNumber").getAsString());
        assertEquals(mission, missionEvent(backend, "Mission_Bonus_Start").get("MissionNumber").getAsString());
        assertEquals(mission, missionEvent(backend, "Mission_Bonus_Complete").get("MissionNumber").getAsString());
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
    }

    /** The mission's bonus offered, the screen turns: the offer shows again, with its path, and turned down it closes, the dashboard staying. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = EndlessAnimators.class)
    public void theMissionBonusOfferOutlivesATurnOfTheScreen() throws Exception {
        TestBackend.start();
        MainActivity main = TestApp.startToDashboard();
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.pressBack(main);
        TestApp.runFor(Duration.ofSeconds(2));
        assertNotNull("back offers the bonus", bonusOffer(dashboard(main)));

        main = TestApp.recreateMain();
        TestApp.runFor(Duration.ofSeconds(3));
        DashboardFragment dashboard = dashboard(main);
        DashboardSuperPrizeDialog offer = bonusOffer(dashboard);
        assertNotNull("the turned screen offers the bonus", offer);
        assertEquals("carousel_1_m2_bonus", offer.getSubmitContentPath());
        offer.requireDialog().findViewById(R.id.secondary_button).performClick();
        TestApp.runFor(Duration.ofSeconds(3));
        assertNull(bonusOffer(dashboard));
        assertFalse(main.isFinishing());
    }

    private static DashboardSuperPrizeDialog bonusOffer(DashboardFragment dashboard) {
        DashboardSuperPrizeDialog offer = (DashboardSuperPrizeDialog) dashboard.getChildFragmentManager().findFragmentByTag("DASHBOARD_CHEST_DIALOG_TAG");
        return offer != null && offer.getDialog() != null && offer.getDialog().isShowing() ? offer : null;
    }

    /** The properties of the named analytics event the stand-in took, if it did. */
    private static JsonObject missionEvent(BackendStandIn backend, String name) {
        for (JsonObject event : backend.mixpanelEvents()) {
            if (event.get("event").getAsString().equals(name)) return event.getAsJsonObject("properties");
        }
        return null;
    }

    /** The carousel swiped on to the named card, and its Play button. */
    private static View centredCardsButton(MainActivity main, String name) throws InterruptedException {
        DashboardFragment dashboard = dashboard(main);
        ViewPager pager = dashboard.getBinding().viewPager;
        for (int i = 0; i < 8 && !name.equals(dashboard.getCarouselMissions().getCarouselCards().get(dashboard.wrapCarouselIndex(pager.getCurrentItem())).getName()); i++) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            TestApp.runFor(Duration.ofSeconds(1));
        }
        assertEquals(name, dashboard.getCarouselMissions().getCarouselCards().get(dashboard.wrapCarouselIndex(pager.getCurrentItem())).getName());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() - pager.getPaddingLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(R.id.card_button);
        }
        throw new AssertionError("no centred card");
    }
}
