package pch.apps.pchsweeps.ui.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.drop_down.UserLevelDropDownFragment;
import pch.apps.pchsweeps.ui.toolbar.content.ToolbarContent;

/**
 * A new member (nothing earned yet: the stand-in's Bronze level, 0 to 999 tokens) taps the toolbar's level icon: the
 * user level drop down shows the level's image, name and points at the stand-in on the screen (the toolbar's level name
 * whole beside the badge); Learn More opens the rewards' learn more page in the app's web view, which the back key
 * closes, and Close closes the drop down.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserLevelDropDownTest {

    private static final String EMAIL = "level.member@example.com";
    private static final String PASSWORD = "level-pass";

    @Test
    public void aNewMembersLevelIconShowsTheLevelAndItsLearnMorePage() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember(EMAIL, PASSWORD, "Sam", "Ray", false, 0);
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, EMAIL, PASSWORD);
        ToolbarContent toolbar = main.navView.getNavBar().getToolbarContent();
        TestApp.waitFor(10, () -> toolbar.getIconsEnabled() && "bronze".contentEquals(toolbar.getUserLevelIcon().getLevelText().getText()));

        toolbar.getUserLevelIcon().performClick();
        TestApp.waitFor(10, () -> main.currentFragment() instanceof UserLevelDropDownFragment
                && shown(main).contains("0 of 999 points"));
        assertTrue(shown(main).toString(), shown(main).containsAll(List.of("BRONZE", "No spin Come back tomorrow")));
        assertTrue("the level's image", ((ImageView) main.currentFragment().requireView().findViewById(R.id.levelImg)).getDrawable() != null);
        // The toolbar's level name shows whole beside the badge; the drop down, opened, shows its image, name, points
        // and buttons on the screen.
        TextView levelText = toolbar.getUserLevelIcon().getLevelText();
        assertTrue(levelText.getWidth() + " px for bronze", levelText.getWidth() >= levelText.getPaint().measureText("bronze"));
        TestApp.runFor(Duration.ofSeconds(1));
        android.graphics.Bitmap drawn = TestApp.screenshot("target/level-drop-down.png");
        View dropDown = main.currentFragment().requireView();
        TestApp.assertBackdropBelow(drawn, dropDown);
        // The points and the level's name, in the level's colour, read on the white panel.
        TestApp.assertReadable(dropDown.findViewById(R.id.amountsLbl), drawn);
        TestApp.assertReadable(dropDown.findViewById(R.id.nameLbl), drawn);
        Map<String, View> shown = new LinkedHashMap<>();
        shown.put("level name", levelText);
        shown.put("badge", toolbar.getStatusIcon());
        for (int id : new int[] {R.id.amountsLbl, R.id.closeBtn, R.id.descriptionLbl, R.id.learnMoreBtn, R.id.levelImg, R.id.nameLbl}) {
            shown.put(dropDown.getResources().getResourceEntryName(id), dropDown.findViewById(id));
        }
        TestApp.assertShownApart(shown);

        main.currentFragment().requireView().findViewById(R.id.closeBtn).performClick();
        Dialog page = TestApp.webPage(backend.url() + "content/page/rewards-learn-more");
        TestApp.pressBack(page);
        assertFalse("back closes the page", page.isShowing());

        main.currentFragment().requireView().findViewById(R.id.learnMoreBtn).performClick();
        TestApp.waitFor(10, () -> main.currentFragment() == null);
        assertNull(main.currentFragment());
        assertTrue("the icons work again", toolbar.getIconsEnabled());
        TestApp.assertNoErrorShown(main);
    }

    private static List<String> shown(MainActivity main) {
        return main.currentFragment() == null || main.currentFragment().getView() == null ? new ArrayList<>()
                : TestApp.texts(main.currentFragment().requireView(), new ArrayList<>());
    }
}
