package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pch.apps.pchsweeps.mvp.model.app_load.Content;
import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse;
import pch.apps.pchsweeps.mvp.model.token_balance.TokenBalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The stand-in's job for the app, over real HTTP on loopback: a registered member signs in with
 * its password and no other, tokens are issued and checked, and a game played changes the balance
 * that the token bank returns later. Answers are read with the app's own model classes.
 */
public class BackendStandInTest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Gson gson = new Gson();
    private final OkHttpClient http = new OkHttpClient();
    private final AtomicLong clock = new AtomicLong(1_800_000_000_000L);
    private BackendStandIn backend;

    @Before
    public void start() throws IOException {
        backend = new BackendStandIn();
        backend.setClock(clock::get);
        backend.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static final class Answer {
        final int code;
        final String body;

        Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private Answer post(String path, Map<String, String> body, String accessToken) throws IOException {
        Request.Builder rb = new Request.Builder().url(backend.url() + path)
                .post(RequestBody.create(gson.toJson(body), JSON)).header("Cblcode", "APP");
        if (accessToken != null) rb.header("access-token", accessToken);
        try (Response rsp = http.newCall(rb.build()).execute()) {
            return new Answer(rsp.code(), rsp.body().string());
        }
    }

    private Answer postWith(String path, Map<String, String> headers) throws IOException {
        Request.Builder rb = new Request.Builder().url(backend.url() + path).post(RequestBody.create("{}", JSON));
        headers.forEach(rb::header);
        try (Response rsp = http.newCall(rb.build()).execute()) {
            return new Answer(rsp.code(), rsp.body().string());
        }
    }

    @Test
    public void aGuestTokenIsMadeOnlyForTheUuidItsDeviceTokenWasIssuedFor() throws IOException {
        String deviceToken = postWith("appservices/v1/auth/token", Map.of("Guest-Id", "uuid-1"))
                .json().getAsJsonObject("auth").get("token").getAsString();
        assertEquals(401, postWith("appservices/v1/user/guest",
                Map.of("Guest-Id", "uuid-2", "authentication", deviceToken)).code);

        JsonObject guest = postWith("appservices/v1/user/guest",
                Map.of("Guest-Id", "uuid-1", "authentication", deviceToken)).json();
        assertEquals("uuid-1", guest.get("uuid").getAsString());
        String guestToken = guest.getAsJsonObject("auth").get("token").getAsString();
        assertFalse(guestToken.equals(deviceToken));

        // The dashboard reads the guest's VIP status with the guest's token: nothing earned yet.
        Request vip = new Request.Builder().url(backend.url() + "appservices/v2/vip/status")
                .header("authentication", guestToken).build();
        try (Response rsp = http.newCall(vip).execute()) {
            assertEquals(200, rsp.code());
            assertEquals(0, JsonParser.parseString(rsp.body().string()).getAsJsonObject().get("level").getAsInt());
        }

        // The mid-tier names the same device's guest by its app-id header: the same guest id.
        String token = post("authserver/getaccesstoken", Map.of(), null).json().get("token").getAsString();
        JsonObject midTierGuest = postWith("midtier2/user/guest", Map.of("app-id", "uuid-1", "access-token", token)).json();
        assertEquals(guest.get("id").getAsInt(), midTierGuest.get("id").getAsInt());

        // Once its life has passed, the device token makes no guest.
        clock.addAndGet(3601_000L);
        assertEquals(401, postWith("appservices/v1/user/guest",
                Map.of("Guest-Id", "uuid-1", "authentication", deviceToken)).code);
    }

    @Test
    public void memberSignsInOnlyWithItsPasswordAndAGameChangesItsBalance() throws IOException {
        // Without a client token the mid-tier refuses with the 401 that the app's authenticator answers.
        assertEquals(401, post("auth/login", Map.of("Em", "a@b.example", "Password", "secret1"), null).code);
        String token = post("authserver/getaccesstoken", Map.of(), null).json().get("token").getAsString();

        Answer reg = post("registration/mini", Map.of("Em", "Ann@B.example", "Password", "secret1",
                "FirstName", "Ann", "LastName", "Lee"), token);
        assertEquals(200, reg.code);
        String gmt = reg.json().getAsJsonObject("Details").getAsJsonObject("MemberDetailStatusResponse")
                .getAsJsonObject("MemberDetailResponse").get("GlobalMemberToken").getAsString();

        Answer ok = post("auth/login", Map.of("Em", "ann@b.example", "Password", "secret1"), token);
        assertEquals(200, ok.code);
        assertFalse(ok.json().get("AuthTicket").getAsString().isEmpty());

        // Credentials that match no member: no AuthTicket, the code in the validation responses.
        UserSessionResponse wrong = gson.fromJson(post("auth/login", Map.of("Em", "ann@b.example", "Password", "secret2"), token).body,
                UserSessionResponse.class);
        assertNull(wrong.getAuthTicket());
        assertEquals(Integer.valueOf(1201), wrong.getDetails().getValidationResponses().getFieldOrDatabaseValidationResponse().getResponses()[0].getCode());
        UserSessionResponse unknown = gson.fromJson(post("auth/login", Map.of("Em", "bob@b.example", "Password", "secret1"), token).body,
                UserSessionResponse.class);
        assertEquals(Integer.valueOf(1202), unknown.getDetails().getValidationResponses().getFieldOrDatabaseValidationResponse().getResponses()[0].getCode());

        String emh = BackendStandIn.sha256("ann@b.example");
        Map<String, String> member = Map.of("Gmt", gmt, "Emh", emh);
        JsonObject gameData = post("game/load", member, token).json().getAsJsonObject("gameData");
        Content tile = gson.fromJson(gameData.getAsJsonArray("content").get(0), Content.class);
        assertEquals("iw_basic", tile.get_actions().get(0).getIwPackageDir());
        assertTrue(gameData.getAsJsonObject("appData").get("pch_app__baseurl").getAsString().startsWith(backend.url()));

        TokenBalance before = gson.fromJson(post("tokenbank/balance", member, token).body, TokenBalance.class);
        assertEquals(Long.valueOf(0), before.getBalance());
        Map<String, String> game = Map.of("Gmt", gmt, "Emh", emh, "GameId", "101");
        int prize = post("game/start", game, token).json().getAsJsonObject("data").get("prizeValue").getAsInt();
        assertEquals(200, post("game/complete", game, token).code);
        TokenBalance after = gson.fromJson(post("tokenbank/balance", member, token).body, TokenBalance.class);
        assertEquals(Long.valueOf(prize), after.getBalance());
        // The same play can't be paid twice.
        assertEquals(400, post("game/complete", game, token).code);

        // Once the token's life has passed, it gets the 401 again.
        clock.addAndGet(3601_000L);
        assertEquals(401, post("tokenbank/balance", member, token).code);
        assertNotNull(post("authserver/getaccesstoken", Map.of(), null).json().get("token"));
    }
}
