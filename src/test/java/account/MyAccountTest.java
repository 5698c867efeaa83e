package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.SessionPrefs;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.myaccount.myaccount.MyAccountFragment;
import tv.cybedex.tucano.main.MainActivity;

/**
 * My account from the program's start: the signed-in user opens the section and changes the
 * parental PIN, which the back end then checks; a wrong current PIN is refused and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    /** The demo account's PIN in the back end's data file. */
    private static final String PIN = "1234";

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        SessionPrefs.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aChangedPinReachesTheBackEnd() throws Exception {
        MainActivity section = accountSection();
        DialogFragment dialog = openPinDialog(section);

        typePins(dialog, PIN, "4321", "4321");

        assertEquals(app.getString(R.string.parental_code_updated), AccountFlow.nextToast(10000));
        try {
            assertTrue(pinAccepted("4321"));
        } finally {
            AccountFlow.backEnd(app, "POST", "proxy/setAdultCode", Collections.singletonMap("newAdultCode", PIN), false);
        }
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        MainActivity section = accountSection();
        DialogFragment dialog = openPinDialog(section);

        typePins(dialog, "9999", "4321", "4321");

        TextView error = dialog.requireView().findViewById(R.id.dialog_update_parent_control_error_message);
        assertTrue(AccountFlow.await(() -> error.getVisibility() == View.VISIBLE, 10000));
        assertEquals(app.getString(R.string.update_morality_level_password), error.getText().toString());
        assertTrue("the dialog closed", dialog.isAdded());
        assertTrue(pinAccepted(PIN));
    }

    private MainActivity accountSection() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_ACCOUNT);
        assertTrue("the account section is not shown",
                AccountFlow.await(() -> section.getSectionFragment() instanceof MyAccountFragment, 5000));
        return section;
    }

    private static DialogFragment openPinDialog(MainActivity section) throws Exception {
        section.getSectionFragment().requireView()
                .findViewById(R.id.fragment_my_account_parental_control_button).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        AccountFlow.await(() -> (dialog[0] = (DialogFragment) section.getSupportFragmentManager()
                .findFragmentByTag("UpdateParentalControlDialogFragment")) != null && dialog[0].getView() != null, 5000);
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
        view.findViewById(R.id.dialog_update_parent_control_validate_button).performClick();
    }

    private static void type(View view, String digits, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) view.findViewById(ids[i])).setText(String.valueOf(digits.charAt(i)));
        }
    }

    private boolean pinAccepted(String pin) throws Exception {
        return AccountFlow.backEnd(app, "POST", "proxy/validateAdultCode", Collections.singletonMap("adultCode", pin), false)
                .get("status").getAsBoolean();
    }
}
