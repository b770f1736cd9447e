package pch.apps.pchsweeps.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.toolbar.content.RewardsToolbarContent;
import pch.apps.pchsweeps.utils.AppPrefImpl;

/**
 * Sign-in and registration from the app's start, as a user does them: the hamburger menu's Sign In
 * button opens the authentication dialog, where a member of the stand-in signs in, or a new user
 * signs up; the dialog closes and the screen, its toolbar and its menu are the member's.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAndRegistrationViewTest {

    @After
    public void leaveTheApp() {
        TestApp.leave();
    }

    private static String menuSignButton(MainActivity main) {
        RecyclerView menu = main.navView.getHamburgerMenu().getHamburgerMenuBinding().menuRecyclerView;
        return menu.getChildCount() == 0 ? "" : ((TextView) menu.getChildAt(0).findViewById(R.id.action_button)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMemberSignsInThroughTheMenu() throws Exception {
        String gmt = TestBackend.registerMember("signin.member@example.com", "member-pass");
        MainActivity main = TestApp.startToDashboard();

        // While the (slow) sign-in runs, its loader shows over the dialog: "Loading" reads on its frame.
        TestApp.openSignIn(main);
        TestBackend.start().delayNextSignIn(5000);
        TestApp.typeSignIn("signin.member@example.com", "member-pass");
        TestApp.runFor(Duration.ofMillis(500));
        TestApp.assertReadable(TestApp.shownView(R.id.tv_loading), TestApp.screenshot("target/sign-in-loading.png"));
        TestApp.waitForSignedIn(main);
        TestApp.runFor(Duration.ofSeconds(3));

        // The app keeps the stand-in's member: its GMT and the session's auth ticket.
        AppPrefImpl pref = new AppPrefImpl(RuntimeEnvironment.getApplication());
        assertEquals(gmt, pref.getPlainGmt());
        assertEquals("the member's app-services token", gmt, pref.getAsAuthTokenGmt());
        assertTrue(main.isUserLoggedIn());
        // The toolbar and the menu are the member's.
        assertTrue(main.navView.getNavBar().getToolbarContent() instanceof RewardsToolbarContent);
        assertEquals(main.getString(R.string.action_sign_out), menuSignButton(main));
        TestApp.assertNoErrorShown(main);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emptyFieldsWrongPasswordAndUnknownEmailAreRefused() throws Exception {
        TestBackend.registerMember("refused.member@example.com", "member-pass");
        MainActivity main = TestApp.startToDashboard();
        TestApp.openSignIn(main);
        // The tabs read, the selected one (SIGN IN, which the dialog disables) as the other.
        TestApp.runFor(Duration.ofSeconds(1));
        Bitmap signIn = TestApp.screenshot("target/sign-in.png");
        assertFalse(TestApp.shownView(R.id.first_button).isEnabled());
        TestApp.assertReadable(TestApp.shownView(R.id.first_button), signIn);
        TestApp.assertReadable(TestApp.shownView(R.id.second_button), signIn);

        // Empty fields: each says it is required, and nothing is sent.
        TestApp.typeSignIn("", "");
        TestApp.runFor(Duration.ofSeconds(1));
        String required = main.getString(R.string.error_empty_field);
        assertEquals(required, String.valueOf(((TextInputLayout) TestApp.<TextInputLayout>shownView(R.id.email_input_layout)).getError()));
        assertEquals(required, String.valueOf(((TextInputLayout) TestApp.<TextInputLayout>shownView(R.id.password_input_layout)).getError()));
        assertFalse(TestApp.dialogTexts().contains(main.getString(R.string.error_102)));

        // A wrong password, then an unknown email: the invalid-credentials message each time.
        String invalid = main.getString(R.string.error_102);
        TestApp.typeSignIn("refused.member@example.com", "not-the-pass");
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains(invalid));
        // The pop-up reads as a dialog: its panel with the message and OK apart, readable, what it covers dimmed.
        TestApp.runFor(Duration.ofSeconds(1));
        Bitmap popup = TestApp.screenshot("target/popup-wrong-password.png");
        TestApp.assertDialogShows(TestApp.shownView(R.id.btn1), "target/popup-wrong-password-window.png", R.id.btn_icon, R.id.txt_main_sub, R.id.btn1);
        TestApp.assertReadable(TestApp.shownView(R.id.txt_main_sub), popup);
        TestApp.assertReadable(TestApp.shownView(R.id.btn1), popup);
        assertTrue("dimmed", Color.luminance(popup.getPixel(2, popup.getHeight() - 2)) < Color.luminance(signIn.getPixel(2, signIn.getHeight() - 2)) / 2);
        TestApp.shownView(R.id.btn1).performClick();
        TestApp.waitFor(5, () -> !TestApp.dialogTexts().contains(invalid));
        TestApp.typeSignIn("nobody@example.com", "member-pass");
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains(invalid));
        TestApp.runFor(Duration.ofSeconds(3));

        // Still a guest, the sign-in dialog still open, no other error.
        assertFalse(main.isUserLoggedIn());
        assertEquals("", new AppPrefImpl(RuntimeEnvironment.getApplication()).getPlainGmt());
        assertTrue(TestApp.shownView(R.id.sign_in_view).isShown());
        TestApp.shownView(R.id.btn1).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        TestApp.assertNoErrorShown(main);
    }

    /** The sign-up switch of the open authentication dialog: its registration form. */
    private static MiniRegPlusFormView openSignUp(MainActivity main) throws InterruptedException {
        TestApp.openSignIn(main);
        TestApp.shownView(R.id.second_button).performClick();
        TestApp.waitFor(10, () -> TestApp.shownView(R.id.submit_button) != null && TestApp.shownView(R.id.submit_button).isShown());
        return (MiniRegPlusFormView) ((AuthenticationWrapperView) TestApp.shownView(R.id.wrapper_view)).getFormView();
    }

    private static void typeForm(MiniRegPlusFormView form, String first, String last, String email, String password) {
        form.getBinding().firstInput.setText(first);
        form.getBinding().secondInput.setText(last);
        form.getBinding().thirdInput.setText(email);
        form.getBinding().fifthInput.setText(password);
    }

    @Test
    public void aNewUserSignsUpThroughTheMenu() throws Exception {
        MainActivity main = TestApp.startToDashboard();
        MiniRegPlusFormView form = openSignUp(main);
        typeForm(form, "Casey", "Jones", "new.member@example.com", "new-member-pass");
        form.getBinding().submitButton.performClick();
        TestApp.waitFor(60, () -> main.isUserLoggedIn() && TestApp.shownView(R.id.wrapper_view) == null);
        TestApp.runFor(Duration.ofSeconds(3));

        // The stand-in holds the new member, whose session the app keeps; the screen is the member's.
        String gmt = TestBackend.start().memberGmt("new.member@example.com");
        assertEquals(gmt, new AppPrefImpl(RuntimeEnvironment.getApplication()).getPlainGmt());
        assertTrue(main.navView.getNavBar().getToolbarContent() instanceof RewardsToolbarContent);
        assertEquals(main.getString(R.string.action_sign_out), menuSignButton(main));
        TestApp.assertNoErrorShown(main);
    }

    @Test
    public void theSignUpFormRefusesEmptyFieldsATakenEmailAndAnUnconfirmedOne() throws Exception {
        TestBackend.registerMember("taken@example.com", "taken-pass");
        TestBackend.start().requireEmailVerification("confirm.me@example.com");
        MainActivity main = TestApp.startToDashboard();
        MiniRegPlusFormView form = openSignUp(main);

        // Empty fields: each says it is required, and nothing is sent.
        form.getBinding().submitButton.performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        String required = main.getString(R.string.error_empty_field);
        assertEquals(required, String.valueOf(form.getBinding().firstInputLayout.getError()));
        assertEquals(required, String.valueOf(form.getBinding().thirdInputLayout.getError()));
        assertEquals(required, String.valueOf(form.getBinding().fifthInputLayout.getError()));

        // A taken email: the stand-in's message on the email field, no member made.
        typeForm(form, "Pat", "Taken", "taken@example.com", "other-pass");
        form.getBinding().submitButton.performClick();
        TestApp.waitFor(30, () -> "An account already exists for this email".equals(String.valueOf(form.getBinding().thirdInputLayout.getError())));

        // An email the mid-tier wants confirmed: the form asks for it again; a different one is refused.
        typeForm(form, "Robin", "Confirm", "confirm.me@example.com", "confirm-pass");
        form.getBinding().submitButton.performClick();
        TestApp.waitFor(30, () -> form.getBinding().fourthInputLayout.isShown());
        form.getBinding().fourthInput.setText("confirm.you@example.com");
        form.getBinding().submitButton.performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        assertEquals("Must match email field", String.valueOf(form.getBinding().fourthInputLayout.getError()));
        assertEquals(null, TestBackend.start().memberGmt("confirm.me@example.com"));

        // Confirmed, it registers.
        form.getBinding().fourthInput.setText("confirm.me@example.com");
        form.getBinding().submitButton.performClick();
        TestApp.waitFor(60, () -> main.isUserLoggedIn() && TestApp.shownView(R.id.wrapper_view) == null);
        assertEquals(TestBackend.start().memberGmt("confirm.me@example.com"), new AppPrefImpl(RuntimeEnvironment.getApplication()).getPlainGmt());
        TestApp.runFor(Duration.ofSeconds(2));
        TestApp.assertNoErrorShown(main);
    }
}
