package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.BlankLaunchingActivity;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.authentication.AuthenticationWrapperView;
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusFormView;
import pch.apps.pchsweeps.mvp.model.app_load.PathItem;
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment;
import pch.apps.pchsweeps.ui.dashboard.GridScreenTilesAdapterRV;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * The app run as its user runs it, for the tests of its jobs: the system's part of a start (the
 * manifest's content providers created, the TimerService answering the screens' binds), the
 * launcher's activity handing on to MainActivity, the first visit's chest tapped, the dashboard
 * loaded; then the main looper runs on while the app's io threads answer.
 */
public final class TestApp {

    private TestApp() {
    }

    /** The system's part before the first screen: the backend, the manifest's providers, the timer's bind. */
    public static void systemStart() throws IOException {
        TestBackend.start();
        // Endless animations run frame by frame as the clock is moved, not all at once.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class),
                        provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        TestBackend.bindTimerService();
    }

    /** The launcher's tap: BlankLaunchingActivity (with the given intent's data and extras) hands on to MainActivity. */
    public static MainActivity launch(Intent launchIntent) throws IOException {
        systemStart();
        ActivityController<BlankLaunchingActivity> launcher = launchIntent == null
                ? Robolectric.buildActivity(BlankLaunchingActivity.class).setup()
                : Robolectric.buildActivity(BlankLaunchingActivity.class, launchIntent).setup();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * A new visitor's start: launched, signed in as a guest at the stand-in, the first visit's chest
     * tapped open, the splash gone and the dashboard loaded with its tiles.
     */
    public static MainActivity startToDashboard() throws IOException, InterruptedException {
        MainActivity main = launch(null);
        AppPrefImpl pref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        // The attribution wait before the guest sign-in runs on real time (ten one-second retries).
        waitFor(60, () -> pref.getMidTierGuestId() > 0);
        View chest = main.findViewById(R.id.chest_animation);
        waitFor(20, chest::isShown);
        chest.performClick();
        View splash = main.findViewById(R.id.treasure_chest_splash);
        waitFor(30, () -> splash.getVisibility() != View.VISIBLE);
        waitFor(30, () -> dashboardTiles(main) != null && dashboardTiles(main).getChildCount() > 0);
        return main;
    }

    /** The dashboard's tile list, when the dashboard is shown. */
    public static RecyclerView dashboardTiles(MainActivity main) {
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        return dashboard == null || dashboard.getView() == null ? null : dashboard.getBinding().expandableList;
    }

    /** A user's tap on the dashboard's tile of the given content path (scrolled to first, as a user swipes to it). */
    public static void tapTile(MainActivity main, String path) throws InterruptedException {
        RecyclerView tiles = dashboardTiles(main);
        int position = -1;
        List<PathItem> items = ((GridScreenTilesAdapterRV) tiles.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) if (path.equals(items.get(i).get_actionPath())) position = i;
        assertTrue("no tile " + path, position >= 0);
        tiles.scrollToPosition(position);
        int at = position;
        waitFor(10, () -> tiles.findViewHolderForAdapterPosition(at) != null);
        tiles.findViewHolderForAdapterPosition(at).itemView.performClick();
    }

    /** The main looper runs on for this long of the app's clock, the io threads in real time beside it. */
    public static void runFor(Duration duration) throws InterruptedException {
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            step();
            Thread.sleep(20);
        }
    }

    /** A tenth of a second of the app's clock, then the system's renderer draws each shown window once. */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Views that move while drawn (a drawer's slide, a scroller's settle) move on only when drawn.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE && root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Runs the main looper (and real time for the io threads) until done, for at most the given seconds. */
    public static void waitFor(int seconds, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("not done in " + seconds + " s");
            step();
            Thread.sleep(50);
        }
    }

    /**
     * A guest signs up in the shown authentication dialog: its sign-up switch, the form typed in and submitted; done
     * when the app keeps the new member's session (its GMT).
     */
    public static void signUpInShownDialog(String first, String last, String email, String password) throws InterruptedException {
        waitFor(20, () -> shownView(R.id.wrapper_view) != null);
        AuthenticationWrapperView authentication = shownView(R.id.wrapper_view);
        authentication.getBinding().secondButton.performClick();
        runFor(Duration.ofSeconds(1));
        MiniRegPlusFormView form = (MiniRegPlusFormView) authentication.getFormView();
        form.getBinding().firstInput.setText(first);
        form.getBinding().secondInput.setText(last);
        form.getBinding().thirdInput.setText(email);
        form.getBinding().fifthInput.setText(password);
        form.getBinding().submitButton.performClick();
        AppPrefImpl pref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        waitFor(30, () -> !pref.getPlainGmt().isEmpty());
    }

    /** The view with the given id in a shown window (the screen's, a dialog's, a popup's), or null. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V shownView(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            View found = root == null || !root.isShown() ? null : root.findViewById(id);
            if (found != null) return (V) found;
        }
        return null;
    }

    /** Every text a shown dialog holds. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) texts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** Every text shown under the view. */
    public static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** No crash, no error popup and no error notice: the app's error texts (R.string.error_*) show nowhere. */
    public static void assertNoErrorShown(Activity activity) {
        List<String> shown = dialogTexts();
        if (ShadowToast.getTextOfLatestToast() != null) shown.add(ShadowToast.getTextOfLatestToast());
        for (Field field : R.string.class.getFields()) {
            if (!field.getName().startsWith("error_")) continue;
            String error;
            try {
                error = activity.getString(field.getInt(null));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            for (String text : shown) assertTrue("error shown: " + text, error.isEmpty() || !text.contains(error));
        }
    }
}
