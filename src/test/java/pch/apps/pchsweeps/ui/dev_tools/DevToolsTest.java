package pch.apps.pchsweeps.ui.dev_tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestApp;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.dagger.components.DaggerActivityInjectorComponent;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.utils.ad.RewardedVideoPopUp;

/**
 * The menu's dev tools row opens the dev tools screen, whose options run: a slots win animation
 * plays in its own screen and closes with OK; the rewarded video pop-up closes with back; the
 * welcome tokens drop down opens; in the grand prize test menu the multiplier picked is kept, back
 * closes the menu and the screen lets it go, and the scenario tapped becomes the grand prize test
 * status, and the menu and the screen close.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevToolsTest {

    @After
    public void leave() {
        TestApp.leave();
    }

    /** A tap on the field, as a finger does: its touch listener opens the list. */
    private static void touch(AutoCompleteTextView field) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The list of the drop down shown in its own window. */
    private static ListView shownList() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            ListView list = listIn(windows.getRootView(name));
            if (list != null) return list;
        }
        throw new AssertionError("no drop down shown");
    }

    private static ListView listIn(View view) {
        if (view == null || !view.isShown()) return null;
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    private static DevToolsCalvaRaMenuPopUp openGrandPrizeMenu(DevToolsFragment devTools) throws InterruptedException {
        devTools.getBinding().actionButton05.performClick();
        TestApp.runFor(Duration.ofMillis(300));
        DevToolsCalvaRaMenuPopUp menu = (DevToolsCalvaRaMenuPopUp) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu;
    }

    @Test
    public void devToolsRowOpensTheDevToolsWhoseOptionsRun() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        RecyclerView list = TestApp.openMenu(main);
        TestApp.menuRow(list, "Dev Tools").performClick();
        TestApp.waitFor(10, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DEV_TOOLS) != null);
        DevToolsFragment devTools = (DevToolsFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DEV_TOOLS);
        // The screen lists the app-load's content paths (and the subscreen home) to run.
        TestApp.waitFor(20, () -> devTools.getBinding().searchInput.isEnabled());
        assertTrue(devTools.getBinding().searchInput.getAdapter().getCount() > 1);
        // A tap on the field opens the path list: each entry reads whole (not cut off) and apart from the others.
        touch(devTools.getBinding().searchInput);
        TestApp.runFor(Duration.ofMillis(300));
        ListView paths = shownList();
        TestApp.screenshot("target/dev_tools_paths.png");
        Map<String, View> entries = new LinkedHashMap<>();
        for (int i = 0; i < paths.getChildCount(); i++) {
            TextView entry = (TextView) paths.getChildAt(i);
            assertEquals(entry.getText() + " is not cut short", 0, entry.getLayout().getEllipsisCount(0));
            entries.put(entry.getText().toString(), entry);
        }
        // Those further down the list too: each one's text fits an entry's width.
        TextView first = (TextView) paths.getChildAt(0);
        for (int i = 0; i < paths.getCount(); i++) {
            String path = (String) paths.getItemAtPosition(i);
            assertTrue(path + " fits its entry", first.getPaint().measureText(path)
                    <= first.getWidth() - first.getTotalPaddingLeft() - first.getTotalPaddingRight());
        }
        TestApp.assertShownApart(entries);
        // The user picks one; the list closes.
        paths.performItemClick(paths.getChildAt(0), 0, paths.getItemIdAtPosition(0));
        assertFalse(devTools.getBinding().searchInput.isPopupShowing());

        // Slots win "Awesome": the system opens the screen the tools asked for; the animation plays and closes it with OK.
        ShadowActivity shadow = shadowOf(main);
        while (shadow.getNextStartedActivityForResult() != null) shadow.getNextStartedActivity();
        devTools.getBinding().actionButton11.performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(SlotsWinActivity.class.getName(), started.intent.getComponent().getClassName());
        SlotsWinActivity win = Robolectric.buildActivity(SlotsWinActivity.class, started.intent).setup().get();
        TestApp.waitFor(5, () -> win.getWinAnimationDialog() != null && win.getWinAnimationDialog().dialog.isShowing());
        TestApp.soundsLoaded();
        TestApp.waitFor(30, win::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(win).getResultCode());

        // The rewarded video pop-up: back closes it.
        devTools.getBinding().actionButton07.performClick();
        TestApp.runFor(Duration.ofMillis(300));
        Dialog rewarded = ShadowDialog.getLatestDialog();
        assertTrue(rewarded instanceof RewardedVideoPopUp && rewarded.isShowing());
        TestApp.pressBack(rewarded);
        assertFalse("back closes the rewarded video pop-up", rewarded.isShowing());

        // Welcome tokens: its drop down opens over the screen.
        devTools.getBinding().actionButton26.performClick();
        TestApp.runFor(Duration.ofMillis(500));
        Fragment dropDown = main.getSupportFragmentManager().findFragmentByTag(MainActivity.DROP_DOWN_WELCOME_TOKENS);
        assertNotNull(dropDown);
        TestApp.runFor(Duration.ofSeconds(4));

        // The grand prize test menu: the multiplier field shows the kept one; "TEN" typed, the first match is picked.
        DevToolsCalvaRaMenuPopUp menu = openGrandPrizeMenu(devTools);
        AutoCompleteTextView multipliers = menu.getBinding().searchInput;
        assertEquals(CalvaRaMultipliers.NO_MULTIPLIER.toString(), multipliers.getText().toString());
        touch(multipliers);
        multipliers.setText("TEN");
        TestApp.runFor(Duration.ofMillis(500));
        touch(multipliers);
        TestApp.runFor(Duration.ofMillis(300));
        assertTrue(multipliers.isPopupShowing());
        ListView shownList = shownList();
        assertEquals(2, shownList.getCount());
        shownList.performItemClick(shownList.getChildAt(0), 0, shownList.getItemIdAtPosition(0));
        // A menu opened again shows the multiplier the app kept.
        menu = openGrandPrizeMenu(devTools);
        assertEquals(CalvaRaMultipliers.TEN_X.toString(), menu.getBinding().searchInput.getText().toString());
        // Back closes the menu, and the dev tools hear it: they let the closed menu go.
        TestApp.pressBack(menu);
        assertFalse(menu.isShowing());
        assertNull(devTools.getCalvaRaMenu());
        menu = openGrandPrizeMenu(devTools);
        // Scenario 1.2: its status is kept, the menu and the dev tools screen close.
        menu.getBinding().secondButton.performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertFalse(menu.isShowing());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DEV_TOOLS));
        DaggerActivityInjectorComponent.ActivityInjectorComponentImpl component =
                (DaggerActivityInjectorComponent.ActivityInjectorComponentImpl) ((PCHApp) main.getApplication())
                        .getComponent(main.getComponentKey());
        assertEquals(CalvaRaTestStatus.SCENARIO1_2, component.calvaRaService.get().getTestStatus());
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
    }
}
