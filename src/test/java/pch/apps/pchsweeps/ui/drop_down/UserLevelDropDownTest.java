package pch.apps.pchsweeps.ui.drop_down;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.TestBackend;
import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.pchsweeps.dagger.components.BaseApplicationComponent;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService;
import pch.apps.pchsweeps.ui.MainActivity;

/**
 * A signed-in member opens the user level drop-down as the nav bar's level icon does (NavBar, its
 * context handler MainActivity); the member's level comes from the stand-in's rewards/user/details and shows: the level's
 * name and its token range; hidden, it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLevelDropDownTest {

    private static final BaseLogService.CentralBusinessLocationType CBL = BaseLogService.CentralBusinessLocationType.PCH_APP;

    @Test
    public void aMembersLevelLoadsIntoTheProfileDropDown() throws Exception {
        ShadowChoreographer.setPaused(true);  // the progress dialog's balloons animate endlessly
        TestBackend.registerMember("level.player@example.com", "level-pass");
        BaseApplicationComponent app = ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent();
        app.getSessionService().getCredentialToken("level.player@example.com", "level-pass", CBL).toBlocking().value();

        // Resumed, its views attached first: a drop down is loaded into the screen only once resumed
        // (BaseActivity.loadFragment), and the splash's views take the start's answers once attached.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible().resume().get();
        activity.navView.getNavBar().openDropDown("DROP_DOWN_USER_LEVEL", null, null);
        ShadowLooper.idleMainLooper();
        UserLevelDropDownFragment dropDown = (UserLevelDropDownFragment)
                activity.getSupportFragmentManager().findFragmentByTag("DROP_DOWN_USER_LEVEL");
        assertNotNull("the nav bar opened the user level drop-down", dropDown);

        dropDown.presenter.loadLevel();  // its onResume's call
        for (int i = 0; i < 200 && !"BRONZE".contentEquals(dropDown.binding.rewardText.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("BRONZE", dropDown.binding.rewardText.getText().toString());
        assertEquals(dropDown.getString(pch.apps.pchsweeps.R.string.title_user_level_remaining_points,
                StringUtils.INSTANCE.formatNumber(0), StringUtils.INSTANCE.formatNumber(999)),
                dropDown.binding.titleText.getText().toString());

        // Tapping its progress text hides it: MainActivity, its listener, has the nav bar close it.
        dropDown.binding.progressText.performClick();
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);  // its 600 ms closing
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DROP_DOWN_USER_LEVEL"));
    }
}
