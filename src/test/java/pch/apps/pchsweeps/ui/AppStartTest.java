package pch.apps.pchsweeps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.TestApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.FragmentDashboardBinding;
import pch.apps.pchsweeps.databinding.TreasureChestOpenChestWrapperViewBinding;
import pch.apps.pchsweeps.mvp.domain.services.analytics.model.UserAttributionResult;
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard;
import pch.apps.pchsweeps.mvp.model.app_load.PathItem;
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment;
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView;
import pch.apps.pchsweeps.ui.treasure_chest.PrizeBarView;
import pch.apps.pchsweeps.ui.treasure_chest.PrizeBarsWrapper;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * The README's start: the app run from its launcher as Android runs it (TestApp: the manifest's
 * providers, the timer's bind, the launcher, the splash's guest sign-in at the backend stand-in,
 * the first visit's chest tapped), the dashboard loaded, the main looper run on five seconds. On
 * the splash it checks that the chest shows and, once tapped, its loot (the splash is drawn to
 * target/splash-*.png), each with room of its own and worded. It then prints what the dashboard shows, checks that the toolbar, the carousel, the tiles and the grand
 * prize bar show side by side without covering one another (the main window is drawn to
 * target/main-window.png), and that the toolbar's menu button opens and closes the menu as a
 * drawer. Started again from the launcher the same day, with no chest due, the app shows the dashboard whole at once
 * (all windows drawn to target/main-window-again.png); started so again by a promo link whose key the promo server
 * doesn't know, it shows the server's answer in its pop-up over the dashboard (target/promo-link-popup-screen.png),
 * and once that is closed the dashboard whole (target/main-window-promo-link.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherStartsTheAppToTheDashboardWhoseMenuOpensAsADrawer() throws Exception {
        // The first visit's chest, shown with a size, and after its tap its loot, bar by bar: none
        // covering another, each worded (no layout placeholder) and showing its amount.
        MainActivity main = TestApp.startToChest(null);
        View splash = main.findViewById(R.id.treasure_chest_splash);
        View chest = main.findViewById(R.id.chest_animation);
        TestApp.screenshot(main.getWindow(), "target/splash-chest.png");
        TestApp.assertShownApart(Map.of("chest", chest));
        assertNoPlaceholderShown(splash);
        chest.performClick();
        TreasureChestOpenChestWrapperViewBinding chestView = ((OpenChestView) main.findViewById(R.id.chest_view)).getBinding();
        PrizeBarsWrapper bars = chestView.prizeBars;
        // The loot rolls in bar by bar, the grand prize's (bar1) last.
        TestApp.waitFor(20, () -> bars.getBinding().bar1.getBinding().ticker.getText() != null);
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.screenshot(main.getWindow(), "target/splash-loot.png");
        assertNoPlaceholderShown(splash);
        Map<String, View> loot = new LinkedHashMap<>();
        loot.put("chest", chest);
        loot.put("disclaimer", chestView.title);
        for (PrizeBarView bar : new PrizeBarView[]{bars.getBinding().bar4, bars.getBinding().bar3, bars.getBinding().bar2, bars.getBinding().bar1}) {
            loot.put(bar.getViewType() + " bar", bar);
            assertTrue(bar.getViewType() + " amount shown", bar.getBinding().ticker.getAlpha() > 0f && bar.getBinding().ticker.isShown());
        }
        TestApp.assertShownApart(loot);
        // The welcome chest's loot is tokens.
        assertTrue(Integer.parseInt(bars.getBinding().bar4.getBinding().ticker.getText().replace(",", "")) > 0);
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.screenshot(main.getWindow(), "target/splash-loot-flying.png");
        TestApp.waitForDashboard(main);
        TestApp.runFor(Duration.ofSeconds(5));
        TestApp.assertNoErrorShown(main);
        TestApp.waitForDashboardShown(main);

        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        FragmentDashboardBinding binding = dashboard.getBinding();
        View toolbar = main.navView.getNavBar().getToolbar();
        Map<String, View> shown = new LinkedHashMap<>();
        shown.put("toolbar", toolbar);
        shown.put("carousel", binding.viewPager);
        shown.put("tiles", binding.expandableList);
        shown.put("grand prize bar", binding.calvaRaBarTop.getBinding().calvaRaBar.getBinding().bonusContainer);
        System.out.println(describe(main, dashboard));
        TestApp.screenshot(main.getWindow(), "target/main-window.png");

        TestApp.assertShownApart(shown);
        assertTrue(dashboard.getPagerAdapter().getCount() > 0);
        assertTrue(TestApp.dashboardTiles(main).getChildCount() > 0);

        // The toolbar's menu button slides the menu in from the start and back out.
        View menuButton = main.navView.getNavBar().getToolbar().getChildAt(0);
        DrawerLayout drawer = main.navView.getHamburgerMenu().getDrawer();
        RecyclerView menu = main.navView.getHamburgerMenu().getHamburgerMenuBinding().menuRecyclerView;
        menuButton.performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        Rect menuBounds = new Rect();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(menu.isShown() && menu.getGlobalVisibleRect(menuBounds));
        assertEquals(0, menuBounds.left);
        assertEquals(menu.getWidth(), menuBounds.width());
        TestApp.screenshot(main.getWindow(), "target/main-window-menu.png");
        menuButton.performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        TestApp.assertNoErrorShown(main);

        // Left, and started again from the launcher the same day: the welcome chest is open and no chest is due, so
        // the splash ends at once and the dashboard shows whole.
        TestApp.leave();
        MainActivity again = TestApp.launch(null);
        TestApp.waitForDashboard(again);
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertDashboardWhole(again, "target/main-window-again.png");
        TestApp.assertNoErrorShown(again);

        // Left, and started again the same day by a promo link whose key the promo server doesn't know: the splash ends,
        // and the server's answer shows in the promo's pop-up over the dashboard, which shows whole, no loader left.
        TestApp.leave();
        MainActivity linked = TestApp.launch(TestApp.linkIntent(Uri.parse("https://promocode.sweepsapp.example/?promo-key=SOMETHINGUNKNOWN")));
        TestApp.waitForDashboard(linked);
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains("Promo SOMETHINGUNKNOWN is not valid"));
        TestApp.runFor(Duration.ofSeconds(2));
        // The guest's dashboard reloads meanwhile (its queue is empty), its loader over the pop-up until the reload ends:
        // the pop-up is read once the loader has gone, as its user reads it.
        TestApp.waitForDashboardShown(linked);
        Bitmap drawn = TestApp.screenshot("target/promo-link-popup-screen.png");
        TestApp.assertDialogShows(TestApp.shownView(R.id.txt_main_sub), "target/promo-link-popup.png", R.id.txt_main_sub, R.id.btn_close);
        for (int id : new int[] {R.id.txt_main_sub, R.id.btn_close}) TestApp.assertReadable(TestApp.shownView(id), drawn);
        TestApp.assertNoErrorShown(linked);
        // The pop-up covers the carousel's card button: the dashboard is checked whole once its CLOSE is tapped.
        TestApp.tapDialogsAway();
        assertFalse(TestApp.dialogTexts().contains("Promo SOMETHINGUNKNOWN is not valid"));
        TestApp.assertDashboardWhole(linked, "target/main-window-promo-link.png");
    }

    /**
     * An install attributed to a sign-in link whose SSO cookie doesn't sign in: the splash goes on as a guest's, to the
     * first visit's chest, with no error shown.
     */
    @Test
    public void anAttributedSignInThatFailsStartsAsAGuest() throws Exception {
        new AppPrefImpl(RuntimeEnvironment.getApplication()).setUserAttributionResult(new Gson().toJson(
                new UserAttributionResult(null, null, null, "stale-cookie", null, true, null, null, null)));
        TestApp.assertNoErrorShown(TestApp.startToChest(null));
    }

    /** The main screen counts as in the foreground while resumed: covered by another screen (paused, stopped), it does not. */
    @Test
    public void theMainScreenIsInTheForegroundOnlyWhileResumed() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        assertTrue(main.mainActivityPresenter.isInForeground());
        TestApp.mainScreenCovered();
        assertFalse(main.mainActivityPresenter.isInForeground());
    }

    /** No text shown on the splash is one of its layouts' placeholders. */
    private static void assertNoPlaceholderShown(View splash) {
        List<String> placeholders = Arrays.asList("Title", "Text view", "1", "2");
        List<String> texts = new ArrayList<>();
        TestApp.seen(splash, texts);
        System.out.println("The splash shows: " + texts);
        for (String text : texts) assertFalse("placeholder shown: " + text, placeholders.contains(text));
    }

    /** What the dashboard shows: the toolbar's icons, the carousel's cards, the trackers, the tiles, the bar. */
    private static String describe(MainActivity main, DashboardFragment dashboard) {
        FragmentDashboardBinding binding = dashboard.getBinding();
        StringBuilder out = new StringBuilder("The dashboard shows:\n");
        List<String> icons = new ArrayList<>();
        View toolbar = main.navView.getNavBar().getToolbar();
        icons.add("menu button (" + main.navView.getNavBar().getToolbar().getNavigationContentDescription() + ")");
        for (View icon : new View[]{main.navView.getNavBar().getToolbarContent().getUserLevelIcon(), main.navView.getNavBar().getTokenView()}) {
            if (icon != null && icon.isShown()) icons.add(icon.getClass().getSimpleName());
        }
        out.append("  toolbar: ").append(String.join(", ", icons)).append(toolbar.isShown() ? "" : " (hidden)").append('\n');
        List<MissionCard> cards = dashboard.getCarouselMissions().getCarouselCards();
        out.append("  carousel: ").append(cards.size()).append(" cards, centred card ")
                .append(dashboard.wrapCarouselIndex(binding.viewPager.getCurrentItem()) + 1).append('\n');
        for (int i = 0; i < cards.size(); i++) {
            MissionCard card = cards.get(i);
            out.append("    card ").append(i + 1).append(": ").append(card.getName()).append(" (mission ")
                    .append(card.getRelativeMissionByCarousel().getValue()).append(", status ").append(card.getStatus())
                    .append(") [").append(card.getButtonText()).append("]\n");
        }
        out.append("  chest trackers: ").append(binding.leftChestTracker.getLockedLabelTV().getText())
                .append(" | ").append(binding.rightChestTracker.getLockedLabelTV().getText()).append('\n');
        List<PathItem> tiles = dashboard.getTilesAdapter().items;
        out.append("  tiles: ").append(tiles.size()).append('\n');
        for (int i = 0; i < tiles.size(); i++) {
            out.append("    tile ").append(i + 1).append(": ").append(tiles.get(i).get_actionPath())
                    .append(" (").append(tiles.get(i).getType()).append(")\n");
        }
        List<String> bar = new ArrayList<>();
        TestApp.seen(binding.calvaRaBarTop.getBinding().calvaRaBar.getBinding().bonusContainer, bar);
        out.append("  grand prize bar: ").append(String.join(" ", bar)).append('\n');
        return out.toString();
    }
}
