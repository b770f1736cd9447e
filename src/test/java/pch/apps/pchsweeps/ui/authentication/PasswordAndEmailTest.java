package pch.apps.pchsweeps.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.presenter.authentication.ValidateEmailViewPresenterImpl;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * The sign-in view's mail flows from the app's start: a member who forgot the password asks for a
 * reset mail (and for it again), a member whose email the mid-tier wants confirmed is asked to
 * verify it, and a member without a password, signed in by a promo mail's link, adds one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordAndEmailTest {

    @After
    public void leaveTheApp() {
        TestApp.leave();
    }

    @Test
    public void aMemberWhoForgotThePasswordGetsTheResetMailAndAsksAgain() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember("forgot.member@example.com", "member-pass");
        MainActivity main = TestApp.startToDashboard();
        TestApp.openSignIn(main);
        ((TextView) TestApp.shownView(R.id.email_input)).setText("forgot.member@example.com");
        TestApp.shownView(R.id.reset_password_button).performClick();

        // The forgot-password dialog holds the typed email; its button sends the reset request.
        TestApp.waitFor(10, () -> TestApp.shownView(R.id.forgot_password_view) != null);
        View forgot = TestApp.shownView(R.id.forgot_password_view);
        assertEquals("forgot.member@example.com", ((TextView) forgot.findViewById(R.id.forgot_email_input)).getText().toString());
        forgot.findViewById(R.id.button).performClick();

        // The check-your-email dialog names the address; the stand-in mailed the reset page's link.
        TestApp.waitFor(30, () -> TestApp.shownView(R.id.cancel_button) != null && TestApp.shownView(R.id.cancel_button).isShown());
        List<String> texts = TestApp.texts(TestApp.shownView(R.id.email_view), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("forgot.member@example.com") && texts.contains(main.getString(R.string.confirm_email_dialog_title)));
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.assertDialogShows(TestApp.shownView(R.id.email_view), "target/check-your-email.png",
                R.id.btnClose, R.id.title_text, R.id.message_text, R.id.confirm_button, R.id.cancel_button);
        List<String> mails = backend.mailedLinks("forgot.member@example.com");
        assertEquals(1, mails.size());
        assertTrue(mails.get(0), mails.get(0).startsWith(backend.url() + "content/page/reset-password?code="));

        // Resend: a second mail with another code.
        TestApp.shownView(R.id.cancel_button).performClick();
        TestApp.waitFor(30, () -> backend.mailedLinks("forgot.member@example.com").size() == 2);
        assertFalse(backend.mailedLinks("forgot.member@example.com").get(1).equals(mails.get(0)));
        TestApp.runFor(Duration.ofSeconds(1));

        // OK closes the check dialogs and the forgot-password dialog: the sign-in view again.
        for (int i = 0; i < 3 && TestApp.shownView(R.id.email_view) != null; i++) {
            TestApp.shownView(R.id.confirm_button).performClick();
            TestApp.runFor(Duration.ofSeconds(1));
        }
        assertNull(TestApp.shownView(R.id.email_view));
        assertNull(TestApp.shownView(R.id.forgot_password_view));
        assertTrue(TestApp.shownView(R.id.sign_in_view).isShown());
        TestApp.runFor(Duration.ofSeconds(2));
        TestApp.assertNoErrorShown(main);
    }

    /**
     * A member without a password (a silver member: name, address and email at the stand-in) taps the promo
     * mail's link while the app runs: its gmt and email sign the member in, and the app asks for a password
     * first. A confirmation that differs is the form's error and sends nothing; the matching pair sets the
     * member's password at the stand-in, the member is fully registered (gold) and the dialog closes.
     */
    @Test
    public void aMemberWithoutAPasswordAddsOneAfterTheMailLinkSignsThemIn() throws Exception {
        BackendStandIn backend = TestBackend.start();
        String gmt = backend.recordMemberWithoutPassword("silver.member@example.com", "Sam", "Ray", "Springfield", "IL", "62701");
        MainActivity main = TestApp.startToDashboard();
        TestApp.openLink(Uri.parse("https://promocode.sweepsapp.example/?promo-key=WELCOME100&em=silver.member@example.com&e=" + gmt));
        TestApp.waitFor(30, () -> TestApp.shownView(R.id.set_password_view) != null);
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals(gmt, new AppPrefImpl(RuntimeEnvironment.getApplication()).getPlainGmt());

        ((TextView) TestApp.shownView(R.id.password_edit)).setText("silver-pass");
        ((TextView) TestApp.shownView(R.id.confirm_password_edit)).setText("silver-pasz");
        TestApp.shownView(R.id.submit_button).performClick();
        TestApp.runFor(Duration.ofSeconds(2));
        assertEquals("Passwords don't match", String.valueOf(((TextInputLayout) TestApp.shownView(R.id.confirm_password_input)).getError()));
        // The dialog has its ground: its fields, the error and Submit read on it, all windows drawn.
        android.graphics.Bitmap drawn = TestApp.screenshot("target/set-password.png");
        TestApp.assertReadable(TestApp.textView(TestApp.shownView(R.id.set_password_view), "Passwords don't match"), drawn);
        TestApp.assertReadable(TestApp.shownView(R.id.confirm_password_edit), drawn);
        TestApp.assertReadable(TestApp.shownView(R.id.submit_button), drawn);
        assertNull(backend.password("silver.member@example.com"));
        TestApp.assertNoErrorShown(main);

        // Too short: the stand-in's validation answer, the app's own message for it; the dialog stays.
        ((TextView) TestApp.shownView(R.id.password_edit)).setText("pass");
        ((TextView) TestApp.shownView(R.id.confirm_password_edit)).setText("pass");
        TestApp.shownView(R.id.submit_button).performClick();
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains(main.getString(R.string.error_128)));
        TestApp.tapDialogsAway();
        assertNull(backend.password("silver.member@example.com"));

        ((TextView) TestApp.shownView(R.id.password_edit)).setText("silver-pass");
        ((TextView) TestApp.shownView(R.id.confirm_password_edit)).setText("silver-pass");
        TestApp.shownView(R.id.submit_button).performClick();
        TestApp.waitFor(30, () -> TestApp.shownView(R.id.set_password_view) == null);
        TestApp.runFor(Duration.ofSeconds(3));
        assertEquals("silver-pass", backend.password("silver.member@example.com"));
        assertEquals("FullReg", backend.regLevel("silver.member@example.com"));
        String userTypes = new AppPrefImpl(RuntimeEnvironment.getApplication()).getUserTypePermissions();
        assertEquals(userTypes, 5, JsonParser.parseString(userTypes).getAsJsonObject().getAsJsonObject(gmt).get("userType").getAsInt());
        assertTrue(main.isUserLoggedIn());
        TestApp.assertNoErrorShown(main);
    }

    @Test
    public void aMemberWithAnUnverifiedEmailIsAskedToVerifyIt() throws Exception {
        TestBackend.registerMember("unverified.member@example.com", "member-pass");
        TestBackend.start().requireEmailVerification("unverified.member@example.com");
        MainActivity main = TestApp.startToDashboard();
        TestApp.openSignIn(main);
        TestApp.typeSignIn("unverified.member@example.com", "member-pass");

        // The verify-your-email dialog; its Done closes it, and the member is not signed in.
        TestApp.waitFor(30, () -> TestApp.shownView(R.id.email_view) != null && TestApp.shownView(R.id.confirm_button).isShown());
        TestApp.runFor(Duration.ofSeconds(1));
        assertTrue(TestApp.texts(TestApp.shownView(R.id.email_view), new ArrayList<>()).contains("Verify Your Email"));
        TestApp.assertDialogShows(TestApp.shownView(R.id.email_view), "target/verify-your-email.png",
                R.id.btnClose, R.id.message_text, R.id.detail_text, R.id.confirm_button);
        TestApp.shownView(R.id.confirm_button).performClick();
        TestApp.runFor(Duration.ofSeconds(2));
        assertNull(TestApp.shownView(R.id.email_view));
        assertFalse(main.isUserLoggedIn());
        assertTrue(TestApp.shownView(R.id.sign_in_view).isShown());
        // The sign-in's loader has gone with the answer, from over the dialog as from the screen.
        assertNull(TestApp.shownView(R.id.loading_text));
        TestApp.assertNoErrorShown(main);

        // Signing in again asks again; the dialog's close X closes it and shows no error.
        TestApp.shownView(R.id.sign_in_button).performClick();
        TestApp.waitFor(30, () -> TestApp.shownView(R.id.email_view) != null && TestApp.shownView(R.id.confirm_button).isShown());
        TestApp.shownView(R.id.email_view).getRootView().findViewById(R.id.btnClose).performClick();
        TestApp.runFor(Duration.ofSeconds(2));
        assertNull(TestApp.shownView(R.id.email_view));
        TestApp.assertNoErrorShown(main);
    }

    /**
     * The verify-your-email dialog's presenter checks the email's status (its request mails a new link): when the
     * request fails, and for an address the stand-in doesn't know, the loader goes and the unknown error shows; when
     * the mail is sent, the loader goes with the dialog.
     */
    @Test
    public void aVerificationCheckTakesItsLoaderDownAndShowsItsFailure() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember("check.member@example.com", "member-pass");
        backend.requireEmailVerification("check.member@example.com");
        MainActivity main = TestApp.startToDashboard();
        TestApp.openSignIn(main);
        TestApp.typeSignIn("check.member@example.com", "member-pass");
        TestApp.waitFor(30, () -> TestApp.shownView(R.id.email_view) != null && TestApp.shownView(R.id.confirm_button).isShown());
        TestApp.runFor(Duration.ofSeconds(1));
        ValidateEmailView emailView = TestApp.shownView(R.id.email_view);
        emailView.presenter.setDialogInfo(ValidateEmailView.DialogType.VERIFY, "check.member@example.com");
        int mailed = backend.mailedLinks("check.member@example.com").size();

        // A request that fails (not for the network, which RetryObserver offers to retry), here by a presenter whose
        // request fails as with an app load that names no ValidateEmailUrl.
        ValidateEmailViewPresenterImpl failing = new ValidateEmailViewPresenterImpl(
                ((ValidateEmailViewPresenterImpl) emailView.presenter).actionPathHelper,
                (refCode, path) -> rx.Observable.error(new NullPointerException("ValidateEmailUrl")));
        failing.attachView(emailView);
        failing.setDialogInfo(ValidateEmailView.DialogType.VERIFY, "check.member@example.com");
        failing.checkVerificationStatus();
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains(main.getString(R.string.error_101)));
        assertNull(TestApp.shownView(R.id.loading_text));
        TestApp.tapDialogsAway();

        // The status check and the dialog's resend (the same request) alike.
        emailView.presenter.setDialogInfo(ValidateEmailView.DialogType.VERIFY, "unknown.member@example.com");
        for (Runnable request : new Runnable[] {emailView.presenter::checkVerificationStatus, emailView.presenter::onDialogButtonClick}) {
            request.run();
            TestApp.waitFor(30, () -> TestApp.dialogTexts().contains(main.getString(R.string.error_101)));
            assertNull(TestApp.shownView(R.id.loading_text));
            assertTrue(TestApp.shownView(R.id.email_view).isShown());
            TestApp.tapDialogsAway();
        }

        emailView.presenter.setDialogInfo(ValidateEmailView.DialogType.VERIFY, "check.member@example.com");
        emailView.presenter.checkVerificationStatus();
        TestApp.waitFor(30, () -> TestApp.shownView(R.id.email_view) == null);
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals(mailed + 1, backend.mailedLinks("check.member@example.com").size());
        assertNull(TestApp.shownView(R.id.loading_text));
        TestApp.assertNoErrorShown(main);
    }
}
