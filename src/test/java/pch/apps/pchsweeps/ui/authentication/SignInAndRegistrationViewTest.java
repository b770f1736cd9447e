package pch.apps.pchsweeps.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    public void aMemberSignsInThroughTheMenu() throws Exception {
        String gmt = TestBackend.registerMember("signin.member@example.com", "member-pass");
        MainActivity main = TestApp.startToDashboard();

        TestApp.signIn(main, "signin.member@example.com", "member-pass");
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

    /** Types into a field of the shown dialog and taps its sign-in button. */
    private static void trySignIn(String email, String password) {
        ((TextView) TestApp.shownView(R.id.email_input)).setText(email);
        ((TextView) TestApp.shownView(R.id.password_input)).setText(password);
        TestApp.shownView(R.id.sign_in_button).performClick();
    }

    @Test
    public void emptyFieldsWrongPasswordAndUnknownEmailAreRefused() throws Exception {
        TestBackend.registerMember("refused.member@example.com", "member-pass");
        MainActivity main = TestApp.startToDashboard();
        TestApp.openSignIn(main);

        // Empty fields: each says it is required, and nothing is sent.
        trySignIn("", "");
        TestApp.runFor(Duration.ofSeconds(1));
        String required = main.getString(R.string.error_empty_field);
        assertEquals(required, String.valueOf(((TextInputLayout) TestApp.<TextInputLayout>shownView(R.id.email_input_layout)).getError()));
        assertEquals(required, String.valueOf(((TextInputLayout) TestApp.<TextInputLayout>shownView(R.id.password_input_layout)).getError()));
        assertFalse(TestApp.dialogTexts().contains(main.getString(R.string.error_102)));

        // A wrong password, then an unknown email: the invalid-credentials message each time.
        String invalid = main.getString(R.string.error_102);
        trySignIn("refused.member@example.com", "not-the-pass");
        TestApp.waitFor(30, () -> TestApp.dialogTexts().contains(invalid));
        TestApp.shownView(R.id.btn1).performClick();
        TestApp.waitFor(5, () -> !TestApp.dialogTexts().contains(invalid));
        trySignIn("nobody@example.com", "member-pass");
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
}
