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

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.BlankLaunchingActivity;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment;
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

    /**
     * The system's part before the first screen: a new process (the app's event buses start
     * empty, as no earlier start's screens hold them), the backend, the manifest's providers, the
     * timer's bind.
     */
    public static void systemStart() throws IOException {
        freshEventBuses();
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

    /**
     * The JVM keeps the app's statics from one test's start to the next, where a new process has
     * none: the event bus singletons (pch.apps.pchsweeps.eventbus, each class's static instance)
     * are dropped, so the new start's screens subscribe to new buses (a single-subscriber bus
     * still held by the last start's presenters refused them).
     */
    private static void freshEventBuses() {
        String pkg = "pch/apps/pchsweeps/eventbus";
        ClassLoader loader = TestApp.class.getClassLoader();
        try {
            URL root = loader.getResource(pkg);
            if (root == null || !"file".equals(root.getProtocol())) return;
            try (Stream<Path> files = Files.walk(Paths.get(root.toURI()))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = file.toString();
                    if (!name.endsWith(".class")) continue;
                    String className = name.substring(name.indexOf(pkg), name.length() - ".class".length()).replace(File.separatorChar, '.');
                    for (Field field : Class.forName(className, false, loader).getDeclaredFields()) {
                        if (field.getName().equals("instance") && Modifier.isStatic(field.getModifiers())
                                && !Modifier.isFinal(field.getModifiers())) {
                            field.setAccessible(true);
                            field.set(null, null);
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The screens this test's start opened, until end() closes them. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * The user leaves the app at a test's end: its screens close, so their presenters stop what
     * they still run (the next test's main looper would otherwise get their answers).
     */
    public static void end() {
        for (ActivityController<?> screen : started) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher's tap: BlankLaunchingActivity (with the given intent's data and extras) hands on to MainActivity. */
    public static MainActivity launch(Intent launchIntent) throws IOException {
        systemStart();
        ActivityController<BlankLaunchingActivity> launcher = launchIntent == null
                ? Robolectric.buildActivity(BlankLaunchingActivity.class).setup()
                : Robolectric.buildActivity(BlankLaunchingActivity.class, launchIntent).setup();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next);
        started.add(main);
        return main.setup().get();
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

    /** The shown view of this id in a shown dialog (the top one first), or null. */
    public static View dialogView(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            View view = dialog.isShowing() && dialog.getWindow() != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    /** The toolbar's hamburger icon opens the drawer and the menu header's Sign In button the sign-in dialog. */
    public static void openSignIn(MainActivity main) throws InterruptedException {
        main.navView.getNavBar().getToolbar().getChildAt(0).performClick();
        RecyclerView menu = main.navView.getHamburgerMenu().getHamburgerMenuBinding().menuRecyclerView;
        waitFor(10, () -> menu.isShown() && menu.getChildCount() > 0 && menu.getChildAt(0).findViewById(R.id.action_button) != null);
        menu.getChildAt(0).findViewById(R.id.action_button).performClick();
        waitFor(10, () -> dialogView(R.id.sign_in_button) != null);
    }

    /**
     * A member signs in as a user does (openSignIn, the email and password typed, the sign-in
     * button tapped); returns once the dialog has closed and the screen counts the member as
     * signed in.
     */
    public static void signIn(MainActivity main, String email, String password) throws InterruptedException {
        openSignIn(main);
        ((TextView) dialogView(R.id.email_input)).setText(email);
        ((TextView) dialogView(R.id.password_input)).setText(password);
        dialogView(R.id.sign_in_button).performClick();
        waitFor(60, () -> main.isUserLoggedIn() && dialogView(R.id.sign_in_view) == null);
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
