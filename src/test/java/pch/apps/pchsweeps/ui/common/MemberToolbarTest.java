package pch.apps.pchsweeps.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.libraries.ui.widgets.BalloonLoaderLayout;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.drop_down.PrineZoDropDownFragment;
import pch.apps.pchsweeps.ui.drop_down.RewardsDropDownFragment;
import pch.apps.pchsweeps.ui.drop_down.WelcomeTokensDropDownFragment;
import pch.apps.pchsweeps.ui.drop_down.level_up.UserLevelUpDropDownFragment;
import pch.apps.pchsweeps.ui.drop_down.vip.VipStatusFragment;
import pch.apps.pchsweeps.ui.toolbar.content.RewardsToolbarContent;
import pch.apps.pchsweeps.ui.toolbar.content.ToolbarContent;

/**
 * A member who has played before (1,000 tokens earned: the stand-in's Silver level) signs in: the dashboard queue's
 * welcome tokens drop down shows the day's 500 tokens the stand-in awarded and closes by itself (the queued path's loader
 * its label and small dots, gone once the queue has played out); the toolbar is the
 * member's (level, badge with the initials); the rewards icon opens the featured reward with the member's balance
 * and its redeem page, the token icon the balance (Redeem Tokens opens the same page), the level icon the level-up
 * spin (Play now opens the spin's page), the status badge the VIP status with its progress; each page closes by the
 * back key, each drop down by its button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberToolbarTest {

    private static final String EMAIL = "toolbar.member@example.com";
    private static final String PASSWORD = "toolbar-pass";

    @Test
    public void aMembersToolbarIconsOpenTheirDropDownsWithTheStandInsNumbers() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember(EMAIL, PASSWORD, "Pat", "Lee", false, 1000);
        MainActivity main = TestApp.startToDashboard();
        TestApp.openSignIn(main);
        TestApp.typeSignIn(EMAIL, PASSWORD);

        TestApp.waitFor(20, () -> main.currentFragment() instanceof WelcomeTokensDropDownFragment && shown(main).contains("You received 500 tokens!"));
        // Open (600 ms; it closes 2 s after), it shows on its panel over the backdrop.
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.assertBackdropBelow(TestApp.screenshot(main.getWindow(), "target/member-welcome-tokens.png"), main.currentFragment().requireView());
        assertEquals(1500, backend.balance(EMAIL));
        // The queued path's loader is its label and small dots, no oval over the screen.
        TestApp.waitFor(10, () -> {
            View shown = TestApp.shownViewOfKind(BalloonLoaderLayout.class);
            return shown != null && shown.isLaidOut();
        });
        View loader = TestApp.shownViewOfKind(BalloonLoaderLayout.class);
        View dot = loader.findViewById(R.id.animated_dot1);
        assertTrue(dot.getWidth() + "x" + dot.getHeight(), dot.getWidth() > 0 && dot.getWidth() < 24 && dot.getHeight() < 24);
        // It shows in the middle of what it covers: its label, readable, and its dots in a row after it.
        Bitmap loading = TestApp.screenshot("target/loader.png");
        View frame = loader.findViewById(R.id.loading_text);
        Rect covered = new Rect(), framed = new Rect();
        assertTrue(loader.getGlobalVisibleRect(covered) && frame.getGlobalVisibleRect(framed));
        assertTrue(framed + " in " + covered, Math.abs(framed.centerX() - covered.centerX()) <= 2 && Math.abs(framed.centerY() - covered.centerY()) <= 2);
        TextView label = loader.findViewById(R.id.tv_loading);
        TestApp.assertReadable(label, loading);
        View dot2 = loader.findViewById(R.id.animated_dot2), dot3 = loader.findViewById(R.id.animated_dot3);
        assertTrue(label.getRight() <= dot.getLeft() && dot.getRight() < dot2.getLeft() && dot2.getRight() < dot3.getLeft());
        assertTrue(dot.getTop() == dot2.getTop() && dot2.getTop() == dot3.getTop());
        // Its ten balloons have their art and a size, and those not faded out (before or in their flight) show in what it covers.
        int floating = 0;
        for (int id : new int[] {R.id.balloon1, R.id.balloon2, R.id.balloon3, R.id.balloon4, R.id.balloon5, R.id.balloon6, R.id.balloon7, R.id.balloon8, R.id.balloon9, R.id.balloon10}) {
            android.widget.ImageView balloon = loader.findViewById(id);
            assertTrue(balloon.getWidth() + "x" + balloon.getHeight(), balloon.getDrawable() != null && balloon.getWidth() > 0 && balloon.getHeight() > 0);
            Rect at = new Rect();
            if (balloon.getAlpha() > 0f && balloon.getGlobalVisibleRect(at) && covered.contains(at)) floating++;
        }
        assertTrue("no balloon shows", floating > 0);
        // The queue's next entry when it has closed by itself: the member's level up, which Continue closes.
        TestApp.waitFor(20, () -> main.currentFragment() instanceof UserLevelUpDropDownFragment);
        close(main, R.id.playNowBtn);
        TestApp.queuePlayedOut();
        // The queue has played out: no loader is left over the screen.
        Bitmap drawn = TestApp.screenshot(main.getWindow(), "target/member-signed-in.png");
        assertNull("a loader over the screen", TestApp.shownViewOfKind(BalloonLoaderLayout.class));

        ToolbarContent toolbar = main.navView.getNavBar().getToolbarContent();
        assertTrue("the member's toolbar: " + toolbar, toolbar instanceof RewardsToolbarContent);
        assertEquals("silver", toolbar.getUserLevelIcon().getLevelText().getText().toString());
        // The level's name reads on the toolbar.
        TestApp.assertReadable(toolbar.getUserLevelIcon().getLevelText(), drawn);
        assertTrue(TestApp.texts(toolbar.getStatusIcon(), new ArrayList<>()).contains("PL"));
        assertTrue("the badge shows", toolbar.getStatusIcon().getBadge().getWidth() > 0 && toolbar.getStatusIcon().getBadge().getHeight() > 0);
        assertTrue("the badge's image", toolbar.getStatusIcon().getBadge().getDrawable() != null);

        toolbar.getRewardsIcon().performClick();
        TestApp.waitFor(10, () -> main.currentFragment() instanceof RewardsDropDownFragment && shown(main).contains("Featured reward"));
        assertTrue(shown(main).toString(), shown(main).containsAll(List.of("1500 tokens", "1,500")));
        TestApp.runFor(Duration.ofSeconds(1));
        View rewards = main.currentFragment().requireView();
        Bitmap rewardsDrawn = TestApp.screenshot("target/member-rewards-drop-down.png");
        TestApp.assertBackdropBelow(rewardsDrawn, rewards);
        // Close reads on its grey button.
        TestApp.assertReadable(rewards.findViewById(R.id.close_button), rewardsDrawn);
        assertEquals("Claim", ((TextView) rewards.findViewById(R.id.claim_button)).getText().toString());
        assertEquals("Close", ((TextView) rewards.findViewById(R.id.close_button)).getText().toString());
        // Claim: the redeem page in the app's web view, over the drop down; back closes the page. Close closes it.
        rewards.findViewById(R.id.claim_button).performClick();
        pageThenBack(backend.url() + "content/page/rewards-redeem");
        close(main, R.id.close_button);

        toolbar.getTokenIcon().performClick();
        TestApp.waitFor(10, () -> main.currentFragment() instanceof PrineZoDropDownFragment && shown(main).contains("1,500"));
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.assertBackdropBelow(TestApp.screenshot(main.getWindow(), "target/member-tokens-drop-down.png"), main.currentFragment().requireView());
        // Redeem Tokens: the same redeem page over the drop down.
        main.currentFragment().requireView().findViewById(R.id.closeBtn).performClick();
        pageThenBack(backend.url() + "content/page/rewards-redeem");
        close(main, R.id.redeemTokensBtn);

        toolbar.getUserLevelIcon().performClick();
        TestApp.waitFor(10, () -> main.currentFragment() instanceof UserLevelUpDropDownFragment && shown(main).contains("Spin!"));
        assertTrue(shown(main).contains("You have a spin"));
        TestApp.runFor(Duration.ofSeconds(1));
        View levelUp = main.currentFragment().requireView();
        Bitmap levelUpDrawn = TestApp.screenshot("target/member-level-up-drop-down.png");
        TestApp.assertBackdropBelow(levelUpDrawn, levelUp);
        // Spin! and You have a spin, in the level's colour, read on the white panel.
        TestApp.assertReadable(levelUp.findViewById(R.id.titleLbl), levelUpDrawn);
        TestApp.assertReadable(levelUp.findViewById(R.id.descriptionLbl), levelUpDrawn);
        // Play now: the drop down closes and the level-up spin's page opens in the app's web view; back closes it.
        main.currentFragment().requireView().findViewById(R.id.closeBtn).performClick();
        pageThenBack(backend.url() + "content/page/rewards-level-up-spin");
        TestApp.waitFor(10, () -> main.currentFragment() == null);

        toolbar.getStatusIcon().performClick();
        TestApp.waitFor(10, () -> main.currentFragment() instanceof VipStatusFragment && shown(main).contains("Silver"));
        assertTrue(shown(main).contains("PL"));
        TestApp.runFor(Duration.ofSeconds(1));
        Bitmap vipDrawn = TestApp.screenshot("target/member-vip-drop-down.png");
        // The status over the backdrop, its copy of the grand prize bar where the screen's bar is, apart from it.
        View vip = main.currentFragment().requireView();
        Map<String, View> vipShown = new LinkedHashMap<>();
        for (int id : new int[] {R.id.progress_view, R.id.status_text, R.id.first_button, R.id.second_button, R.id.calva_ra_bar}) {
            vipShown.put(vip.getResources().getResourceEntryName(id), vip.findViewById(id));
        }
        TestApp.assertShownApart(vipShown);
        // Learn More and Close read on their buttons, and the status's ground reaches under Close: at the screen's
        // edge, Close's last row has the colour beside the status title.
        TextView close = vip.findViewById(R.id.second_button);
        TestApp.assertReadable(vip.findViewById(R.id.first_button), vipDrawn);
        TestApp.assertReadable(close, vipDrawn);
        int[] title = new int[2], closeAt = new int[2];
        vip.findViewById(R.id.status_text).getLocationOnScreen(title);
        close.getLocationOnScreen(closeAt);
        assertEquals(Integer.toHexString(vipDrawn.getPixel(1, title[1])), Integer.toHexString(vipDrawn.getPixel(1, closeAt[1] + close.getHeight() - 1)));
        main.currentFragment().requireView().findViewById(R.id.vip_icon).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        // The status the sign-in's queue checks fetched, alongside the welcome tokens' award: 1,000 earned (Silver's
        // start) or 1,500 (500 of the 4,000 from Silver to Gold).
        assertTrue(shown(main).toString(), shown(main).contains("0% to the next level") || shown(main).contains("12% to the next level"));
        close(main, R.id.second_button);

        assertTrue("the icons work again", toolbar.getIconsEnabled());
        TestApp.assertNoErrorShown(main);
    }

    private static List<String> shown(MainActivity main) {
        Fragment current = main.currentFragment();
        return current == null || current.getView() == null ? new ArrayList<>() : TestApp.texts(current.requireView(), new ArrayList<>());
    }

    /** The page shows in the app's web view over the drop down; the user's back closes it. */
    private static void pageThenBack(String url) throws InterruptedException {
        Dialog page = TestApp.webPage(url);
        TestApp.pressBack(page);
        assertFalse("back closes the page", page.isShowing());
    }

    /** The open drop down's button with the given id closes it. */
    private static void close(MainActivity main, int button) throws InterruptedException {
        View close = main.currentFragment().requireView().findViewById(button);
        close.performClick();
        TestApp.waitFor(10, () -> main.currentFragment() == null);
        assertNull(main.currentFragment());
    }
}
