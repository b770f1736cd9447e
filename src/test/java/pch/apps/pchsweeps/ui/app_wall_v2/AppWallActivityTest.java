package pch.apps.pchsweeps.ui.app_wall_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.TestApp;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials;
import pch.apps.pchsweeps.ui.MainActivity;

/**
 * The app wall (v2) from the start: a guest taps the dashboard's App Wall tile, whose path first asks for a member
 * (UserRegLevelController: the authentication dialog, where the guest signs up); tapped again, NewAppWallController
 * checks the wall's offers and opens the wall with the stand-in's direct-sold offers; tapping an offer records the
 * download with the stand-in's app-wall API (its scoreboard counts one) and opens the offer's link, which a browser
 * follows to the store. The wall shows its bar, links and scoreboard on top and its offers below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppWallActivityTest {

    @Test
    public void aGuestSignsUpAtTheAppWallTileAndATappedOfferIsRecorded() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        TestApp.tapTile(main, "App Wall");
        // The authentication dialog opens; the guest signs up.
        TestApp.signUpInShownDialog("Pat", "Lee", "wall.player@example.com", "secret-pass");
        TestApp.runFor(Duration.ofSeconds(3));
        TestApp.queuePlayedOut();

        // The member taps the tile again: the wall's offers are checked and the wall opens.
        TestApp.tapTile(main, "App Wall");
        TestApp.waitFor(20, () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AppWallActivity.class.getName(), opened.getComponent().getClassName());
        AppWallActivity wall = Robolectric.buildActivity(AppWallActivity.class, opened).setup().get();
        RecyclerView offers = wall.findViewById(R.id.item_list);
        TestApp.waitFor(20, () -> offers.getAdapter() != null && offers.getChildCount() > 0);
        assertEquals(5, offers.getAdapter().getItemCount());
        TestApp.runFor(Duration.ofSeconds(2));
        TestApp.screenshot(wall.getWindow(), "target/app-wall-v2.png");
        // The wall's bar (back, close), its links and scoreboard on top; the offers below, several to a screen, each
        // with its name, instructions and button.
        List<String> seen = new ArrayList<>();
        TestApp.seen(wall.getWindow().getDecorView(), seen);
        assertTrue(seen.toString(), seen.containsAll(List.of("Back", "Close", "Official Rules", "Sweepstakes Facts", "Install")));
        assertFalse(seen.toString(), seen.contains("Left") || seen.contains("Right") || seen.contains("Action") || seen.contains("Title"));
        View first = offers.getChildAt(0);
        assertFalse(((TextView) first.findViewById(R.id.subtitle_text)).getText().toString().isEmpty());
        assertTrue(offers.getChildCount() >= 3);
        TestApp.assertShownApart(Map.of("back", wall.findViewById(R.id.left_button), "close", wall.findViewById(R.id.right_button),
                "links", wall.findViewById(R.id.header), "scoreboard", wall.findViewById(R.id.scoreboard),
                "first offer", first, "second offer", offers.getChildAt(1)));

        first.findViewById(R.id.action_button).performClick();
        TestApp.waitFor(20, () -> shadowOf(wall).peekNextStartedActivity() != null);
        Intent store = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("getAppStoreURL?app="));
        // The device's browser follows the offer's link: its server redirects to the offer's app in the store.
        HttpURLConnection link = (HttpURLConnection) new URL(store.getDataString()).openConnection();
        link.setInstanceFollowRedirects(false);
        assertEquals(302, link.getResponseCode());
        String offerName = ((TextView) first.findViewById(R.id.subtitle_text)).getText().toString();
        assertTrue(link.getHeaderField("Location"), link.getHeaderField("Location").startsWith(
                "market://details?id=com.example." + offerName.replace(" ", "").toLowerCase() + "&"));
        TestApp.runFor(Duration.ofSeconds(3));

        PCHApp app = (PCHApp) RuntimeEnvironment.getApplication();
        UserCredentials credentials = app.getAppComponent().getSessionService()
                .getCredentials(SessionService.CredentialsType.EMH).toBlocking().value();
        assertEquals(1, app.getAppComponent().getNewAppWallService().getScoreboard(credentials).blockingGet().getDownloadCounter());
        TestApp.assertNoErrorShown(main);
        TestApp.assertNoErrorShown(wall);
    }
}
