package pch.apps.pchsweeps.ui.appwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;

/**
 * The app wall (v1) from the start: the dashboard's Bonus Wall tile runs its sub screen path (SubscreenController-APPWALL)
 * and the wall shows its screen's hero images in a strip over the partner apps of the stand-in; an app's button opens
 * its expectations dialog (the app, its instructions, the offer's steps), whose continue button asks the stand-in for
 * the app's store link (the partner counts the click) and opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppWallFragmentTest {

    @Test
    public void theBonusWallTileShowsThePartnerAppsAndATappedAppOpensItsStoreLink() throws Exception {
        // The device has Play services: the wall's requests carry its advertising id.
        TestApp.playServicesAdvertisingId("wall-device-ad-id");
        MainActivity main = TestApp.startToDashboard();
        TestApp.tapTile(main, "Bonus Wall");
        TestApp.waitFor(20, () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_APP_WALL) != null);
        AppWallFragment wall = (AppWallFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_APP_WALL);
        RecyclerView apps = wall.binding.recyclerView;
        TestApp.waitFor(20, () -> apps.getAdapter() != null && apps.getChildCount() > 0);
        assertEquals(5, apps.getAdapter().getItemCount());
        // The header's two hero images, each end with a copy of the other (the strip wraps round).
        assertEquals(4, wall.binding.snappyRecyclerview.getAdapter().getItemCount());
        TestApp.runFor(Duration.ofSeconds(2));
        TestApp.screenshot(main.getWindow(), "target/app-wall.png");
        // The hero strip over the list, several apps to a screen, each with its name, instructions and button.
        View first = apps.getChildAt(0);
        assertEquals("Word Puzzle", ((TextView) first.findViewById(R.id.subtitle_text)).getText().toString());
        assertTrue(apps.getChildCount() >= 3);
        TestApp.assertShownApart(Map.of("heroes", wall.binding.snappyRecyclerview, "first app", first, "second app", apps.getChildAt(1)));
        List<String> seen = new ArrayList<>();
        TestApp.seen(wall.getView(), seen);
        assertTrue(seen.toString(), seen.containsAll(List.of("Word Puzzle", "Install and open Word Puzzle", "Install")));
        assertFalse(seen.toString(), seen.contains("Action") || seen.contains("Title") || seen.contains("Subtitle"));
        assertTrue("the app's icon", ((ImageView) first.findViewById(R.id.iconImage)).getDrawable() != null);

        first.findViewById(R.id.action_button).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertTrue(TestApp.dialogTexts().toString(), TestApp.dialogTexts().containsAll(List.of("Word Puzzle", "Install and open Word Puzzle",
                main.getString(R.string.app_wall_step_install), main.getString(R.string.app_wall_step_instructions),
                main.getString(R.string.app_wall_step_reward))));
        TestApp.screenshot(ShadowDialog.getLatestDialog().getWindow(), "target/app-wall-offer.png");
        ShadowDialog.getLatestDialog().findViewById(R.id.play_store_button).performClick();
        TestApp.waitFor(20, () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id=com.example.wordpuzzle&referrer=standin"));
        assertTrue(TestBackend.start().partnerAppClicks().toString(), TestBackend.start().partnerAppClicks().get(0).startsWith("standin/word-puzzle/"));

        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.assertNoErrorShown(main);
    }
}
