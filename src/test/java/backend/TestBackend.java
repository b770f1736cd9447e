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
        JsonObject member = new JsonObject();
        member.addProperty("Em", email);
        member.addProperty("Password", password);
        String token = com.google.gson.JsonParser.parseString(post("authserver/getaccesstoken", null, new JsonObject()))
                .getAsJsonObject().get("token").getAsString();
        return com.google.gson.JsonParser.parseString(post("registration/mini", token, member)).getAsJsonObject()
                .getAsJsonObject("Details").getAsJsonObject("MemberDetailStatusResponse")
                .getAsJsonObject("MemberDetailResponse").get("GlobalMemberToken").getAsString();
    }

    private static String post(String path, String accessToken, JsonObject body) throws IOException {
        Request.Builder request = new Request.Builder().url(start().url() + "midtier2/" + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (accessToken != null) request.header("access-token", accessToken);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
