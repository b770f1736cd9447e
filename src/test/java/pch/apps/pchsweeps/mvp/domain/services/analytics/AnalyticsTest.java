package pch.apps.pchsweeps.mvp.domain.services.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.game.SkillGameActivity;

/**
 * The app's analytics go to the backend's address (the one backend setting), where the stand-in
 * takes Mixpanel's posts and keeps their events.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * A visitor's start sends its loading, chest and visit events, the sign-in from the menu its
     * sign-in event, and a skill game played from its tile the game's completion with its score
     * (Mixpanel posts them within its minute); each under its own name and the user's identity (the
     * guest's own id, then the member's gmt), and the member's name in the member's profile.
     */
    @Test
    public void theEventsOfAStartASignInAndAGameReachTheBackend() throws Exception {
        String gmt = TestBackend.registerMember("analytics.player@example.com", "analytics-pass", "Robin", "Lane");
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, "analytics.player@example.com", "analytics-pass");

        // Screens started before the tap are not the tile's.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        TestApp.tapTile(main, "Skill Game");
        Intent[] started = new Intent[1];
        TestApp.waitFor(20, () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The system's part: the game's screen the tile's path started.
        SkillGameActivity skillGame = Robolectric.buildActivity(SkillGameActivity.class, started[0]).setup().get();
        TestApp.waitFor(20, () -> skillGame.gameInfo != null);
        // The game's page ends its round: window.Android.gameOver(String(score)).
        ((SkillGameActivity.WebAppInterface) shadowOf(skillGame.binding.gameWebView).getJavascriptInterface("Android")).gameOver("250");
        TestApp.waitFor(120, () -> events().containsAll(Arrays.asList("Loading_Start", "TreasureChest_Start", "TreasureChest_Complete",
                "Visit_Unrecognized", "SignIn", "Wall_Tile_Complete")));
        JsonObject game = null;
        for (JsonObject event : TestBackend.start().mixpanelEvents()) {
            if (event.get("event").getAsString().equals("Wall_Tile_Complete")) game = event.getAsJsonObject("properties");
        }
        assertEquals("Skill Game", game.get("Name").getAsString());
        assertEquals("Games Wall", game.get("Location").getAsString());
        assertEquals(250, game.get("Score").getAsInt());
        assertEquals(1, events().stream().filter("Visit_Unrecognized"::equals).count());

        // Each event goes under its own name and the user's identity: the guest's own id, then the member's gmt; the
        // member's name reaches the member's profile.
        PCHApp app = (PCHApp) RuntimeEnvironment.getApplication();
        String emhGmt = app.getAppComponent().getSessionService().getCredentials(SessionService.CredentialsType.EMH).toBlocking().value().getGmt();
        for (JsonObject event : TestBackend.start().mixpanelEvents()) {
            String name = event.get("event").getAsString(), id = event.getAsJsonObject("properties").get("distinct_id").getAsString();
            assertFalse(event.toString(), name.isEmpty() || name.equals(id) || name.equals(gmt) || name.equals(emhGmt));
            assertFalse(event.toString(), id.isEmpty() || id.startsWith("Promo"));
        }
        assertEquals(gmt, game.get("distinct_id").getAsString());
        TestApp.waitFor(90, () -> people().stream().anyMatch(person -> person.get("$distinct_id").getAsString().equals(gmt)
                && person.has("$set") && person.getAsJsonObject("$set").has("UFirstName")
                && "Robin".equals(person.getAsJsonObject("$set").get("UFirstName").getAsString())));
        TestApp.assertNoErrorShown(main);
    }

    /** The people updates the stand-in has taken so far. */
    private static List<JsonObject> people() {
        try {
            return TestBackend.start().mixpanelPeople();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The names of the events the stand-in has taken so far. */
    private static List<String> events() {
        List<String> names = new ArrayList<>();
        try {
            for (JsonObject event : TestBackend.start().mixpanelEvents()) names.add(event.get("event").getAsString());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return names;
    }
}
