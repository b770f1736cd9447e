package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.eventbus.EventBus;
import pch.apps.pchsweeps.utils.ActionPathHelperImpl;
import pch.apps.pchsweeps.mvp.model.app_load.PathItem;
import pch.apps.pchsweeps.ui.BlankLaunchingActivity;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.authentication.AuthenticationWrapperView;
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusFormView;
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment;
import pch.apps.pchsweeps.ui.dashboard.GridScreenTilesAdapterRV;
import pch.apps.pchsweeps.ui.hamburger_menu.HamburgerMenuAdapter;
import pch.apps.pchsweeps.utils.ActionPathHelperImpl;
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
        // A new process: the event buses of an earlier test's app (same JVM), single-subscriber ones among them, are
        // not this one's.
        freshProcess();
        TestBackend.start();
        reportingSounds = false;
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
     * The app starts in a new process: its process-wide singletons start unmade. The event buses (some take a single
     * subscriber) and the action path's current path would otherwise still hold an earlier run's screens and path, as
     * the tests share one JVM.
     */
    private static void freshProcess() {
        String busPackage = EventBus.class.getPackage().getName();
        try {
            Path buses = Paths.get(EventBus.class.getClassLoader().getResource(busPackage.replace('.', '/')).toURI());
            try (Stream<Path> files = Files.walk(buses)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = buses.relativize(file).toString();
                    if (!name.endsWith(".class")) continue;
                    for (Field field : Class.forName(busPackage + "." + name.replace(".class", "").replace('/', '.')).getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) && field.getName().equals("instance")) {
                            field.setAccessible(true);
                            field.set(null, null);
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException | URISyntaxException e) {
            throw new AssertionError(e);
        }
        ActionPathHelperImpl.Companion.setCurrentContentPath(null);
    }

    /** The launcher's tap: BlankLaunchingActivity (with the given intent's data and extras) hands on to MainActivity. */
    public static MainActivity launch(Intent launchIntent) throws IOException {
        systemStart();
        ActivityController<BlankLaunchingActivity> launcher = launchIntent == null
                ? Robolectric.buildActivity(BlankLaunchingActivity.class).setup()
                : Robolectric.buildActivity(BlankLaunchingActivity.class, launchIntent).setup();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The system has taken the launcher's start (Robolectric also lists it among the starts for a result, with no
        // request code, where a test waiting for the app's next screen would find it first).
        shadowOf(launcher.get()).getNextStartedActivityForResult();
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        return mainController.get();
    }

    /** The running MainActivity's controller, for what the system does to it later. */
    private static ActivityController<MainActivity> mainController;

    /**
     * The user leaves the app: the system pauses, stops and destroys the main screen, whose screens drop their
     * subscriptions (the app's event buses take one subscriber each, which a later start would meet otherwise).
     */
    public static void leave() {
        if (mainController != null && !mainController.get().isDestroyed()) mainController.pause().stop().destroy();
        mainController = null;
    }

    /**
     * A link's VIEW intent as the system resolves it (a tap in a mail or a browser): to the
     * activity whose manifest filter takes it, the launcher's.
     */
    public static Intent linkIntent(Uri link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo taker = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        assertTrue("no activity of the app takes " + link,
                taker != null && BlankLaunchingActivity.class.getName().equals(taker.activityInfo.name));
        return view.setClassName(app, taker.activityInfo.name);
    }

    /**
     * A link opened while the app runs: the launcher's activity takes its intent and hands it on
     * to the running MainActivity (single-task), which is paused meanwhile and gets it in
     * onNewIntent.
     */
    public static void openLink(Uri link) {
        Intent view = linkIntent(link);
        mainController.pause();
        ActivityController<BlankLaunchingActivity> launcher = Robolectric.buildActivity(BlankLaunchingActivity.class, view).setup();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        launcher.pause();
        mainController.newIntent(next).resume();
        launcher.stop().destroy();
    }

    /** The screen turns: the system saves the main screen's state, destroys it and makes it again from that state. */
    public static MainActivity recreateMain() {
        Bundle state = new Bundle();
        Intent intent = mainController.get().getIntent();
        mainController.pause().stop().saveInstanceState(state).destroy();
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup(state);
        return mainController.get();
    }

    /** A screen the main screen started comes over it: the system pauses and stops the main screen. */
    public static void mainScreenCovered() {
        mainController.pause().stop();
    }

    /** The screen over the main screen closed: the system restarts the main screen, hands it the closed screen's result and resumes it. */
    public static void mainScreenUncovered(Activity closed) {
        mainController.restart().start();
        shadowOf(mainController.get()).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        mainController.resume().postResume();
    }

    /**
     * A new visitor's start: launched, signed in as a guest at the stand-in, the first visit's chest
     * tapped open, the splash gone and the dashboard loaded with its tiles.
     */
    public static MainActivity startToDashboard() throws IOException, InterruptedException {
        return startToDashboard(null);
    }

    /** The same start from the given launch intent (a link's, see linkIntent). */
    public static MainActivity startToDashboard(Intent launchIntent) throws IOException, InterruptedException {
        return openChestToDashboard(startToChest(launchIntent));
    }

    /** A new visitor's start up to the first visit's chest: launched, signed in as a guest, the chest shown. */
    public static MainActivity startToChest(Intent launchIntent) throws IOException, InterruptedException {
        MainActivity main = launch(launchIntent);
        AppPrefImpl pref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        // The attribution wait before the guest sign-in runs on real time (ten one-second retries).
        waitFor(60, () -> pref.getMidTierGuestId() > 0);
        View chest = main.findViewById(R.id.chest_animation);
        // The chest takes its tap once its screen has opened.
        waitFor(20, () -> chest.isShown() && chest.hasOnClickListeners());
        return main;
    }

    /** The shown chest tapped open: its loot flies to the screen, the splash leaves and the dashboard loads. */
    public static MainActivity openChestToDashboard(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.chest_animation).performClick();
        return waitForDashboard(main);
    }

    /** The opened chest's splash leaves and the dashboard loads with its tiles. */
    public static MainActivity waitForDashboard(MainActivity main) throws InterruptedException {
        View splash = main.findViewById(R.id.treasure_chest_splash);
        waitFor(30, () -> splash.getVisibility() != View.VISIBLE);
        waitFor(30, () -> dashboardTiles(main) != null && dashboardTiles(main).getChildCount() > 0);
        return main;
    }

    /**
     * The dashboard as its user waits for it: no loader over it, its tiles laid out. A guest's dashboard reloads itself
     * now and then, its loader over it meanwhile; the reload hands the tile list a new adapter, whose tiles are laid out
     * on the next frame, before it is drawn.
     */
    public static void waitForDashboardShown(MainActivity main) throws InterruptedException {
        waitFor(10, () -> shownViewOfKind(pch.apps.libraries.ui.widgets.BalloonLoaderLayout.class) == null
                && dashboardTiles(main).getChildCount() > 0);
    }

    /** The dashboard's tile list, when the dashboard is shown. */
    public static RecyclerView dashboardTiles(MainActivity main) {
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        return dashboard == null || dashboard.getView() == null ? null : dashboard.getBinding().expandableList;
    }

    /**
     * The dashboard shows whole, every window drawn to the PNG: the toolbar, the carousel with its cards, the tiles laid
     * out and the grand prize bar, none covering another, the centred card's button and the bar's label readable in the
     * drawing, and neither the splash nor a loader left over them. Returns the drawing.
     */
    public static Bitmap assertDashboardWhole(MainActivity main, String png) throws IOException, InterruptedException {
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_DASHBOARD);
        assertTrue("the dashboard shows", dashboard != null && dashboard.isVisible() && dashboard.getView() != null);
        assertFalse("the splash over the dashboard", main.findViewById(R.id.treasure_chest_splash).isShown());
        waitForDashboardShown(main);
        assertTrue("the carousel's cards", dashboard.getPagerAdapter() != null && dashboard.getPagerAdapter().getCount() > 0);
        Bitmap drawn = screenshot(png);
        pch.apps.pchsweeps.databinding.FragmentDashboardBinding binding = dashboard.getBinding();
        View bar = binding.calvaRaBarTop.getBinding().calvaRaBar.getBinding().bonusContainer;
        Map<String, View> shown = new LinkedHashMap<>();
        shown.put("toolbar", main.navView.getNavBar().getToolbar());
        shown.put("carousel", binding.viewPager);
        shown.put("tiles", binding.expandableList);
        shown.put("grand prize bar", bar);
        assertShownApart(shown);
        // The centred card is the page the screen shows whole (its neighbours peek in at the sides).
        TextView cardButton = null;
        for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
            View page = binding.viewPager.getChildAt(i);
            Rect seen = new Rect();
            if (page.getGlobalVisibleRect(seen) && seen.width() == page.getWidth()) cardButton = page.findViewById(R.id.button_text_view);
        }
        assertTrue("the centred card's button", cardButton != null && cardButton.isShown());
        assertReadable(cardButton, drawn);
        assertReadable(textView(bar, main.getString(R.string.grand_prize_label)), drawn);
        return drawn;
    }

    /** The dashboard's tile of the content path, as the list shows it (scrolled to it). */
    public static View dashboardTile(MainActivity main, String path) throws InterruptedException {
        RecyclerView tiles = dashboardTiles(main);
        int position = -1;
        List<PathItem> items = ((GridScreenTilesAdapterRV) tiles.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) if (path.equals(items.get(i).get_actionPath())) position = i;
        assertTrue("no tile " + path + " on the dashboard", position >= 0);
        tiles.scrollToPosition(position);
        int at = position;
        waitFor(10, () -> tiles.findViewHolderForAdapterPosition(at) != null);
        return tiles.findViewHolderForAdapterPosition(at).itemView;
    }

    /** A user's tap on the dashboard's tile of the given content path (scrolled to first, as a user swipes to it). */
    public static void tapTile(MainActivity main, String path) throws InterruptedException {
        dashboardTile(main, path).performClick();
    }

    /** Forgets the screens the app started so far (Robolectric keeps them listed), so a later start is the next one. */
    public static void forgetStartedScreens(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // Started before: not the one a later tap starts.
        }
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            // Likewise, as Robolectric lists them for results.
        }
    }

    /** The system's part of a startActivityForResult: the screen the app started for a result last is created. */
    public static <T extends Activity> T startedForResult(Activity from, Class<T> expected) {
        // Robolectric lists every start here, those without a result (request code -1) too: they are not this one.
        ShadowActivity.IntentForResult started;
        do started = shadowOf(from).getNextStartedActivityForResult();
        while (started != null && started.requestCode < 0);
        assertTrue("no screen started for a result", started != null);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started.intent).setup().get();
    }

    /** As startedForResult, and the screen runs until it finishes; its result goes back to the app's screen. */
    public static <T extends Activity> T runStartedForResult(Activity from, Class<T> expected, int seconds) throws InterruptedException {
        T screen = startedForResult(from, expected);
        waitFor(seconds, screen::isFinishing);
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /**
     * The system's part of a startActivity with a scene transition (ActivityOptions.makeSceneTransitionAnimation): the
     * screen the app started last is created and shown, and its window's shared-element enter transition runs, its
     * listeners hearing its start and its end as Android's transition manager tells them once the screen is drawn.
     */
    public static <T extends Activity> T runStartedWithTransition(Activity from, Class<T> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", started != null);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, started).setup().get();
        android.transition.Transition enter = screen.getWindow().getSharedElementEnterTransition();
        assertTrue("the screen's window has no shared-element enter transition", enter != null);
        List<android.transition.Transition.TransitionListener> listeners =
                org.robolectric.util.ReflectionHelpers.getField(enter, "mListeners");
        for (android.transition.Transition.TransitionListener listener : listeners == null
                ? new ArrayList<android.transition.Transition.TransitionListener>() : new ArrayList<>(listeners)) {
            listener.onTransitionStart(enter);
            listener.onTransitionEnd(enter);
        }
        return screen;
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
        reportLoadedSounds();
        // Views that move while drawn (a drawer's slide, a scroller's settle) move on only when drawn.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE && root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /**
     * Runs the main looper (and real time for the io threads) until done, for at most the given seconds: of real time
     * and of the app's clock both, so that a loaded machine, slow to draw each step, still gives the app's own timers
     * their seconds.
     */
    public static void waitFor(int seconds, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        for (long ms = 0; !done.getAsBoolean(); ms += 100) {
            if (System.currentTimeMillis() > end && ms >= seconds * 1000L) fail("not done in " + seconds + " s (" + new Throwable().getStackTrace()[1] + ")");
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

    /** The toolbar's hamburger icon tapped (unless the menu is open already): the menu slides open; its list of rows. */
    public static RecyclerView openMenu(MainActivity main) throws InterruptedException {
        androidx.drawerlayout.widget.DrawerLayout drawer = main.navView.getHamburgerMenu().getDrawer();
        if (!drawer.isDrawerOpen(androidx.core.view.GravityCompat.START)) main.navView.getNavBar().getToolbar().getChildAt(0).performClick();
        waitFor(5, () -> drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
        runFor(Duration.ofMillis(500));
        return main.navView.getHamburgerMenu().getHamburgerMenuBinding().menuRecyclerView;
    }

    /** The shown menu row with this title. */
    public static View menuRow(RecyclerView menu, String title) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i), new ArrayList<>()).contains(title)) return menu.getChildAt(i);
        }
        throw new AssertionError("no row " + title + " in " + texts(menu, new ArrayList<>()));
    }

    /**
     * The system's part of the sounds: the app's SoundPool reports each sound the app asked it to load as loaded (an
     * animation waits for its sounds before it starts).
     */
    public static void soundsLoaded() throws ReflectiveOperationException {
        Object player = ((pch.apps.pchsweeps.PCHApp) RuntimeEnvironment.getApplication()).getAppComponent().getSoundPlayer();
        Field pool = player.getClass().getDeclaredField("soundPool");
        pool.setAccessible(true);
        org.robolectric.shadows.ShadowSoundPool shadow = shadowOf((android.media.SoundPool) pool.get(player));
        for (Field sound : R.raw.class.getFields()) {
            try {
                shadow.notifyResourceLoaded(sound.getInt(null), true);
            } catch (IllegalArgumentException notAsked) {
                // a sound the app never asked for
            }
        }
    }

    /** How often the app's SoundPool played the sound of the given raw resource. */
    public static int soundPlays(int rawSound) throws ReflectiveOperationException {
        Object player = ((pch.apps.pchsweeps.PCHApp) RuntimeEnvironment.getApplication()).getAppComponent().getSoundPlayer();
        Field pool = player.getClass().getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((android.media.SoundPool) pool.get(player)).getResourcePlaybacks(rawSound).size();
    }

    /**
     * The tap, run until the app ends its process (System.exit), which the test's JVM does not follow: whether the
     * tap asked for the end.
     */
    public static boolean endsProcess(Runnable tap) {
        class ProcessEnd extends SecurityException {
        }
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkPermission(java.security.Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ProcessEnd();
            }
        });
        try {
            tap.run();
            return false;
        } catch (ProcessEnd end) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    /**
     * A device with Google Play services (and the Play Store) installed, signed with the certificate the Play services
     * library checks them against, whose advertising id service answers the app's bind with this id.
     */
    public static void playServicesAdvertisingId(String advertisingId) throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        Field certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        certificates.setAccessible(true);
        java.lang.reflect.Method encoded = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        encoded.setAccessible(true);
        android.content.pm.Signature google = new android.content.pm.Signature((byte[]) encoded.invoke(((Object[]) certificates.get(null))[0]));
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = name;
            info.versionCode = 230000000;
            info.signatures = new android.content.pm.Signature[] {google};
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            info.applicationInfo.flags = android.content.pm.ApplicationInfo.FLAG_SYSTEM;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // The service's interface: 1 the id, 2 whether ad tracking is limited, 6 whether the id is a test one.
        android.os.Binder service = new android.os.Binder() {
            @Override
            protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                reply.writeNoException();
                if (code == 1) reply.writeString(advertisingId);
                else reply.writeInt(0);
                return true;
            }
        };
        Intent bind = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new android.content.ComponentName("com.google.android.gms", "com.google.android.gms.ads.identifier.service.AdvertisingIdService"), service);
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

    /** The first view of the kind in a shown window (the screen's, a dialog's, a popup's), or null. */
    public static <V extends View> V shownViewOfKind(Class<V> kind) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            V found = root == null || !root.isShown() ? null : viewOfKind(root, kind);
            if (found != null) return found;
        }
        return null;
    }

    /** The toolbar's hamburger icon opens the menu and the menu header's Sign In button the sign-in dialog. */
    public static void openSignIn(MainActivity main) throws InterruptedException {
        menuRow(openMenu(main), main.getString(R.string.action_sign_in)).findViewById(R.id.action_button).performClick();
        waitFor(10, () -> shownView(R.id.sign_in_button) != null && shownView(R.id.sign_in_button).isShown());
    }

    /**
     * The guest on the dashboard signs in as a member the stand-in holds (openSignIn, the email and
     * password typed, sign-in tapped); done when the dialog has closed, the screen counts the
     * member as signed in and the dashboard has loaded its tiles again (or the queue has opened a screen over it).
     */
    public static void signIn(MainActivity main, String email, String password) throws InterruptedException {
        openSignIn(main);
        typeSignIn(email, password);
        waitForSignedIn(main);
    }

    /** The sign-in typed in and tapped has ended: the dialog has closed, the member is signed in, the dashboard loaded again. */
    public static void waitForSignedIn(MainActivity main) throws InterruptedException {
        waitFor(60, () -> main.isUserLoggedIn() && shownView(R.id.sign_in_view) == null);
        runFor(Duration.ofSeconds(3));
        // The dashboard lays out its tiles, unless the queue has already opened a screen over it: the scene transition's
        // exit suppresses the layout of the screen beneath until the user comes back to it, as on Android.
        waitFor(30, () -> shadowOf(main).peekNextStartedActivity() != null
                || dashboardTiles(main) != null && dashboardTiles(main).getChildCount() > 0);
        queuePlayedOut();
    }

    /**
     * The dashboard's queue has played out: what the sign-in queued (the member's drop downs, the grand prize and
     * daily cash notifications) has run, none is left, and the last entry's path has ended.
     */
    public static void queuePlayedOut() throws InterruptedException {
        pch.apps.pchsweeps.utils.pending_execution_queue.PendingExecutionQueue queue =
                ((pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerServiceImpl) ((pch.apps.pchsweeps.PCHApp)
                        RuntimeEnvironment.getApplication()).getAppComponent().getQueueManagerService()).getMPendingExecutionQueue();
        waitFor(30, () -> java.util.Arrays.stream(BackendStandIn.QUEUE_ENTRIES).noneMatch(entry -> queue.containsPath(entry[1])));
        runFor(Duration.ofSeconds(2));
    }

    /** Types the email and password into the shown sign-in view and taps its sign-in button. */
    public static void typeSignIn(String email, String password) {
        ((TextView) shownView(R.id.email_input)).setText(email);
        ((TextView) shownView(R.id.password_input)).setText(password);
        shownView(R.id.sign_in_button).performClick();
    }

    /** The newest shown dialog that holds a view of the id (not the loader shown after it), or null. */
    public static Dialog shownDialog(int id) {
        Dialog holder = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) holder = dialog;
        }
        return holder;
    }

    /** Every text a shown dialog holds. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) texts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * The shown dialog that holds the view, drawn to the PNG: its views of these ids show whole in its window (not
     * clipped to a strip), none covering another.
     */
    public static void assertDialogShows(View inDialog, String png, int... ids) throws IOException {
        View decor = inDialog.getRootView();
        Dialog holder = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && dialog.getWindow().getDecorView() == decor) holder = dialog;
        }
        assertTrue("a shown dialog holds " + inDialog, holder != null);
        screenshot(holder.getWindow(), png);
        Map<String, View> shown = new LinkedHashMap<>();
        for (int id : ids) {
            String name = decor.getResources().getResourceEntryName(id);
            View view = decor.findViewById(id);
            // Where the dialog's window draws it (its decor); the window's frame can lag a relayout by a few pixels.
            Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
            ((ViewGroup) decor).offsetDescendantRectToMyCoords(view, bounds);
            assertTrue(name + " shows whole: " + bounds + " in " + decor.getWidth() + "x" + decor.getHeight(), view.isShown() && !bounds.isEmpty()
                    && bounds.left >= 0 && bounds.top >= 0 && bounds.right <= decor.getWidth() && bounds.bottom <= decor.getHeight());
            shown.put(name, view);
        }
        assertShownApart(shown);
    }

    /** The user taps each shown pop-up away (its button, else its close button). */
    public static void tapDialogsAway() throws InterruptedException {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || !(dialog instanceof PopupGeneric)) continue;
            PopupGeneric popup = (PopupGeneric) dialog;
            (popup.getButton1() != null && popup.getButton1().isShown() ? popup.getButton1() : popup.closeButton).performClick();
        }
        runFor(Duration.ofMillis(500));
    }

    /** The first view of the kind under the view (the view itself included), depth first; null when there is none. */
    public static <V extends View> V viewOfKind(View view, Class<V> kind) {
        if (kind.isInstance(view)) return kind.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = viewOfKind(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) return found;
        }
        return null;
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

    /** The shown TextView under the view that reads the text (a field's error line, say), or null. */
    public static TextView textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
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

    /** Whether the system reports the app's sound loads on each frame (reportSoundLoads). */
    private static boolean reportingSounds;

    /**
     * The system's part of the sounds from now on: each sound the app asks its SoundPool to load is reported
     * loaded on the next frame (soundsLoaded), as the audio service reports it once decoded.
     */
    public static void reportSoundLoads() {
        reportingSounds = true;
    }

    private static void reportLoadedSounds() {
        if (!reportingSounds) return;
        try {
            soundsLoaded();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's back key, down and up, as the system delivers it to the focused window: a dialog's, or a screen's (the activity's onBackPressed). */
    public static void pressBack(Window.Callback window) {
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The newest dialog, once it is the app's web view (primary_web_view) showing the page. */
    public static Dialog webPage(String url) throws InterruptedException {
        waitFor(10, () -> {
            Dialog page = ShadowDialog.getLatestDialog();
            View web = page == null || !page.isShowing() ? null : page.findViewById(R.id.primary_web_view);
            return web instanceof android.webkit.WebView && url.equals(shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Each view shows, with a size and room of its own on the screen: none covers another. */
    public static void assertShownApart(Map<String, View> shown) {
        Map<String, Rect> bounds = new LinkedHashMap<>();
        for (Map.Entry<String, View> entry : shown.entrySet()) {
            Rect rect = new Rect();
            assertTrue(entry.getKey() + " is shown", entry.getValue().isShown() && entry.getValue().getGlobalVisibleRect(rect));
            assertFalse(entry.getKey() + " has a size", rect.isEmpty());
            for (Map.Entry<String, Rect> other : bounds.entrySet()) {
                assertFalse(entry.getKey() + " " + rect + " covers " + other.getKey() + " " + other.getValue(),
                        Rect.intersects(rect, other.getValue()));
            }
            bounds.put(entry.getKey(), rect);
        }
    }

    /**
     * The open drop-down's content shows on its white panel, which ends above the window's bottom: below it the
     * drawing shows the dark backdrop over the screen (the controller's spacer, not white).
     */
    public static void assertBackdropBelow(Bitmap drawn, View dropDown) {
        View panel = ((ViewGroup) ((ViewGroup) dropDown).getChildAt(0)).getChildAt(0);
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        int below = at[1] + panel.getHeight() + 4;
        assertTrue("the panel, " + panel.getHeight() + " px high, ends at " + below + " of " + drawn.getHeight(), panel.getHeight() > 0 && below < drawn.getHeight());
        int pixel = drawn.getPixel(drawn.getWidth() / 2, below);
        assertTrue("the backdrop below the panel: " + Integer.toHexString(pixel), android.graphics.Color.luminance(pixel) < 0.2f);
    }

    /** The texts under the view that show (shown and not faded out). */
    public static void seen(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) seen(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The window drawn as the screen shows it, saved as a PNG; the drawing. */
    public static Bitmap screenshot(Window window, String path) throws IOException {
        View decor = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /**
     * Every shown window drawn in order at its place, as the screen shows them (a window that dims behind it dims
     * what is drawn before it), saved as a PNG; the drawing, in the screen's coordinates (getLocationOnScreen). The
     * windows of a screen that has finished (Robolectric keeps them) are not drawn: the user no longer sees them.
     */
    public static Bitmap screenshot(String path) throws IOException {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        Bitmap bitmap = null;
        Canvas canvas = null;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root == null || !root.isShown()) continue;
            Activity screen = activityOf(root);
            if (screen != null && (screen.isFinishing() || screen.isDestroyed())) continue;
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            }
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(params.dimAmount, 0, 0, 0));
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** The screen (activity) whose window the root is, or whose window a dialog's or pop-up's root lies over; null for none. */
    private static Activity activityOf(View root) {
        // An activity's window root (DecorView) has the application's context, its window the activity's.
        Object window = root.getClass().getName().equals("com.android.internal.policy.DecorView")
                ? org.robolectric.util.ReflectionHelpers.getField(root, "mWindow") : null;
        android.content.Context context = window instanceof Window ? ((Window) window).getContext() : root.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The text reads where the drawing (screen coordinates) shows it: its colour, drawn at the view's alpha, on its ground,
     * the colour most of its place within its padding has (a button's face), 4.5:1 at least. Returns the text's colour as drawn.
     */
    public static int assertReadable(TextView text, Bitmap drawn) {
        Map<Integer, Integer> colours = coloursDrawn(text, drawn);
        int ground = Collections.max(colours.entrySet(), Map.Entry.comparingByValue()).getKey();
        int colour = text.getCurrentTextColor();
        int seen = ColorUtils.blendARGB(ground, colour | 0xFF000000, Color.alpha(colour) / 255f * text.getAlpha());
        double a = Color.luminance(seen), b = Color.luminance(ground);
        assertTrue(text.getText() + ": " + Integer.toHexString(seen) + " on " + Integer.toHexString(ground),
                (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 4.5);
        return seen;
    }

    /** How many pixels of each colour the drawing holds within the view's padding (a button's face, an icon's place). */
    public static Map<Integer, Integer> coloursDrawn(View view, Bitmap drawn) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Map<Integer, Integer> colours = new HashMap<>();
        for (int x = Math.max(0, at[0] + view.getPaddingLeft()); x < Math.min(drawn.getWidth(), at[0] + view.getWidth() - view.getPaddingRight()); x++) {
            for (int y = Math.max(0, at[1] + view.getPaddingTop()); y < Math.min(drawn.getHeight(), at[1] + view.getHeight() - view.getPaddingBottom()); y++) colours.merge(drawn.getPixel(x, y), 1, Integer::sum);
        }
        return colours;
    }
}
