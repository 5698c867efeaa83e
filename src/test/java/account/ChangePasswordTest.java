/*
 * Robolectric tests that open the change-password dialog through the app's own screens and then
 * check the outcome with the back end directly. openPasswordDialog signs in, asks the main screen
 * for the my-account section, clicks its password button and waits for the dialog's view. submit
 * fills the dialog's three fields and saves. passwordAccepted asks for a token with a given
 * password, and restore puts the password back, since every sign-in uses AccountFlow.PASSWORD.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.SessionPrefs;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.myaccount.myaccount.MyAccountFragment;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Changing the password from my account: the new password reaches the back end, which then takes
 * it and no longer the old one; a wrong current password is refused and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        // Started once for the class, before any test signs in.
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        // Each test gets a new SessionPrefs built on this run's application.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNewPasswordReachesTheBackEnd() throws Exception {
        DialogFragment dialog = openPasswordDialog();

        submit(dialog, AccountFlow.PASSWORD, "Changed123", "Changed123");

        // The success toast is awaited before the back end is asked, so the change has been
        // answered first.
        assertEquals(app.getString(R.string.password_changed), AccountFlow.nextToast(10000));
        try {
            assertTrue(passwordAccepted("Changed123"));
            assertTrue(!passwordAccepted(AccountFlow.PASSWORD));
        } finally {
            // Runs in finally, so a failed assertion still leaves the account on
            // AccountFlow.PASSWORD for the next sign-in. The changed password goes in as the old
            // one.
            restore("Changed123");
        }
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() throws Exception {
        DialogFragment dialog = openPasswordDialog();

        submit(dialog, "not-the-password", "Changed123", "Changed123");

        TextInputLayout current = dialog.requireView().findViewById(R.id.current_password_edittext_container);
        // The error shows only after the back end answers, so the test waits up to 10 s for it.
        assertTrue("no error on the current password", AccountFlow.await(() -> current.getError() != null, 10000));
        assertEquals(app.getString(R.string.error_wrong_old_password), current.getError().toString());
        // The old password still gives a token, so the refused change altered nothing.
        assertTrue(passwordAccepted(AccountFlow.PASSWORD));
    }

    private DialogFragment openPasswordDialog() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_ACCOUNT);
        // The section fragment is attached after the main screen starts, so the test waits for it
        // before looking up the button.
        assertTrue("the account section is not shown",
                AccountFlow.await(() -> section.getSectionFragment() instanceof MyAccountFragment, 5000));
        section.getSectionFragment().requireView().findViewById(R.id.fragment_my_account_password_button).performClick();
        // A one-element array lets the lambda keep the fragment it finds.
        DialogFragment[] dialog = new DialogFragment[1];
        // The dialog counts as open only once it has a view, because submit reads its fields
        // through requireView.
        AccountFlow.await(() -> (dialog[0] = (DialogFragment) section.getSupportFragmentManager()
                .findFragmentByTag("change-password_dialog")) != null && dialog[0].getView() != null, 5000);
        assertNotNull("the password dialog did not open", dialog[0]);
        return dialog[0];
    }

    private static void submit(DialogFragment dialog, String current, String fresh, String confirm) {
        View view = dialog.requireView();
        ((EditText) view.findViewById(R.id.current_password_edittext)).setText(current);
        ((EditText) view.findViewById(R.id.new_password_edittext)).setText(fresh);
        ((EditText) view.findViewById(R.id.confirm_new_password_edittext)).setText(confirm);
        view.findViewById(R.id.fragment_change_password_save_button).performClick();
    }

    private boolean passwordAccepted(String password) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("username", AccountFlow.USER);
        form.put("password", password);
        // Signs in without the profile token. A token in the answer means the password was
        // accepted.
        return AccountFlow.backEnd(app, "POST", "oauth/token", form, false).has("access_token");
    }

    private void restore(String current) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("oldPassword", current);
        form.put("newPassword", AccountFlow.PASSWORD);
        AccountFlow.backEnd(app, "POST", "proxy/updatePassword", form, false);
    }
}
