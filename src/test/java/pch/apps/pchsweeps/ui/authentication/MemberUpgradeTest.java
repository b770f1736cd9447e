package pch.apps.pchsweeps.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendStandIn;
import backend.TestApp;
import backend.TestBackend;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.SpinnerItem;
import pch.apps.pchsweeps.ui.MainActivity;
import pch.apps.pchsweeps.ui.web.SimpleWebViewActivity;

/**
 * A signed member below the level a path asks for: a mini-registered member (a name, no address) taps the dashboard's
 * Prize Claim, whose path asks for the full registration; the member's upgrade dialog shows the full registration
 * form, the member picks a title, types the address, picks the state, types the zip and the birth date (the form version's default asks for it), submits and confirms the
 * password; the stand-in records the full registration, the dialog closes and the prize claim's page opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberUpgradeTest {

    private static final String EMAIL = "claim.member@example.com";
    private static final String PASSWORD = "claim-pass";

    @Test
    public void aMiniRegisteredMemberCompletesTheFullRegistrationThePrizeClaimAsksFor() throws Exception {
        BackendStandIn backend = TestBackend.start();
        TestBackend.registerMember(EMAIL, PASSWORD, "Robin", "Hale");
        MainActivity main = TestApp.startToDashboard();
        TestApp.signIn(main, EMAIL, PASSWORD);

        TestApp.tapTile(main, "Prize Claim");
        // The upgrade dialog's full registration form, once its data (the member's name, the titles and states) came in.
        TestApp.waitFor(20, () -> shownForm() != null && ((TextView) shownForm().findViewById(R.id.footer_text)).getText().length() > 0);
        View form = shownForm();
        assertEquals("Robin, complete your registration", ((TextView) form.findViewById(R.id.subtitle_text)).getText().toString());
        assertEquals("Robin Hale", ((TextView) form.findViewById(R.id.footer_text)).getText().toString());
        // The drop-downs' labels and placeholders read on what is drawn under them, before a submit and highlighted after it.
        TestApp.runFor(Duration.ofMillis(500));
        assertDropDownsRead(form, TestApp.screenshot("target/member-upgrade-empty.png"));
        // Submitted empty, the form tells its errors: the dialog has its ground, its title, subtitle and errors read on it.
        form.findViewById(R.id.submit_button).performClick();
        TestApp.runFor(Duration.ofSeconds(1));
        android.graphics.Bitmap drawn = TestApp.screenshot("target/member-upgrade-errors.png");
        TestApp.assertReadable(form.findViewById(R.id.title_text), drawn);
        TestApp.assertReadable(form.findViewById(R.id.subtitle_text), drawn);
        TestApp.assertReadable(TestApp.textView(form, main.getString(R.string.error_empty_field)), drawn);
        assertDropDownsRead(form, drawn);
        pick(form.findViewById(R.id.second_spinner), "Mr.");
        ((TextView) form.findViewById(R.id.first_input)).setText("12 Elm Street");
        ((TextView) form.findViewById(R.id.third_input)).setText("Springfield");
        pick(form.findViewById(R.id.first_spinner), "IL");
        ((TextView) form.findViewById(R.id.fifth_input)).setText("62701");
        ((TextView) form.findViewById(R.id.fourth_input)).setText("04/12/1985");
        TestApp.runFor(Duration.ofMillis(500));
        // The form spans the dialog: its fields show what was typed (not squeezed into a column).
        TestApp.assertDialogShows(form, "target/member-upgrade-form.png", R.id.subtitle_text, R.id.first_input);
        assertTrue("the address field spans the dialog", form.findViewById(R.id.first_input).getWidth() > form.getRootView().getWidth() * 3 / 4);
        form.findViewById(R.id.submit_button).performClick();

        // The member confirms the password (the dialog shows the member's email).
        TestApp.waitFor(10, () -> TestApp.shownView(R.id.confirm_button) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(EMAIL, ((TextView) confirm.findViewById(R.id.first_input)).getText().toString());
        // The password check lies over the form on its own ground, none of the form showing through it.
        TestApp.runFor(Duration.ofMillis(500));
        drawn = TestApp.screenshot("target/member-upgrade-password.png");
        TestApp.assertReadable(confirm.findViewById(R.id.first_input), drawn);
        TestApp.assertReadable(confirm.findViewById(R.id.confirm_button), drawn);
        int[] field = new int[2];
        form.findViewById(R.id.first_input).getLocationOnScreen(field);
        assertEquals("the form's address field under the password check", android.graphics.Color.WHITE, drawn.getPixel(field[0] + 40, field[1] + 10));
        ((TextView) confirm.findViewById(R.id.second_input)).setText(PASSWORD);
        TestApp.forgetStartedScreens(main);
        confirm.findViewById(R.id.confirm_button).performClick();

        TestApp.waitFor(30, () -> backend.memberRegistration(EMAIL).startsWith("FullReg"));
        assertEquals("FullReg|Mr.|12 Elm Street|Springfield|IL|62701|04/12/1985", backend.memberRegistration(EMAIL));
        // The path goes on: the prize claim's page opens in the app's web view.
        TestApp.waitFor(20, () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        SimpleWebViewActivity page = TestApp.startedForResult(main, SimpleWebViewActivity.class);
        assertEquals(backend.url() + "content/page/prize-claim", shadowOf(page.binding.webView).getLastLoadedUrl());
        TestApp.runFor(Duration.ofSeconds(3));
        assertNull("the upgrade dialog closed", shownForm());
        assertNull("the password dialog closed", TestApp.shownView(R.id.confirm_button));
        TestApp.assertNoErrorShown(main);
    }

    /** The full registration form of a shown dialog (the member's upgrade dialog), or null. */
    private static FullRegistrationFormView shownForm() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            FullRegistrationFormView found = dialog.isShowing() ? TestApp.viewOfKind(dialog.getWindow().getDecorView(), FullRegistrationFormView.class) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The title's and the state's drop-downs: each one's label and its shown item (the placeholder before a pick) read on the drawn screen. */
    private static void assertDropDownsRead(View form, android.graphics.Bitmap drawn) {
        for (int dropDown : new int[] {R.id.second_spinner, R.id.first_spinner}) {
            TestApp.assertReadable(form.findViewById(dropDown).findViewById(R.id.label), drawn);
            TestApp.assertReadable(form.findViewById(dropDown).findViewById(R.id.value), drawn);
        }
    }

    /**
     * The member's pick in a form's spinner: the item with the given code, selected as Android selects it (the spinner
     * lays out the picked item and tells its listener with it; Robolectric's own shortcut tells it with no view).
     */
    private static void pick(View materialSpinner, String code) throws InterruptedException {
        Spinner spinner = materialSpinner.findViewById(R.id.spinner);
        SpinnerAdapter items = spinner.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (((SpinnerItem) items.getItem(i)).getCode().equals(code)) {
                System.setProperty("robolectric.useRealSpinnerSelection", "true");
                try {
                    spinner.setSelection(i);
                    TestApp.runFor(Duration.ofMillis(500));
                } finally {
                    System.clearProperty("robolectric.useRealSpinnerSelection");
                }
                assertEquals(i, spinner.getSelectedItemPosition());
                return;
            }
        }
        throw new AssertionError("no " + code + " in the spinner");
    }
}
