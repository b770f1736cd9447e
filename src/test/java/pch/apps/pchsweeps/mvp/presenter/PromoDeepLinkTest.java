package pch.apps.pchsweeps.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.dagger.components.DaggerActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.modules.ActivityModule;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService;
import pch.apps.pchsweeps.mvp.view.MainActivityView;

/**
 * A signed-in member's own promo deep link (its plain gmt and email, as promo mails carry them) reaches MainActivity's
 * presenter as the activity hands it over (handleDeepLink): the presenter sees the member already signed in, asks the
 * stand-in's promo API for the promo with the member's gmt, and opens the promo's deep link location in the view; the
 * stand-in awards the promo's tokens to that member.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoDeepLinkTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
        // EncryptionUtils puts SpongyCastle first, whose PKCS12 store wants a password: the JVM's trust
        // store (read when Mixpanel builds its SSL context) is opened as the JDK opens it.
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
    }

    @Test
    public void promoLinkOpensThePromosDeepLink() throws InterruptedException {
        // Endless animations run frame by frame as the clock is moved, not all at once.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PCHApp app = (PCHApp) RuntimeEnvironment.getApplication();
        DaggerActivityInjectorComponent.ActivityInjectorComponentImpl component =
                (DaggerActivityInjectorComponent.ActivityInjectorComponentImpl) DaggerActivityInjectorComponent.builder()
                        .baseApplicationComponent(app.getAppComponent()).activityModule(new ActivityModule(host)).build();
        MainActivityPresenterImpl presenter = component.mainActivityPresenterProvider.get();
        // The member signs up as the app's sign-up form does; the promo is for signed-in members.
        component.miniRegPlusUseCaseProvider.get().register("Pat", "Lee", "promo.player@example.com", "secret-pass", null)
                .toBlocking().first();

        List<Object[]> calls = new CopyOnWriteArrayList<>();
        MainActivityView view = (MainActivityView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MainActivityView.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "MainActivityView";
                    Object[] call = new Object[(args == null ? 0 : args.length) + 1];
                    call[0] = method.getName();
                    if (args != null) System.arraycopy(args, 0, call, 1, args.length);
                    calls.add(call);
                    Class<?> t = method.getReturnType();
                    if (t == boolean.class) return Boolean.FALSE;
                    if (t == int.class) return 0;
                    if (t == long.class) return 0L;
                    if (t == float.class) return 0f;
                    if (t == double.class) return 0d;
                    return null;
                });
        presenter.attachView(view);

        String gmt = app.getAppComponent().getSessionService().getCredentials(SessionService.CredentialsType.PLAIN)
                .toBlocking().value().getGmt();
        presenter.handleDeepLink(Uri.parse("pchsweeps://promo?promo-key=WELCOME100&em=promo.player@example.com&e=" + gmt));

        assertEquals("dashboard", awaitDeepLink(calls)[1]);

        // The start's promo link (MainActivity.finishSplash): the splash's sign-in asked for its promo and cached it; the
        // presenter reads it from the cache (asked again, the promo would be used) and opens its deep link location.
        calls.clear();
        String link = "pchsweeps://promo?promo-key=BONUS250&em=promo.player@example.com&e=" + gmt;
        app.getAppComponent().getPromoService().getAndCachePromo(gmt, "BONUS250", link, null).toBlocking().value();
        presenter.onPromoDeepLinkDetected(Uri.parse(link));
        assertEquals("dashboard", awaitDeepLink(calls)[1]);
    }

    private static Object[] awaitDeepLink(List<Object[]> calls) throws InterruptedException {
        Object[] deepLink = null;
        for (int i = 0; i < 300 && deepLink == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            for (Object[] call : calls) if (call[0].equals("showDeepLink")) deepLink = call;
            if (deepLink == null) Thread.sleep(50);
        }
        StringBuilder seen = new StringBuilder();
        for (Object[] call : calls) seen.append(java.util.Arrays.toString(call)).append(' ');
        assertTrue("view calls: " + seen, deepLink != null);
        return deepLink;
    }
}
