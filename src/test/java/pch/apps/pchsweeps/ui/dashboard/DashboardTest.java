package pch.apps.pchsweeps.ui.dashboard;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.TestBackend;
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard;
import pch.apps.pchsweeps.mvp.model.app_load.PathItem;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.MainActivityI;
import pch.apps.pchsweeps.ui.game.SkillGameActivity;
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard as MainActivity loads it: the home screen's carousel holds the missions' cards and
 * its tile list the home screen's tiles of the stand-in's app-load; a page change keeps the centred card's
 * rules for the main screen, opening no page; a tap on the skill game's tile starts that game.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @BeforeClass
    public static void backend() throws IOException {
        TestBackend.start();
    }

    @Test
    public void dashboardShowsTheAppLoadsCarouselAndTilesAndATileTapStartsItsGame() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The system's part of the start: the manifest's Picasso provider and the TimerService's bind.
        Robolectric.setupContentProvider(PicassoProvider.class, "pch.apps.pchsweeps.com.squareup.picasso");
        TestBackend.bindTimerService();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD);
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        RecyclerView tiles = dashboard.getBinding().expandableList;
        for (int i = 0; i < 300 && (tiles.getAdapter() == null || tiles.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        List<String> cards = new ArrayList<>();
        for (MissionCard card : dashboard.getCarouselMissions().getCarouselCards()) cards.add(card.getName());
        assertEquals(Arrays.asList("Instant Win", "Scratch Card", "Scratch Card II", "Scratch Card III"), cards);
        assertNotNull(dashboard.getBinding().viewPager.getAdapter());
        List<String> paths = new ArrayList<>();
        for (PathItem item : ((GridScreenTilesAdapterRV) tiles.getAdapter()).items) paths.add(item.get_actionPath());
        assertEquals(12, paths.size());
        assertTrue(paths.toString(), paths.contains("Skill Game") && paths.contains("Daily Sweepstakes"));

        // A page change hands the centred card's rules id to the main screen (its rules link): no page opens.
        ViewPager pager = dashboard.getBinding().viewPager;
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        MissionCard centred = dashboard.getCarouselMissions().getCarouselCards().get(dashboard.wrapCarouselIndex(pager.getCurrentItem()));
        assertNotNull(main.getSweepsRules());
        assertEquals(centred.getSweepRules(), main.getSweepsRules());
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            // Screens started before the tap are not the tile's; none is the rules' page.
            assertNotEquals(SimpleWebViewActivity.class.getName(), started.getComponent().getClassName());
        }
        tiles.findViewHolderForAdapterPosition(paths.indexOf("Skill Game")).itemView.performClick();
        Intent game = null;
        for (int i = 0; i < 100 && game == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            game = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(game);
        assertEquals(SkillGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(106, game.getIntExtra("action_id", 0));
    }
}
