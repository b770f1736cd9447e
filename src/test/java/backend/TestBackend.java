package backend;

import java.io.IOException;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import pch.apps.pchsweeps.services.timer.TimerService;
import pch.apps.pchsweeps.utils.cons.Constants;

/**
 * One backend stand-in on loopback for the tests that run the app from its start, and the app's
 * one backend setting pointed at it before the app reads it.
 */
public final class TestBackend {

    private static BackendStandIn backend;

    private TestBackend() {
    }

    public static synchronized BackendStandIn start() throws IOException {
        if (backend == null) {
            backend = new BackendStandIn();
            backend.start(0);
            System.setProperty(Constants.URLS.BACKEND_URL_PROPERTY, backend.url());
        }
        return backend;
    }

    /** The system's part of the screens' bindService: the TimerService the manifest names answers the bind. */
    public static void bindTimerService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, TimerService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimerService.class),
                Robolectric.buildService(TimerService.class, bind).create().get().onBind(bind));
    }

    /**
     * A member registered at the stand-in (mini registration, as the app's form sends it), to sign in as;
     * its global member token (the gmt that the member's promo mails carry).
     */
    public static String registerMember(String email, String password) throws IOException {
        return registerMember(email, password, null, null);
    }

    /** The same member with a first and last name (its toolbar badge's initials). */
    public static String registerMember(String email, String password, String firstName, String lastName) throws IOException {
        JsonObject member = new JsonObject();
        member.addProperty("Em", email);
        member.addProperty("Password", password);
        if (firstName != null) member.addProperty("FirstName", firstName);
        if (lastName != null) member.addProperty("LastName", lastName);
        String token = com.google.gson.JsonParser.parseString(post("authserver/getaccesstoken", null, new JsonObject()))
                .getAsJsonObject().get("token").getAsString();
        return com.google.gson.JsonParser.parseString(post("registration/mini", token, member)).getAsJsonObject()
                .getAsJsonObject("Details").getAsJsonObject("MemberDetailStatusResponse")
                .getAsJsonObject("MemberDetailResponse").get("GlobalMemberToken").getAsString();
    }

    /** A member's slots at the stand-in, as the member's app asks them: signed in by password, the tournament's user stats. */
    public static JsonObject slotStats(String email, String password) throws IOException {
        return slots("slots/tournament/user/stats", email, password);
    }

    /** A member's round of the slots tournament played at the stand-in, spin by spin to its end, as the member's app plays it. */
    public static void playSlotRound(String email, String password) throws IOException {
        playSlotSpins(email, password, 100);
    }

    /** Up to this many of a member's spins played at the stand-in, as the member's app plays them; the round's last ends them. */
    public static void playSlotSpins(String email, String password, int spins) throws IOException {
        for (int spin = 0; spin < spins; spin++) {
            JsonObject played = slots("slots/tournament/play", email, password);
            if (!played.has("Status") || played.getAsJsonObject("Status").get("SpinsRemaining").getAsInt() == 0) return;
        }
    }

    private static JsonObject slots(String path, String email, String password) throws IOException {
        String token = com.google.gson.JsonParser.parseString(post("authserver/getaccesstoken", null, new JsonObject()))
                .getAsJsonObject().get("token").getAsString();
        JsonObject login = new JsonObject();
        login.addProperty("Em", email);
        login.addProperty("Password", password);
        JsonObject request = new JsonObject();
        request.addProperty("AuthTicket", com.google.gson.JsonParser.parseString(post("auth/login", token, login))
                .getAsJsonObject().get("AuthTicket").getAsString());
        request.addProperty("TournamentId", String.valueOf(BackendStandIn.SLOT_TOURNAMENT));
        return com.google.gson.JsonParser.parseString(post(path, token, request)).getAsJsonObject();
    }

    /** The member's play of a game (game/start, as the app sends it) made outside this run: on another device, the same day. */
    public static void startGame(String gmt, String email, int gameId) throws IOException {
        JsonObject play = new JsonObject();
        play.addProperty("Gmt", gmt);
        play.addProperty("Emh", BackendStandIn.sha256(email));
        play.addProperty("GameId", String.valueOf(gameId));
        String token = com.google.gson.JsonParser.parseString(post("authserver/getaccesstoken", null, new JsonObject()))
                .getAsJsonObject().get("token").getAsString();
        post("game/start", token, play);
    }

    private static String post(String path, String accessToken, JsonObject body) throws IOException {
        Request.Builder request = new Request.Builder().url(start().url() + "midtier2/" + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (accessToken != null) request.header("access-token", accessToken);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * A member with a past at the stand-in, as a user who signed up earlier in the app: the mini registration with a
     * name (its initials show in the toolbar's badge), with fullReg the full registration's address
     * (registration/updatemember with a city and zip: FullReg), then skill-game scores worth the tokens asked for (a
     * play pays at most 100). Returns the member's gmt.
     */
    public static String registerMember(String email, String password, String firstName, String lastName,
                                        boolean fullReg, long tokens) throws IOException {
        String accessToken = com.google.gson.JsonParser.parseString(post("authserver/getaccesstoken", null, new JsonObject()))
                .getAsJsonObject().get("token").getAsString();
        JsonObject member = new JsonObject();
        member.addProperty("Em", email);
        member.addProperty("Password", password);
        member.addProperty("FirstName", firstName);
        member.addProperty("LastName", lastName);
        JsonObject session = com.google.gson.JsonParser.parseString(post("registration/mini", accessToken, member)).getAsJsonObject();
        String gmt = session.getAsJsonObject("Details").getAsJsonObject("MemberDetailStatusResponse")
                .getAsJsonObject("MemberDetailResponse").get("GlobalMemberToken").getAsString();
        if (fullReg) {
            JsonObject address = new JsonObject();
            address.addProperty("AuthTicket", session.get("AuthTicket").getAsString());
            address.addProperty("City", "Springfield");
            address.addProperty("State", "IL");
            address.addProperty("ZipCode", "62701");
            call("PUT", "registration/updatemember", accessToken, address);
        }
        for (long earned = 0; earned < tokens; earned += BackendStandIn.tokensForScore(Long.MAX_VALUE)) {
            JsonObject play = new JsonObject();
            play.addProperty("Gmt", gmt);
            play.addProperty("Emh", email);
            play.addProperty("GameId", BackendStandIn.GAME_SKILL);
            String securityToken = com.google.gson.JsonParser.parseString(post("game/init", accessToken, play)).getAsJsonObject()
                    .getAsJsonObject("data").get("securityToken").getAsString();
            play.addProperty("SecurityToken", securityToken);
            play.addProperty("Score", 1000);
            post("game/scoresubmit", accessToken, play);
        }
        return gmt;
    }

    /**
     * The member's daily-cash entries of an earlier day (0: today), as the grand prize bar's daily cash entries give
     * them (v1/prize/submit/daily_cash): the stand-in's clock stands on that day meanwhile.
     */
    public static void dailyCashEntries(String gmt, String email, int daysAgo, int entries) throws IOException {
        BackendStandIn backend = start();
        long shift = daysAgo * 24L * 3600 * 1000;
        backend.setClock(() -> System.currentTimeMillis() - shift);
        try {
            JsonObject member = new JsonObject();
            member.addProperty("gmt", gmt);
            member.addProperty("emh", email);
            Request.Builder tokenRequest = new Request.Builder().url(backend.url() + "appservices/v1/auth/token")
                    .post(RequestBody.create(member.toString(), MediaType.get("application/json")));
            String token;
            try (okhttp3.Response response = new OkHttpClient().newCall(tokenRequest.build()).execute()) {
                token = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject()
                        .getAsJsonObject("auth").get("token").getAsString();
            }
            for (int i = 0; i < entries; i++) {
                Request submit = new Request.Builder().url(backend.url() + "appservices/v1/prize/submit/daily_cash")
                        .header(BackendStandIn.APPSERVICES_TOKEN_HEADER, token)
                        .put(RequestBody.create("{}", MediaType.get("application/json"))).build();
                try (okhttp3.Response response = new OkHttpClient().newCall(submit).execute()) {
                    if (!response.isSuccessful()) throw new IOException("daily cash entry refused: " + response.body().string());
                }
            }
        } finally {
            backend.setClock(System::currentTimeMillis);
        }
    }

    private static String call(String method, String path, String accessToken, JsonObject body) throws IOException {
        Request.Builder request = new Request.Builder().url(start().url() + "midtier2/" + path)
                .method(method, RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (accessToken != null) request.header("access-token", accessToken);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
