package pch.apps.pchsweeps.utils.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.controllers.AdServeController;
import pch.apps.pchsweeps.dagger.components.DaggerActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.modules.ActivityModule;
import pch.apps.pchsweeps.eventbus.ads.AdHelperEventBus;
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl;
import pch.apps.pchsweeps.utils.ad.model.AdData;

/**
 * The main screen's ad preload asks the real AppLovin MAX SDK for a rewarded video and an interstitial under the ad
 * units of the app load's ad config. The ad network answers no fill for the rewarded video (the test answers for it:
 * without the app's SDK key the SDK holds every load for an initialisation that never comes); when the screen then asks
 * to show the rewarded ad, the helper reports the failed load on the ad event bus, and the main screen's presenter,
 * which answers that bus from its resume on, falls back through the failover chain to the interstitial of the
 * config's unit.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdNoFillTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aRewardedAdWithNoFillFallsBackToTheInterstitial() throws Exception {
        // The progress dialog's balloon loader animates without end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        TestBackend.bindTimerService();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PCHApp app = (PCHApp) RuntimeEnvironment.getApplication();
        MainActivityPresenterImpl presenter = ((DaggerActivityInjectorComponent.ActivityInjectorComponentImpl)
                DaggerActivityInjectorComponent.builder().baseApplicationComponent(app.getAppComponent())
                        .activityModule(new ActivityModule(host)).build()).mainActivityPresenterProvider.get();
        // The ad bus takes one subscriber: one left by an earlier test's main screen (same JVM) is dropped.
        AdHelperEventBus.instance = null;
        // The main screen's base (AnalyticsAndAdsBaseActivity) names MAX as AppLovin's mediation provider; it then
        // resumes (MainActivity.onResume) and preloads its ads (preLoadAds).
        AppLovinSdk.getInstance(host).setMediationProvider(AppLovinMediationProvider.MAX);
        presenter.onAppResume();
        presenter.preLoadAds();
        AdAppLovinMAXInterstitialHelperImpl interstitials = (AdAppLovinMAXInterstitialHelperImpl) presenter.interstitialHelper;
        Field requested = AdAppLovinMAXRewardedVideoHelperImpl.class.getDeclaredField("rewardedAd");
        requested.setAccessible(true);
        for (int i = 0; i < 100 && (requested.get(presenter.rewardedVideoHelper) == null || interstitials.getInterstitialAd() == null); i++) idle();
        MaxRewardedAd ad = (MaxRewardedAd) requested.get(presenter.rewardedVideoHelper);
        assertEquals("standin-rewarded", ad.getAdUnitId());
        assertFalse(ad.isReady());

        MaxError noFill = (MaxError) Proxy.newProxyInstance(MaxError.class.getClassLoader(), new Class<?>[]{MaxError.class},
                (proxy, method, args) -> method.getName().equals("getCode") ? MaxErrorCode.NO_FILL
                        : method.getReturnType() == String.class ? "No Fill" : method.getReturnType() == long.class ? 0L
                        : method.getReturnType() == int.class ? 0 : null);
        ((MaxRewardedAdListener) presenter.rewardedVideoHelper).onAdLoadFailed(ad.getAdUnitId(), noFill);
        presenter.setAdsEnabled(true);
        // The ad config's loader time and MAX timeout, as AdServeController hands them to both helpers.
        interstitials.setDimensions(2, 5);
        presenter.rewardedVideoHelper.setDimensions(2, 5);
        presenter.showAd("bonus-spin", "dashboard", AdServeController.AdType.PRIMARY_REWARDED, true);

        // Each rewarded type waits out its timeout, reports AD_LOAD_FAILED, and the presenter asks for the next type.
        Field shown = AdAppLovinMAXInterstitialHelperImpl.class.getDeclaredField("adData");
        shown.setAccessible(true);
        for (int i = 0; i < 300 && shown.get(interstitials) == null; i++) idle();
        AdData asked = (AdData) shown.get(interstitials);
        assertEquals(AdServeController.AdType.PRIMARY_INTERSTITIAL, asked.getAdType());
        assertEquals("standin-intrstit", interstitials.getInterstitialAd().getAdUnitId());

        // The interstitials time out too: after the secondary one the chain ends (NONE is no slot to ask for).
        for (int i = 0; i < 300 && ((AdData) shown.get(interstitials)).getAdType() != AdServeController.AdType.SECONDARY_INTERSTITIAL; i++) idle();
        assertEquals(AdServeController.AdType.SECONDARY_INTERSTITIAL, ((AdData) shown.get(interstitials)).getAdType());
        for (int i = 0; i < 120; i++) idle();
        assertEquals(AdServeController.AdType.SECONDARY_INTERSTITIAL, ((AdData) shown.get(interstitials)).getAdType());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }
}
