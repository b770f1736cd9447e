package pch.apps.pchsweeps.ui.dev_tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.dagger.components.DaggerActivityInjectorComponent;
import pch.apps.pchsweeps.ui.MainActivity;

/**
 * The dev tools screen MainActivity opens lists the app-load's content paths; its grand prize test menu: the multiplier
 * picked there is kept (a new menu shows it) and the scenario tapped is the test status the grand
 * prize use cases read; the tap closes the menu and the screen. Its welcome tokens entry opens that
 * drop down through the nav bar.
 */
@RunWith(RobolectricTestRunner.class)
public class DevToolsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    private static DevToolsCalvaRaMenuPopUp openMenu(DevToolsFragment devTools) {
        devTools.getBinding().actionButton05.performClick();
        DevToolsCalvaRaMenuPopUp menu = (DevToolsCalvaRaMenuPopUp) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu;
    }

    /** MainActivity shown, its views attached (so injected), then resumed: screens load only in a resumed one. */
    private static MainActivity startMain() {
        // Frames (the splash's endless animations) run only when the test moves the clock.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller.resume().get();
    }

    private static DevToolsFragment openDevTools(MainActivity activity) {
        activity.navigateToScreen(MainActivity.TAG_DEV_TOOLS, new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DevToolsFragment devTools = (DevToolsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.TAG_DEV_TOOLS);
        assertNotNull(devTools);
        return devTools;
    }

    @Test
    public void welcomeTokensEntryOpensItsDropDown() {
        MainActivity activity = startMain();
        openDevTools(activity).getBinding().actionButton26.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Fragment dropDown = activity.getSupportFragmentManager().findFragmentByTag("DROP_DOWN_WELCOME_TOKENS");
        assertNotNull(dropDown);
        assertEquals(dropDown, activity.currentFragment());
    }

    @Test
    public void pickedMultiplierIsKeptAndScenarioIsTheTestStatus() throws InterruptedException {
        MainActivity activity = startMain();
        DevToolsFragment devTools = openDevTools(activity);
        // The screen lists the app-load's content paths (and the subscreen home) to run.
        for (int i = 0; i < 200 && !devTools.getBinding().searchInput.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(devTools.getBinding().searchInput.isEnabled());
        assertTrue(devTools.getBinding().searchInput.getAdapter().getCount() > 1);
        // The multiplier list's third entry is tapped.
        DevToolsCalvaRaMenuPopUp menu = openMenu(devTools);
        menu.getBinding().searchInput.getOnItemClickListener().onItemClick(null, null, 2, 2);
        // A menu opened again shows the multiplier the app kept.
        menu = openMenu(devTools);
        assertEquals(CalvaRaMultipliers.TEN_X.toString(), menu.getBinding().searchInput.getText().toString());
        // The second scenario button: its status is kept, the menu and the dev tools screen close.
        menu.getBinding().secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(menu.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DEV_TOOLS));
        DaggerActivityInjectorComponent.ActivityInjectorComponentImpl component =
                (DaggerActivityInjectorComponent.ActivityInjectorComponentImpl) ((PCHApp) activity.getApplication())
                        .getComponent(activity.getComponentKey());
        assertEquals(CalvaRaTestStatus.SCENARIO1_2, component.calvaRaService.get().getTestStatus());
    }
}
