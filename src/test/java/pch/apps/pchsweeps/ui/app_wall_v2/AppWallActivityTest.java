package pch.apps.pchsweeps.ui.app_wall_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService;
import pch.apps.pchsweeps.dagger.components.DaggerActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.modules.ActivityModule;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials;

/**
 * A signed-in member opens the app wall through its content path (NewAppWallController checks the offers and
 * opens the wall): its offers load from the stand-in's direct-sold list; tapping an offer records the download
 * with the stand-in's app-wall API (its scoreboard counts one) and opens the offer's store link.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWallActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
        // EncryptionUtils puts SpongyCastle first, whose PKCS12 store wants a password: the JVM's trust
        // store (read when Mixpanel builds its SSL context) is opened as the JDK opens it.
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    @Test
    public void offersLoadAndATappedOfferIsRecorded() throws InterruptedException {
        // The progress dialog's balloon loader animates without end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        PCHApp app = (PCHApp) RuntimeEnvironment.getApplication();
        SessionService session = app.getAppComponent().getSessionService();
        // The member signs up as the app's sign-up form does.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DaggerActivityInjectorComponent.ActivityInjectorComponentImpl component = (DaggerActivityInjectorComponent.ActivityInjectorComponentImpl)
                DaggerActivityInjectorComponent.builder().baseApplicationComponent(app.getAppComponent())
                        .activityModule(new ActivityModule(host)).build();
        component.miniRegPlusUseCaseProvider.get().register("Pat", "Lee", "wall.player@example.com", "secret-pass", null)
                .toBlocking().first();

        // The system starts Picasso's provider (its merged manifest entry) with the app.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        TestBackend.bindTimerService();

        // The main screen runs the app wall's content path: its controller checks the offers and opens the wall.
        component.mainActivityPresenterProvider.get().executePath("App Wall");
        await("the wall to open", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(AppWallActivity.class.getName(), opened.getComponent().getClassName());
        AppWallActivity wall = Robolectric.buildActivity(AppWallActivity.class, opened).setup().get();
        RecyclerView list = wall.findViewById(R.id.item_list);
        await("the offers", () -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertNotNull(first);
        String offerName = ((TextView) first.findViewById(R.id.subtitle_text)).getText().toString();
        assertTrue(offerName, !offerName.isEmpty());

        first.findViewById(R.id.action_button).performClick();
        await("the store link", () -> shadowOf(wall).peekNextStartedActivity() != null);
        Intent store = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("getAppStoreURL?app="));

        UserCredentials credentials = session.getCredentials(SessionService.CredentialsType.EMH).toBlocking().value();
        assertEquals(1, app.getAppComponent().getNewAppWallService().getScoreboard(credentials).blockingGet().getDownloadCounter());
    }
}
