package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import backend.TestApp;
import backend.TestBackend;
import io.reactivex.observers.TestObserver;
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.utils.AppPref;

/**
 * A signed-in member's pending guest sell flag is the sync flag the guest's privacy answer stored (AppPref's
 * send-user-data flag, UserComplianceService.updateSellUserDataFlag): reported once, then cleared; the consent given
 * at SourcePoint makes nothing pending.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GetPendingGuestSellUserDataFlagUseCaseTest {

    @Test
    public void aMembersPendingFlagIsTheStoredSyncFlagReportedOnceNotTheConsent() throws Exception {
        TestBackend.start();
        TestBackend.registerMember("dns.member@example.com", "dns-pass");
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, "dns.member@example.com", "dns-pass");
        AppPref prefs = main.mainActivityPresenter.appPref;
        GetPendingGuestSellUserDataFlagUseCase pending = main.mainActivityPresenter.getPendingGuestSellUserDataFlagUseCase;

        // Consent given, no sync flag stored: nothing is pending.
        prefs.setSellUserDataFlagSourcePoint(SourcePointSellUserDataFlag.SELL_USER_DATA.getIntCode());
        prefs.setSendUserDataToAdvertisers(false);
        assertEquals(Collections.singletonList(false), run(pending));

        // The sync flag stored (consent withheld): pending once, and cleared.
        prefs.setSellUserDataFlagSourcePoint(SourcePointSellUserDataFlag.DO_NOT_SELL_USER_DATA.getIntCode());
        prefs.setSendUserDataToAdvertisers(true);
        assertEquals(Collections.singletonList(true), run(pending));
        assertFalse(prefs.isSendUserDataToAdvertisers());
        assertEquals(Collections.singletonList(false), run(pending));
    }

    private static java.util.List<Boolean> run(GetPendingGuestSellUserDataFlagUseCase pending) throws InterruptedException {
        TestObserver<Boolean> result = pending.get().test();
        TestApp.waitFor(20, () -> result.valueCount() + result.errorCount() > 0);
        result.assertNoErrors();
        return result.values();
    }
}
