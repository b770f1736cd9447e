package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;
import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.dagger.components.BaseApplicationComponent;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationResult;
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService;
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService;
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model.ChestLoot;

/**
 * A new member's welcome chest, opened with the app's own use cases against the backend stand-in:
 * the chest's status counts the visit and shows the first-time chest, the open hands back its loot
 * (the chest's tokens and the home carousel's chest multiplier), and the stand-in pays the tokens
 * into the member's bank.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenTreasureChestTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        TestBackend.start();
    }

    private static long balance(BaseApplicationComponent c, UserCredentials credentials) {
        return c.getTokenBankService().getTokenBalance(credentials, BaseLogService.CentralBusinessLocationType.PCH_APP)
                .toBlocking().first().getBalance();
    }

    @Test
    public void welcomeChestOpensAndPaysItsTokens() {
        BaseApplicationComponent c = ((PCHApp) RuntimeEnvironment.getApplication()).getAppComponent();
        BaseLogService.CentralBusinessLocationType cbl = BaseLogService.CentralBusinessLocationType.PCH_APP;
        RegistrationResult registered = c.getRegistrationService()
                .registerWithDetails("chest@example.com", "secret-pass", "Kim", "Ray", cbl).toBlocking().first();
        c.getSessionService().loginWithDetails(registered.getAuthTicket(), registered.getMemberDetailResponse(), true, cbl)
                .toBlocking().value();
        UserCredentials credentials = c.getSessionService().getCredentials(SessionService.CredentialsType.EMH).toBlocking().value();

        // The splash's question first (SplashPresenterImpl.startInitProcess): which chest does this member see?
        ShowTreasureChestUseCase.TreasureChestBundle bundle = (ShowTreasureChestUseCase.TreasureChestBundle)
                new ShowTreasureChestUseCaseImpl(c.getAppDataService(), c.getSessionService(), c.getRewardsService(), c.getTreasureChestService())
                        .showTreasureChest(null, null, null, null).blockingGet();
        assertEquals(TreasureChestCase.FIRST_TIME_EVER_CHEST_ANIMATION, bundle.getTreasureChestCase());
        assertEquals(1, bundle.getVisit());

        long before = balance(c, credentials);
        // A null chest name is the welcome chest (TreasureChestDao.openChest).
        ChestLoot loot = new OpenTreasureChestUseCaseImpl(c.getAppDataService(), c.getSessionService(), c.getCalvaRaService(),
                c.getTreasureChestService(), c.getPreBankCalvaRaEntriesService(), c.getTokenBankService(),
                c.getSplashLogService(), c.getCalvaRaLogService())
                .openChest(null, SplashLogService.ChestType.DAILY, null, null).blockingGet();
        assertNotNull(loot);
        assertEquals(200, loot.getTokens());
        assertEquals(2, loot.getMultiplier());
        assertEquals(before + 200, balance(c, credentials));
    }
}
