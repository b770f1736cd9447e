package pch.apps.pchsweeps.ui.hamburger_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.dagger.components.DaggerActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.modules.ActivityModule;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity;

/**
 * MainActivity's hamburger menu, for a member: it lists every menu link of the stand-in's app-load,
 * and a tap on a row runs that link through its controller, which opens the in-app web view on the
 * link's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HamburgerMenuTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The app's requests run on its io threads; what they post to the main thread runs here. The
        // clock moves a frame at a time: a layout request holds the main queue until the next frame.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void aMembersMenuRowOpensItsPage() throws Exception {
        // Frames (the splash's endless animations) run only when the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // The member signs up as the app's sign-up form does.
        PCHApp app = (PCHApp) RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DaggerActivityInjectorComponent.ActivityInjectorComponentImpl component =
                (DaggerActivityInjectorComponent.ActivityInjectorComponentImpl) DaggerActivityInjectorComponent.builder()
                        .baseApplicationComponent(app.getAppComponent()).activityModule(new ActivityModule(host)).build();
        component.miniRegPlusUseCaseProvider.get().register("Pat", "Lee", "menu.member@example.com", "secret-pass", null)
                .toBlocking().first();

        // Shown, not resumed: its resume starts the app's start path, which AppStartTest covers.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible().get();
        // The window's first layout pass, which attaches (and so injects) its views, runs on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.navView.getHamburgerMenu().getHamburgerMenuBinding().menuRecyclerView;
        await(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertNotNull(adapter);
        // The header and the four links: a member's level sees the members' links too.
        assertEquals(1 + 4, adapter.getItemCount());

        // The third link's row (Token History, for members) is tapped.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(3));
        adapter.bindViewHolder(row, 3);
        row.itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(805, started.requestCode);
        assertEquals(SimpleWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(backend.url() + "content/page/token-history", started.intent.getStringExtra("url"));
    }
}
