/*
 * Exercises the My account section of a signed-in main screen against the back end that
 * BackendStandIn serves: the parental PIN dialog, editing the account form, focus while editing,
 * refusal of an empty field, and the list of linked social accounts. accountSection reaches the
 * section through AccountFlow and waits for MyAccountFragment. The PIN tests then open the dialog
 * with openPinDialog and fill its twelve one-digit fields with typePins. Tests that change
 * back-end data check the result through AccountFlow.backEnd calls and put the demo values back in
 * finally blocks, so later tests find them again.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.SessionPrefs;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.myaccount.myaccount.MyAccountFragment;
import tv.cybedex.tucano.main.MainActivity;

/**
 * My account from the program's start: the signed-in user opens the section and changes the
 * parental PIN, which the back end then checks; a wrong current PIN is refused and changes nothing.
 * Edited details and address reach the back end and show when the section is opened again. With
 * linked social accounts in the served settings, the section lists them and a tap asks to unlink.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    /** The demo account's PIN in the back end's data file. */
    private static final String PIN = "1234";

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        // Starts the back end once for the whole class.
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        // Each test gets a new SessionPrefs.instance on the test application.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aChangedPinReachesTheBackEnd() throws Exception {
        MainActivity section = accountSection();
        DialogFragment dialog = openPinDialog(section);

        // The arguments are the current PIN followed by the new PIN twice, four digits each.
        typePins(dialog, PIN, "4321", "4321");

        // Success shows as the parental_code_updated toast, with a 10000 ms limit, after which the
        // back end is asked to validate 4321.
        assertEquals(app.getString(R.string.parental_code_updated), AccountFlow.nextToast(10000));
        try {
            assertTrue(pinAccepted("4321"));
        } finally {
            // The PIN is set back to the demo value even when the check fails, so the other PIN
            // test still starts from PIN.
            AccountFlow.backEnd(app, "POST", "proxy/setAdultCode", Collections.singletonMap("newAdultCode", PIN), false);
        }
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        MainActivity section = accountSection();
        DialogFragment dialog = openPinDialog(section);

        // 9999 differs from PIN, so the back end must reject the change.
        typePins(dialog, "9999", "4321", "4321");

        TextView error = dialog.requireView().findViewById(R.id.dialog_update_parent_control_error_message);
        // The refusal shows as the dialog's error message, which must read
        // update_morality_level_password, and the dialog must stay added.
        assertTrue(AccountFlow.await(() -> error.getVisibility() == View.VISIBLE, 10000));
        assertEquals(app.getString(R.string.update_morality_level_password), error.getText().toString());
        assertTrue("the dialog closed", dialog.isAdded());
        // The old PIN must still validate, which shows that the refused request changed nothing.
        assertTrue(pinAccepted(PIN));
    }

    @Test
    public void editedDetailsAndAddressReachTheBackEnd() throws Exception {
        MainActivity section = accountSection();
        MyAccountFragment account = (MyAccountFragment) section.getSectionFragment();
        // The form is filled only after numberInput reads 8, the demo address number that the
        // finally block restores, so the loaded account is on screen.
        assertTrue("the account is not shown", AccountFlow.await(() -> "8".equals(text(account.binding.numberInput)), 10000));

        // The edit menu item opens the form for editing; as the asserts below show, birthdateInput
        // carries the first name, numberInput the number, passwordInput the street, zipInput the
        // city and codeInput the zip.
        shadowOf(section).clickMenuItem(R.id.menu_edit);
        account.binding.birthdateInput.setText("Dana");
        account.binding.numberInput.setText("12");
        account.binding.passwordInput.setText("Quai Saint-Vincent");
        account.binding.zipInput.setText("Lyon");
        account.binding.codeInput.setText("69001");
        account.binding.nextButton.performClick();

        try {
            assertEquals(app.getString(R.string.account_update_message), AccountFlow.nextToast(10000));
            // Reads the account back with proxy/accountDetails, and languageId must stay eng after
            // the form edit.
            JsonObject stored = AccountFlow.backEnd(app, "POST", "proxy/accountDetails", Collections.emptyMap(), false)
                    .getAsJsonObject("result");
            assertEquals("Dana", stored.get("firstName").getAsString());
            assertEquals("the account's language changed", "eng", stored.get("languageId").getAsString());
            JsonObject address = stored.getAsJsonArray("addresses").get(0).getAsJsonObject();
            // The first address's number, street, zip and city, joined with spaces, must give back
            // the edited values in that order.
            assertEquals("12 Quai Saint-Vincent 69001 Lyon", address.get("addressNumber").getAsString() + " "
                    + address.get("addressStreet").getAsString() + " " + address.get("addressZip").getAsString()
                    + " " + address.get("addressCity").getAsString());

            // the account's news choice, made elsewhere, shows on its checkbox
            AccountFlow.backEnd(app, "POST", "proxy/changeDetails", Collections.singletonMap("allowNews", "true"), false);
            // Reopening the section reloads the account, so the news choice set through
            // proxy/changeDetails just before must show on termsCheck.
            MainActivity reopened = AccountFlow.openSection(app, section, NavigationItem.MY_ACCOUNT);
            MyAccountFragment again = (MyAccountFragment) reopened.getSectionFragment();
            // A number of 12 on reopen shows the reloaded data rather than the old 8.
            assertTrue("the changes are not shown again", AccountFlow.await(() -> "12".equals(text(again.binding.numberInput)), 10000));
            assertTrue("the news choice is not shown", again.binding.termsCheck.isChecked());
            assertEquals("Dana", text(again.binding.birthdateInput));
            assertEquals("Quai Saint-Vincent", text(again.binding.passwordInput));
            assertEquals("Lyon", text(again.binding.zipInput));
            assertEquals("69001", text(again.binding.codeInput));
        } finally {
            // Restores the first name, language and news choice, then the full demo address, in
            // two calls, whatever failed above.
            Map<String, String> details = new HashMap<>();
            details.put("firstName", "Demo");
            details.put("languageId", "eng");
            details.put("allowNews", "false");
            AccountFlow.backEnd(app, "POST", "proxy/changeDetails", details, false);
            Map<String, String> address = new HashMap<>();
            address.put("addressNumber", "8");
            address.put("addressStreet", "Rue des Lilas");
            address.put("addressZip", "75011");
            address.put("addressCity", "Paris");
            address.put("addressCountry", "FR");
            AccountFlow.backEnd(app, "POST", "proxy/changeAddress", address, false);
        }
    }

    @Test
    public void theCountryListTakesTheFocusWhileEditing() throws Exception {
        MainActivity section = accountSection();
        MyAccountFragment account = (MyAccountFragment) section.getSectionFragment();
        assertTrue("the account is not shown", AccountFlow.await(() -> "8".equals(text(account.binding.numberInput)), 10000));

        shadowOf(section).clickMenuItem(R.id.menu_edit);
        // requestFocus does nothing on a disabled view, so the test waits up to 5000 ms for the
        // edit mode to enable countrySpinner.
        assertTrue("the form is not editable", AccountFlow.await(() -> account.binding.countrySpinner.isEnabled(), 5000));
        // Focus goes to numberInput first, so hasFocus below can only be true if requestFocus on
        // the spinner moved the focus.
        account.binding.numberInput.requestFocus();
        account.binding.countrySpinner.requestFocus();

        assertTrue("the country list has no focus", account.binding.countrySpinner.hasFocus());
    }

    @Test
    public void anEmptyFirstNameIsRefused() throws Exception {
        MainActivity section = accountSection();
        MyAccountFragment account = (MyAccountFragment) section.getSectionFragment();
        assertTrue("the account is not shown", AccountFlow.await(() -> "Demo".equals(text(account.binding.birthdateInput)), 10000));

        // Clears the recorded toasts, so the null check below only sees toasts raised by this
        // edit.
        ShadowToast.reset();
        shadowOf(section).clickMenuItem(R.id.menu_edit);
        account.binding.birthdateInput.setText("");
        account.binding.nextButton.performClick();

        // An empty first name must bring up the fragment tagged error_dialog, raise no update
        // toast, and leave the back end's first name unchanged.
        assertTrue("no error shown", AccountFlow.await(() ->
                section.getSupportFragmentManager().findFragmentByTag("error_dialog") != null, 10000));
        assertNull("the change was taken", ShadowToast.getLatestToast());
        assertEquals("Demo", AccountFlow.backEnd(app, "POST", "proxy/accountDetails", Collections.emptyMap(), false)
                .getAsJsonObject("result").get("firstName").getAsString());
    }

    @Test
    public void aLinkedAccountAsksToBeUnlinked() throws Exception {
        // The served config sections turn SSO social login on and list one enabled linked account;
        // clearConfigSections in the finally block removes them for the other tests.
        BackendStandIn backEnd = BackendStandIn.start();
        backEnd.serveConfigSection("sso_social_options", JsonParser.parseString("{\"is_login_with_sso_social\": true}").getAsJsonObject());
        backEnd.serveConfigSection("sso_social_linked_accounts_options", JsonParser.parseString(
                "{\"is_login_with_sso_social_linked_accounts\": true, \"sso_social_linked_accounts\": ["
                + "{\"name\": \"Google\", \"email\": \"demo.viewer@gmail.com\", \"type\": \"social\", \"isEnabled\": true}]}").getAsJsonObject());
        try {
            RecyclerView linked = ((MyAccountFragment) accountSection().getSectionFragment()).binding.itemsList;
            // getChildCount counts laid-out child views, so exactly one linked row must appear;
            // its android.R.id.text2 line must show the account's email.
            assertTrue("no linked account", AccountFlow.await(() -> linked.getChildCount() == 1, 5000));
            assertEquals("demo.viewer@gmail.com", text(linked.getChildAt(0).findViewById(android.R.id.text2)));

            linked.getChildAt(0).performClick();
            // Tapping the row shows an AlertDialog whose message must be unlink_sso_social_account
            // formatted with the email.
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            assertEquals(app.getString(R.string.unlink_sso_social_account, "demo.viewer@gmail.com"),
                    text(ask.findViewById(android.R.id.message)));
        } finally {
            backEnd.clearConfigSections();
        }
    }

    private static String text(TextView view) {
        // String.valueOf turns a null text into the string null instead of throwing.
        return String.valueOf(view.getText());
    }

    private MainActivity accountSection() throws Exception {
        // Gets the signed-in main screen from AccountFlow, opens MY_ACCOUNT on it, then waits up
        // to 5000 ms for MyAccountFragment to become the section fragment.
        MainActivity main = AccountFlow.mainScreen(app);
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_ACCOUNT);
        assertTrue("the account section is not shown",
                AccountFlow.await(() -> section.getSectionFragment() instanceof MyAccountFragment, 5000));
        return section;
    }

    private static DialogFragment openPinDialog(MainActivity section) throws Exception {
        section.getSectionFragment().requireView()
                .findViewById(R.id.fragment_my_account_parental_control_button).performClick();
        // A one-element array lets the await lambda keep the fragment it found, because a lambda
        // cannot assign a local variable.
        DialogFragment[] dialog = new DialogFragment[1];
        AccountFlow.await(() -> (dialog[0] = (DialogFragment) section.getSupportFragmentManager()
                .findFragmentByTag("UpdateParentalControlDialogFragment")) != null && dialog[0].getView() != null, 5000);
        // The await result itself is ignored, so a dialog that never appeared fails here instead.
        assertNotNull("the PIN dialog did not open", dialog[0]);
        return dialog[0];
    }

    private static void typePins(DialogFragment dialog, String current, String fresh, String confirm) {
        View view = dialog.requireView();
        type(view, current, R.id.dialog_update_parent_control_original_figure_1, R.id.dialog_update_parent_control_original_figure_2,
                R.id.dialog_update_parent_control_original_figure_3, R.id.dialog_update_parent_control_original_figure_4);
        type(view, fresh, R.id.dialog_update_parent_control_new_figure_1, R.id.dialog_update_parent_control_new_figure_2,
                R.id.dialog_update_parent_control_new_figure_3, R.id.dialog_update_parent_control_new_figure_4);
        type(view, confirm, R.id.dialog_update_parent_control_confirm_figure_1, R.id.dialog_update_parent_control_confirm_figure_2,
                R.id.dialog_update_parent_control_confirm_figure_3, R.id.dialog_update_parent_control_confirm_figure_4);
        // Validate is tapped only after all twelve fields hold a digit.
        view.findViewById(R.id.dialog_update_parent_control_validate_button).performClick();
    }

    private static void type(View view, String digits, int... ids) {
        // Sets one character per field id, so "4321" with four ids sets 4, 3, 2 and 1; a shorter
        // string makes charAt throw, and extra characters are ignored.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) view.findViewById(ids[i])).setText(String.valueOf(digits.charAt(i)));
        }
    }

    private boolean pinAccepted(String pin) throws Exception {
        // Asks the back end to validate pin and returns its status field, so true means the back
        // end currently holds that PIN.
        return AccountFlow.backEnd(app, "POST", "proxy/validateAdultCode", Collections.singletonMap("adultCode", pin), false)
                .get("status").getAsBoolean();
    }
}
