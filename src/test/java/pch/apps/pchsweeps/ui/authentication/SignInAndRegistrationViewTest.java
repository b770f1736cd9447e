package pch.apps.pchsweeps.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import backend.TestBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import pch.apps.libraries.ui.widgets.BalloonLoaderLayout;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission;
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase;
import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * Sign-in and registration as the app's authentication dialog runs them in MainActivity: a member
 * the backend stand-in holds signs in through the sign-in view and the app keeps the session; a
 * new user signs up through the mini registration plus form and the stand-in then holds that
 * member, who can sign in with the password given.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAndRegistrationViewTest {

    private static final MediaType JSON = MediaType.get("application/json");
    private static BackendStandIn backend;
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private UpgradeUserDialog dialog;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = TestBackend.start();
    }

    @Before
    public void pauseFrames() {
        // Frames (and so the progress loader's endless balloon animation) run only when the test
        // moves the clock, so idling the main looper ends.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void closeDialog() {
        // The member closes the dialog: its views detach and their presenters drop the work still
        // running (the sign-in's app load goes on after the session is kept), which would
        // otherwise answer on the main thread of a later test.
        if (dialog != null) dialog.close();
    }

    private String post(String path, String accessToken, JsonObject body) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.url() + "midtier2/" + path)
                .post(RequestBody.create(body.toString(), JSON));
        if (accessToken != null) request.header("access-token", accessToken);
        try (Response response = http.newCall(request.build()).execute()) {
            assertTrue(path + " answered " + response.code(), response.isSuccessful());
            return response.body().string();
        }
    }

    private String midTierToken() throws IOException {
        return gson.fromJson(post("authserver/getaccesstoken", null, new JsonObject()), JsonObject.class)
                .get("token").getAsString();
    }

    private static JsonObject credentials(String email, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("Em", email);
        body.addProperty("Password", password);
        return body;
    }

    /** The authentication dialog as the app builds it over MainActivity, for a guest. */
    private AuthenticationWrapperView openAuthentication(MainActivity activity, boolean signInFirst) {
        dialog = new UpgradeUserDialog(activity, UserTypePermission.GUEST,
                UserTypePermission.MINI_REG_PLUS, null, false, null,
                RegistrationEventsUseCase.EventSource.HAMBURGER_MENU);
        dialog.setHasCurrentEmail(signInFirst);
        dialog.show();
        // The dialog's first layout pass, which attaches (and so injects) its views, runs on the
        // next frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ((View) dialog.getContentView()).findViewById(R.id.wrapper_view);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The app's requests run on its io threads; what they post to the main thread runs here,
        // without moving the clock (the loader's balloons would animate at every step).
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private String gmtOf(String sessionJson) {
        return gson.fromJson(sessionJson, UserSessionResponse.class).getDetails()
                .getMemberDetailStatusResponse().getMemberDetailResponse().getGlobalMemberToken();
    }

    @Test
    public void aRegisteredMemberSignsInThroughTheSignInView() throws Exception {
        JsonObject member = credentials("signin.member@example.com", "member-pass");
        member.addProperty("FirstName", "Robin");
        String gmt = gmtOf(post("registration/mini", midTierToken(), member));

        // Created, not resumed: its resume starts the app's start path, which AppStartTest covers.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).get();
        AuthenticationWrapperView wrapper = openAuthentication(activity, true);
        SignInView signIn = wrapper.getBinding().signInView;
        assertTrue(signIn.isAttachedToWindow());
        assertEquals(View.VISIBLE, signIn.getVisibility());

        signIn.getBinding().emailInput.setText("signin.member@example.com");
        signIn.getBinding().passwordInput.setText("member-pass");
        signIn.getBinding().signInButton.performClick();
        // The loader shows over the activity while the sign-in runs.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof BalloonLoaderLayout);

        // The app keeps the member's session: the auth ticket and the member's GMT.
        AppPrefImpl appPref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        await(() -> gmt.equals(appPref.getPlainGmt()));
        assertEquals(gmt, appPref.getPlainGmt());
        assertFalse("the session's auth ticket is kept", appPref.getUserId().isEmpty());
    }

    @Test
    public void aNewUserRegistersThroughTheRegistrationForm() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).get();
        AuthenticationWrapperView wrapper = openAuthentication(activity, false);
        MiniRegPlusFormView form = (MiniRegPlusFormView) wrapper.getFormView();
        assertTrue(form.isAttachedToWindow());

        form.getBinding().firstInput.setText("Casey");
        form.getBinding().secondInput.setText("Jones");
        form.getBinding().thirdInput.setText("new.member@example.com");
        form.getBinding().fifthInput.setText("new-member-pass");
        form.getBinding().submitButton.performClick();

        AppPrefImpl appPref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        await(() -> !appPref.getPlainGmt().isEmpty());
        String gmt = appPref.getPlainGmt();
        assertFalse("the new member's session is kept", gmt.isEmpty());
        // The stand-in holds the new member: the password given at sign-up signs in to the same GMT.
        assertEquals(gmt, gmtOf(post("auth/login", midTierToken(),
                credentials("new.member@example.com", "new-member-pass"))));
    }
}
