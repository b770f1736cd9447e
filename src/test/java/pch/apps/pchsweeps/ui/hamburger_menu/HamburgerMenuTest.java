package pch.apps.pchsweeps.ui.hamburger_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * The main screen's menu, opened by the toolbar's hamburger icon: its rows and what a tap on each
 * does.
 */
@RunWith(RobolectricTestRunner.class)
public class HamburgerMenuTest {

    @After
    public void leave() {
        TestApp.leave();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void guestsMenuRowOpensItsPageAndBackClosesTheMenu() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        RecyclerView list = TestApp.openMenu(main);
        // The header (sign in, version, secret spot), the guest's links, the sound and dev tools rows: all laid out.
        List<String> shown = TestApp.texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("Sign In", "Rules", "Privacy Policy", "Sound", "Dev Tools")));
        assertFalse("a member's link", shown.contains("Token History"));
        assertEquals(5, list.getChildCount());
        assertTrue(list.getChildAt(0).getHeight() < list.getHeight() / 2);

        ShadowActivity shadow = shadowOf(main);
        while (shadow.getNextStartedActivityForResult() != null) shadow.getNextStartedActivity();
        TestApp.menuRow(list, "Rules").performClick();
        TestApp.waitFor(10, () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(SimpleWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        String page = TestBackend.start().url() + "content/page/rules";
        assertEquals(page, started.intent.getStringExtra(SimpleWebViewActivity.KEY_URL));
        DrawerLayout drawer = main.navView.getHamburgerMenu().getDrawer();
        TestApp.runFor(Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The system opens the page's screen, which loads the stand-in's page.
        SimpleWebViewActivity web = Robolectric.buildActivity(SimpleWebViewActivity.class, started.intent).setup().get();
        assertEquals(page, shadowOf(web.binding.webView).getLastLoadedUrl());
        // The page fills the screen below its bar: the web view's measure (its frame is the web engine's to set, which
        // Robolectric's stand-in engine leaves empty).
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.screenshot(web.getWindow(), "target/web-page.png");
        View content = web.findViewById(android.R.id.content);
        assertTrue(content.getHeight() > web.getWindow().getDecorView().getHeight() / 2);
        assertEquals(content.getWidth() + "x" + content.getHeight(), web.binding.webView.getMeasuredWidth() + "x" + web.binding.webView.getMeasuredHeight());
        // The page's links, as the web view hands them on: another page stays in the web view; "continue" ends it with OK.
        assertFalse(shadowOf(web.binding.webView).getWebViewClient().shouldOverrideUrlLoading(web.binding.webView,
                TestBackend.start().url() + "content/page/faq"));
        assertTrue(shadowOf(web.binding.webView).getWebViewClient().shouldOverrideUrlLoading(web.binding.webView, "uniwebview://continue"));
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        // Back with the menu open closes the menu; the main screen stays.
        TestApp.openMenu(main);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestApp.runFor(Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
    }

    @Test
    public void soundRowFlipsTheSoundSetting() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        AppPrefImpl pref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        assertTrue(pref.isSoundEnabled());
        RecyclerView list = TestApp.openMenu(main);
        ImageView icon = TestApp.menuRow(list, "Sound").findViewById(R.id.icon_view);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.sound_on_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

        TestApp.menuRow(list, "Sound").performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertFalse(pref.isSoundEnabled());
        assertFalse(main.navView.getHamburgerMenu().getDrawer().isDrawerOpen(GravityCompat.START));
        // The menu opened again shows the sound off.
        list = TestApp.openMenu(main);
        icon = TestApp.menuRow(list, "Sound").findViewById(R.id.icon_view);
        assertEquals(R.drawable.sound_off_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
    }
}
