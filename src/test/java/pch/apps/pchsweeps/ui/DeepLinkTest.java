package pch.apps.pchsweeps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.TestApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity;

/**
 * Links that are not promos, tapped while the app runs: the launcher's activity (its manifest
 * filters take them) hands each on to the running MainActivity, which opens it by its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * A support link opens its page in the app's web view; an app link brings the screen its host
     * names; a promo link without its promo key ends in the error notice, and the app goes on.
     */
    @Test
    public void eachLinkOpensByItsKind() throws Exception {
        MainActivity main = TestApp.startToDashboard();

        String support = "https://map.support.sweepsapp.example/help?topic=tokens";
        TestApp.openLink(Uri.parse(support));
        TestApp.runFor(Duration.ofSeconds(1));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(support, page.getStringExtra(SimpleWebViewActivity.KEY_URL));

        TestApp.openLink(Uri.parse("sweeps://" + MainActivity.TAG_SLOTS_HOME));
        TestApp.runFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.TAG_SLOTS_HOME, main.getCurrentScreenName());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_SLOTS_HOME).isVisible());
        TestApp.assertNoErrorShown(main);

        TestApp.openLink(Uri.parse("https://promocode.sweepsapp.example/"));
        TestApp.waitFor(10, () -> TestApp.dialogTexts().contains(main.getString(R.string.error_104)));
        TestApp.tapDialogsAway();
        TestApp.runFor(Duration.ofSeconds(1));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_SLOTS_HOME).isVisible());
    }
}
