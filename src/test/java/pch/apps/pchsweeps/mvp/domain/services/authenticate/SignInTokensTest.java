/*
 * Wires TokenServiceImpl from real DAOs, app prefs and Retrofit APIs pointed at a BackendStandIn's
 * midtier2/ and appservices/ paths. A separate mid-tier client answers a 401 through
 * MidTierTwoAuthenticator; it is used for the member registration that one test needs. The first
 * test stores a real member's gmt next to another address's email hash and expects no token. The
 * second starts with nothing stored and expects a guest token that is saved in prefs and is new on
 * each call.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate;

import android.app.Application;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import pch.apps.libraries.utils.time.MyTrueTimeImpl;
import pch.apps.pchsweeps.dagger.modules.NetworkModule;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidAccessToken;
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService;
import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse;
import pch.apps.pchsweeps.persistence.authentication.AppServicesAuthAPI;
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO;
import pch.apps.pchsweeps.persistence.authentication.CredentialDAOImpl;
import pch.apps.pchsweeps.persistence.authentication.MidTierTwoAuthAPI;
import pch.apps.pchsweeps.persistence.authentication.RegistrationAPI;
import pch.apps.pchsweeps.persistence.authentication.TokenDAOImpl;
import pch.apps.pchsweeps.persistence.mid_tier_two.MidTierTwoAuthenticator;
import pch.apps.pchsweeps.utils.AppPrefImpl;
import pch.apps.pchsweeps.utils.EncryptionUtils;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The token service's rules, against the backend stand-in on loopback (the member's sign-in itself
 * runs from the app's start in SignInAndRegistrationViewTest): stored credentials that match no
 * member get no app-services token; without credentials the app gets a guest's token through a
 * fresh uuid.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTokensTest {

    private static final String EMAIL = "player@example.com";
    private static final String PASSWORD = "secret-pass";
    /**
     * The registration's business-location value, sent with postMini.
     */
    private static final String CBL = BaseLogService.CentralBusinessLocationType.PCH_APP.getValue();

    /**
     * The converter and the parsing in register share this Gson.
     */
    private final Gson gson = new Gson();
    private BackendStandIn backend;
    private AppPrefImpl appPref;
    private CredentialDAOImpl credentialDAO;
    private TokenServiceImpl tokenService;
    private RegistrationAPI registrationAPI;

    @Before
    public void setUp() throws IOException {
        backend = new BackendStandIn().start(0);
        Application app = RuntimeEnvironment.getApplication();
        appPref = new AppPrefImpl(app);
        GsonConverterFactory converter = GsonConverterFactory.create(gson);
        // The token APIs' client has no authenticator; only the registration's client below gets
        // one.
        OkHttpClient authClient = NetworkModule.createOkHttpClientBuilder().build();
        MidTierTwoAuthAPI midTierTwoAuthAPI = NetworkModule
                .createRetrofit(authClient, converter, backend.url() + "midtier2/").create(MidTierTwoAuthAPI.class);
        AppServicesAuthAPI appServicesAuthAPI = NetworkModule
                .createRetrofit(authClient, converter, backend.url() + "appservices/").create(AppServicesAuthAPI.class);
        // The token DAO reads and writes the same prefs the test asserts on.
        TokenDAOImpl tokenDAO = new TokenDAOImpl(appPref, midTierTwoAuthAPI, appServicesAuthAPI, gson);
        credentialDAO = new CredentialDAOImpl(appPref);
        tokenService = new TokenServiceImpl(tokenDAO, credentialDAO, new MyTrueTimeImpl(app), appPref);
        // The mid-tier client answers a 401 through the token service, as the app's MidTier2 client does.
        OkHttpClient midTierClient = NetworkModule.createOkHttpClientBuilder()
                .authenticator(new MidTierTwoAuthenticator(tokenService)).build();
        // Registration goes through the client with the authenticator, so the service's token can
        // be fetched on a 401.
        Retrofit midTier = NetworkModule.createRetrofit(midTierClient, converter, backend.url() + "midtier2/");
        registrationAPI = midTier.create(RegistrationAPI.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Em and Password are the mid-tier's keys for a member's sign-in fields.
     */
    private Map<String, String> credentials(String password) {
        Map<String, String> body = new HashMap<>();
        body.put("Em", EMAIL);
        body.put("Password", password);
        return body;
    }

    private String register() throws IOException {
        Map<String, String> body = credentials(PASSWORD);
        body.put("FirstName", "Pat");
        // An empty header map; blockingGet waits for the call, and an unsuccessful response fails
        // the assert below.
        Response<ResponseBody> registered = registrationAPI.postMini(body, new HashMap<>(), CBL).blockingGet();
        assertTrue(registered.isSuccessful());
        // The member's gmt sits at Details, then MemberDetailStatusResponse, then
        // MemberDetailResponse.
        return gson.fromJson(registered.body().string(), UserSessionResponse.class).getDetails()
                .getMemberDetailStatusResponse().getMemberDetailResponse().getGlobalMemberToken();
    }

    @Test
    public void credentialsThatMatchNoMemberGetNoMemberToken() throws IOException {
        String gmt = register();

        // Credentials that don't match the member give no app-services token and save none.
        credentialDAO.saveCredential(gmt, AuthenticateDAO.Credential.GMT, AuthenticateDAO.EncryptionMethod.NONE).blockingAwait();
        // The gmt is the member's own, but the email hash is for another address, so the stored
        // pair matches no member.
        credentialDAO.saveCredential(EncryptionUtils.INSTANCE.sha256("someone@example.com"), AuthenticateDAO.Credential.EMAIL,
                AuthenticateDAO.EncryptionMethod.SHA_256).blockingAwait();
        // The failure may come as RxInvalidAccessToken itself or wrapped as the cause of another
        // RuntimeException; both count.
        try {
            tokenService.getAppServicesToken();
            fail("a token was issued for credentials that don't match");
        } catch (RuntimeException e) {
            assertTrue(e instanceof RxInvalidAccessToken || e.getCause() instanceof RxInvalidAccessToken);
        }
        // The failed attempt must not leave the member's gmt as the stored token's owner.
        assertNotEquals(gmt, appPref.getAsAuthTokenGmt());
    }

    @Test
    public void withoutCredentialsTheAppGetsAGuestTokenThroughAFreshUuid() {
        // No member is stored: the token service asks v1/auth/token for a fresh uuid and turns
        // that token into a guest's through v1/user/guest, then keeps it for the guest.
        String guestToken = tokenService.getAppServicesToken();
        // The guest token is kept as the app-services token, owned by TokenDAOImpl.GUEST, with an
        // expiration set.
        assertFalse(guestToken.isEmpty());
        assertEquals(guestToken, appPref.getAsAuthToken());
        assertEquals(TokenDAOImpl.GUEST, appPref.getAsAuthTokenGmt());
        assertFalse(appPref.getAsAuthTokenExpiration().isEmpty());

        // Each generation is a new uuid, so a new guest token.
        assertNotEquals(guestToken, tokenService.getAppServicesToken());
    }
}
