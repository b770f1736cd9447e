/*
 * Drives the app from the dashboard's menu into the QA screen, checks its twenty-one button
 * labels, the ads toggle across a reopen, and the QA server exit. TestApp supplies the signed-in
 * dashboard, the open menu, the advancing clock and dialog lookups, while Robolectric shadows only
 * record started activities and services, so the test builds each of them from its intent. Order
 * matters: the restart service is built only after the process-ending click, and queued activity
 * starts are drained before the clock runs, so the launch screen is the next start read.
 */
package pch.apps.pchsweeps.ui.jallalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.TestApp;
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.services.AppRestartService;
import pch.apps.pchsweeps.ui.BlankLaunchingActivity;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * The menu's secret spot opens the QA screen; each of its buttons says what it does (the ads toggle its next action).
 * The QA server, with "Restart after exit" ticked, asks to exit the secret menu; its OK ends the app's process
 * after starting the restart service, which opens the launch screen again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JallaLorActivityTest {

    @After
    public void leave() {
        TestApp.leave();
    }

    @Test
    public void secretSpotOpensTheQaScreenWhoseExitRestartsTheApp() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        RecyclerView menu = TestApp.openMenu(main);
        // The menu's header is the list's child 0; tapping its divider view is what starts the QA
        // screen.
        menu.getChildAt(0).findViewById(R.id.divider).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(JallaLorActivity.class.getName(), started.getComponent().getClassName());
        // The shadow only records the started intent, so the activity is built and set up from it
        // here.
        JallaLorActivity qa = Robolectric.buildActivity(JallaLorActivity.class, started).setup().get();
        TestApp.runFor(Duration.ofSeconds(2));
        List<String> labels = new ArrayList<>();
        for (Button button : List.of(qa.binding.jallaLorButton1, qa.binding.jallaLorButton2, qa.binding.jallaLorButton3,
                qa.binding.jallaLorButton4, qa.binding.jallaLorButton5, qa.binding.jallaLorButton6, qa.binding.jallaLorButton7,
                qa.binding.jallaLorButton8, qa.binding.jallaLorButton9, qa.binding.jallaLorButton10, qa.binding.jallaLorButton11,
                qa.binding.jallaLorButton12, qa.binding.jallaLorButton13, qa.binding.jallaLorButton14, qa.binding.jallaLorButton15,
                qa.binding.jallaLorButton16, qa.binding.jallaLorButton17, qa.binding.jallaLorButton18, qa.binding.jallaLorButton19,
                qa.binding.jallaLorButton20, qa.binding.jallaLorButton21)) {
            labels.add(button.getText().toString());
        }
        // No label may keep the screen's own name; the joined list doubles as the failure message.
        assertFalse(labels.toString(), labels.toString().contains("Jalla lor"));
        assertEquals("QA Server", qa.binding.jallaLorButton14.getText().toString());

        // The ads toggle names its next action: Disable Ads, tapped, disables them and offers Enable Ads, also when the
        // screen opens again.
        AppPrefImpl pref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        assertEquals("Disable Ads", qa.binding.jallaLorButton1.getText().toString());
        qa.binding.jallaLorButton1.performClick();
        TestApp.runFor(Duration.ofMillis(500));
        assertTrue(pref.isAdsDisabled());
        assertEquals("Enable Ads", qa.binding.jallaLorButton1.getText().toString());
        // The toast repeats the button's new label, naming the next action rather than the one
        // just done.
        assertEquals("Enable Ads", ShadowToast.getTextOfLatestToast());
        TestApp.screenshot(qa.getWindow(), "target/qa-ads-disabled.png");
        qa.finish();
        // A fresh activity is built from the next started intent, so Enable Ads shows only if the
        // disabled setting was stored, not just kept on the old screen.
        menu.getChildAt(0).findViewById(R.id.divider).performClick();
        qa = Robolectric.buildActivity(JallaLorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals("Enable Ads", qa.binding.jallaLorButton1.getText().toString());

        // The box is ticked before QA Server is tapped; the exit warning and the restart below
        // depend on it.
        qa.binding.checkBox.performClick();
        qa.binding.jallaLorButton14.performClick();
        TestApp.runFor(Duration.ofMillis(500));
        assertTrue(TestApp.dialogTexts().contains(qa.getString(R.string.secret_exit_warning)));
        PopupGeneric exit = (PopupGeneric) TestApp.shownDialog(R.id.btn1);
        // The click runs inside TestApp.endsProcess, which reports whether it ended the process.
        assertTrue("the app's process ends", TestApp.endsProcess(() -> exit.getButton1().performClick()));
        assertTrue(qa.isFinishing());

        // The system runs the restart service the app started, in its own process; a second on, the launch screen opens.
        Application app = RuntimeEnvironment.getApplication();
        Intent restart = shadowOf(app).getNextStartedService();
        // Other services may have been started earlier; the loop skips them until the restart
        // service's intent, and leaves null if none was started.
        while (restart != null && !restart.getComponent().getClassName().equals(AppRestartService.class.getName())) {
            restart = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the restart service started", restart);
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        AppRestartService service = Robolectric.buildService(AppRestartService.class, restart).create().startCommand(0, 1).get();
        // Empties the queue of activity starts so the next one read after the clock moves is the
        // service's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started before the exit
        }
        // 1100 ms covers the service's one-second wait with a small margin.
        TestApp.runFor(Duration.ofMillis(1100));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(BlankLaunchingActivity.class.getName(), launch.getComponent().getClassName());
        // With FLAG_ACTIVITY_CLEAR_TASK the launch screen starts a fresh task instead of stacking
        // on old screens.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(shadowOf(service).isStoppedBySelf());
        TestApp.assertNoErrorShown(qa);
    }
}
