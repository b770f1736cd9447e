package pch.apps.pchsweeps.utils.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.controllers.AdServeController;
import pch.apps.pchsweeps.dagger.components.DaggerActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.modules.ActivityModule;
import pch.apps.pchsweeps.eventbus.ads.AdEvent;
import pch.apps.pchsweeps.eventbus.ads.AdHelperEventBus;
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl;

/**
 * The main screen's rewarded ad preload asks the real AppLovin MAX SDK for a rewarded video under the ad unit of the app
 * load's ad config. The ad network answers no fill (the test answers for it: without the app's SDK key the SDK holds
 * every load for an initialisation that never comes), and when the screen then asks to show the rewarded ad, the
 * helper reports the failed load with the config's ad unit on the ad event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdNoFillTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aRewardedAdWithNoFillIsReportedAsAFailedLoad() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PCHApp app = (PCHApp) RuntimeEnvironment.getApplication();
        MainActivityPresenterImpl presenter = ((DaggerActivityInjectorComponent.ActivityInjectorComponentImpl)
                DaggerActivityInjectorComponent.builder().baseApplicationComponent(app.getAppComponent())
                        .activityModule(new ActivityModule(host)).build()).mainActivityPresenterProvider.get();
        List<AdEvent> events = new CopyOnWriteArrayList<>();
        AdHelperEventBus.getInstance().eventBus.subject.subscribe(events::add);

        // The main screen's ad preload (MainActivityPresenterImpl.preLoadAds): its interstitial half is left out here,
        // as the SDK, without the app's key, fails on the Amazon-bid interstitial load.
        presenter.rewardedVideoHelper.setUnitId(null);
        Field requested = AdAppLovinMAXRewardedVideoHelperImpl.class.getDeclaredField("rewardedAd");
        requested.setAccessible(true);
        for (int i = 0; i < 100 && requested.get(presenter.rewardedVideoHelper) == null; i++) idle();
        MaxRewardedAd ad = (MaxRewardedAd) requested.get(presenter.rewardedVideoHelper);
        assertEquals("standin-rewarded", ad.getAdUnitId());
        assertFalse(ad.isReady());

        MaxError noFill = (MaxError) Proxy.newProxyInstance(MaxError.class.getClassLoader(), new Class<?>[]{MaxError.class},
                (proxy, method, args) -> method.getName().equals("getCode") ? MaxErrorCode.NO_FILL
                        : method.getReturnType() == String.class ? "No Fill" : method.getReturnType() == long.class ? 0L
                        : method.getReturnType() == int.class ? 0 : null);
        ((MaxRewardedAdListener) presenter.rewardedVideoHelper).onAdLoadFailed(ad.getAdUnitId(), noFill);
        presenter.setAdsEnabled(true);
        presenter.showAd("bonus-spin", "dashboard", AdServeController.AdType.PRIMARY_REWARDED, true);
        for (int i = 0; i < 100 && events.isEmpty(); i++) idle();

        assertEquals(1, events.size());
        assertEquals("Ad Timeout", events.get(0).getMessage());
        AdEvent failed = events.get(0);
        assertEquals(AdEvent.AdActionType.AD_LOAD_FAILED, failed.getAdActionType());
        assertEquals("standin-rewarded", failed.getAdUnit());
        assertEquals("AppLovinMAX", failed.getProvider());
        assertEquals(AdServeController.AdType.PRIMARY_REWARDED, failed.getAdType());
        assertTrue(failed.getFailOverToInterstitial());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }
}
