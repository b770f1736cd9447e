package pch.apps.pchsweeps.mvp.domain.services.analytics;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.ui.MainActivity;

/**
 * The app's analytics go to the backend's address (the one backend setting), where the stand-in
 * takes Mixpanel's posts and keeps their events.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /** A visitor's start sends its loading, chest and visit events (Mixpanel posts them within its minute). */
    @Test
    public void theEventsOfAStartReachTheBackend() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        List<String> start = Arrays.asList("Loading_Start", "TreasureChest_Start", "TreasureChest_Complete", "Visit_Unrecognized");
        TestApp.waitFor(120, () -> events().containsAll(start));
        assertEquals(1, events().stream().filter("Visit_Unrecognized"::equals).count());
        TestApp.assertNoErrorShown(main);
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
