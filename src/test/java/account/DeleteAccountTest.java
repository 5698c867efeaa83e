/*
 * Creates an account of its own on the back end, signs in with it on the sign-in screen, and opens
 * my account. It then uses the second personal-data row to go through the password dialog and the
 * warning dialog. Afterwards the next started activity must be LoginActivity, and a token request
 * with the same credentials must come back without access_token. Because the account is separate
 * from AccountFlow.USER, deleting it leaves the account that the other tests sign in with
 * untouched.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.SessionPrefs;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.myaccount.myaccount.MyAccountFragment;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Deleting the account from my account: after the password and the warning, the back end no
 * longer knows the account, and the app goes back to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    /**
     * Credentials of the account that this test both creates and deletes.
     */
    private static final String USER = "leaving.viewer@tucano.tv";
    private static final String PASSWORD = "Leaving123";

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aDeletedAccountIsGoneFromTheBackEndAndTheAppSignsOut() throws Exception {
        Map<String, String> account = new LinkedHashMap<>();
        account.put("email", USER);
        account.put("password", PASSWORD);
        account.put("acceptTerms", "true");
        // The account is registered directly on the back end before any screen exists. acceptTerms
        // is sent as the string "true", and LinkedHashMap keeps the fields in the order they were
        // put.
        AccountFlow.backEnd(app, "POST", "proxy/createAccount", account, false);

        LoginActivity signIn = AccountFlow.signInScreen(app);
        AccountFlow.submit(signIn, USER, PASSWORD);
        // Waits up to 15 seconds for sign-in to start an activity, then builds MainActivity from
        // that same intent so the main screen gets whatever extras sign-in passed.
        Intent next = AccountFlow.nextStarted(app, 15000);
        assertNotNull("sign-in opened no screen", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_ACCOUNT);
        assertTrue("the account section is not shown",
                AccountFlow.await(() -> section.getSectionFragment() instanceof MyAccountFragment, 5000));

        RecyclerView rows = ((MyAccountFragment) section.getSectionFragment()).binding.secondList;
        assertTrue("no personal data rows", AccountFlow.await(() -> rows.getAdapter().getItemCount() == 2, 5000));
        // Row 1 may not be bound yet, so the list scrolls to it and the test waits for its view
        // holder before clicking its action.
        rows.scrollToPosition(1);
        assertTrue("no delete row", AccountFlow.await(() -> rows.findViewHolderForAdapterPosition(1) != null, 5000));
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_personal_data_action).performClick();

        FragmentManager fragments = section.getSupportFragmentManager();
        // The password dialog is found by tag on the activity's fragment manager, while the
        // warning is looked up on the password dialog's parent fragment manager.
        DialogFragment dialog = shown(fragments, "delete-account_dialog");
        ((EditText) dialog.requireView().findViewById(R.id.edtTxtUserPassword)).setText(PASSWORD);
        dialog.requireView().findViewById(R.id.btnDeleteAccount).performClick();

        DialogFragment warning = shown(dialog.getParentFragmentManager(), "warning_dialog");
        warning.requireView().findViewById(R.id.btn_confirm_popup).performClick();

        // Confirming the warning must end with the sign-in screen being started again.
        Intent after = AccountFlow.nextStarted(app, 15000);
        assertNotNull("nothing opened after the deletion", after);
        assertEquals(LoginActivity.class.getName(), after.getComponent().getClassName());
        Map<String, String> credentials = new LinkedHashMap<>();
        credentials.put("username", USER);
        credentials.put("password", PASSWORD);
        // The deletion is proven through the back end itself: asking for a token with the deleted
        // account's username and password must return no access_token field.
        assertFalse("the back end still knows the account",
                AccountFlow.backEnd(app, "POST", "oauth/token", credentials, false).has("access_token"));
    }

    /**
     * Polls up to 10 seconds for a DialogFragment with the given tag whose view has been created.
     * The lookup is kept in a one-slot array because the lambda cannot assign a local variable,
     * and the method fails with "no <tag>" when the tag never resolves.
     */
    private static DialogFragment shown(FragmentManager fragments, String tag) throws InterruptedException {
        DialogFragment[] dialog = new DialogFragment[1];
        AccountFlow.await(() -> (dialog[0] = (DialogFragment) fragments.findFragmentByTag(tag)) != null
                && dialog[0].getView() != null, 10000);
        assertNotNull("no " + tag, dialog[0]);
        return dialog[0];
    }
}
