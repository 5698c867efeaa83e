package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.SessionPrefs;
import app.databinding.ValidateCodeBindingBase;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.Country;
import tv.cybedex.tucano.common.model.Language;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.myaccount.myaccount.MyAccountFragment;
import tv.cybedex.tucano.feature.signup.OffersFragment;
import tv.cybedex.tucano.feature.signup.SignUpActivity;
import tv.cybedex.tucano.feature.signup.SignUpFragment;
import tv.cybedex.tucano.feature.signup.ThanksFragment;
import tv.cybedex.tucano.feature.signup.ValidationFragment;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Sign-up from the program's start: the sign-in screen's sign-up link opens the form, whose fields
 * come from the form model; a new account sent from it reaches the back end, and the flow goes on
 * to the e-mail code the back end says it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        // Robolectric builds a new Application for each test, so the shared SessionPrefs.instance
        // is rebuilt on it before any screen opens.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNewAccountFromTheFormReachesTheBackEndAndAsksForTheEmailCode() throws Exception {
        String email = "new.viewer@tucano.tv";
        SignUpActivity screen = signUp(app, email, "Secret123");

        assertEquals(email, screen.getSignUpUser().getEmail());
        assertTrue("the back end does not know the new account", signsIn(email, "Secret123"));
    }

    @Test
    public void theEmailCodeSignsTheNewAccountInAndLeadsThroughTheOffersToTheMainScreenAndItsAccount() throws Exception {
        SignUpActivity screen = signUp(app, "code.viewer@tucano.tv", "Secret123");
        NavController nav = navController(screen);

        OffersFragment offers = enterEmailCode(app, screen);

        // Skipping the offers must lead to the thanks step, whose view is awaited before its
        // button is clicked.
        offers.binding.skipButton.performClick();
        assertEquals(R.id.thanksFragment, nav.getCurrentDestination().getId());
        AccountFlow.await(() -> current(screen).getView() != null, 5000);
        ((ThanksFragment) current(screen)).binding.goBackHomeButton.performClick();

        // The thanks button starts another activity, which Robolectric only records, so its intent
        // is fetched within 15000 ms and built as the main screen.
        Intent home = AccountFlow.nextStarted(app, 15000);
        assertNotNull("the thanks page opened nothing", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // the new user's my account, opened from the main screen, shows the details the form sent,
        // the language chosen in the form's list among them
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_ACCOUNT);
        assertTrue("my account is not shown",
                AccountFlow.await(() -> section.getSectionFragment() instanceof MyAccountFragment, 5000));
        MyAccountFragment account = (MyAccountFragment) section.getSectionFragment();
        // The account details arrive after the section opens, so the name is awaited rather than
        // read once.
        assertTrue("the new user's name is not shown", AccountFlow.await(
                () -> "New Viewer".equals(String.valueOf(account.binding.hintText.getText())), 10000));
        assertEquals("+33 6 12 34 56 78", String.valueOf(account.binding.emailInput.getText()));
        assertEquals("Lyon", String.valueOf(account.binding.zipInput.getText()));
        // The language list may still be empty, so the wait needs a selected item before casting
        // it to Language; the test expects id fra for the entry picked in the form.
        assertTrue("the language chosen at sign-up is not the account's", AccountFlow.await(() ->
                account.binding.languageSpinner.getSelectedItem() != null
                        && "fra".equals(((Language) account.binding.languageSpinner.getSelectedItem()).getId()), 5000));
        assertEquals("France", ((Country) account.binding.countrySpinner.getSelectedItem()).getDesc());
    }

    @Test
    public void aWrongEmailCodeShowsItsErrorAndSignsNobodyIn() throws Exception {
        SignUpActivity screen = signUp(app, "wrong.code@tucano.tv", "Secret123");
        // Read only so that a code sure to differ from it can be typed.
        String mailed = BackendStandIn.start().validationCode("wrong.code@tucano.tv");
        ShadowToast.reset();
        // If the issued code is 135792, the test types 975310; otherwise it types 135792.
        typeCode(screen, "135792".equals(mailed) ? "975310" : "135792");

        // ShadowToast was reset just before typing, so the next toast is the one this code
        // produced.
        assertEquals(app.getString(R.string.error_email_validation), AccountFlow.nextToast(10000));
        assertEquals(R.id.validationFragment, navController(screen).getCurrentDestination().getId());
        assertFalse(SessionPrefs.getInstance(app).isLoggedIn());
    }

    @Test
    public void backFromTheEmailCodeShowsTheFormAgain() throws Exception {
        SignUpActivity screen = signUp(app, "back.viewer@tucano.tv", "Secret123");

        screen.onBackPressed();

        // Back from the validation step must pop to the form, and the submit tag shows that its
        // fields were built again.
        assertTrue("back did not lead to the form", AccountFlow.await(
                () -> navController(screen).getCurrentDestination().getId() == R.id.signUpFragment, 5000));
        assertTrue("the form was not built again", AccountFlow.await(() -> current(screen).getView() != null
                && current(screen).requireView().findViewWithTag("submit") != null, 10000));
    }

    @Test
    public void theFormWithTheTermsUntickedShowsTheTermsMessageAndMakesNoAccount() throws Exception {
        // Reset before sending, so the toast awaited below comes from this submission.
        ShadowToast.reset();
        SignUpActivity screen = sendForm(app, "no.terms@tucano.tv", "Secret123", false);

        assertEquals(app.getString(R.string.subscription_error_must_accept_terms), AccountFlow.nextToast(10000));
        assertEquals(R.id.signUpFragment, navController(screen).getCurrentDestination().getId());
        assertFalse("the back end made the account", signsIn("no.terms@tucano.tv", "Secret123"));
    }

    @Test
    public void theFormsConfirmationFieldsAndItsToolbarSayWhatTheyAre() throws Exception {
        SignUpActivity screen = openForm(app);
        View form = current(screen).requireView();
        // The hint of each of these fields is its label followed by a space and an asterisk.
        assertEquals(app.getString(R.string.sign_up_field_email_confirm) + " *",
                String.valueOf(((EditText) form.findViewWithTag("email_confirm")).getHint()));
        assertEquals(app.getString(R.string.sign_up_field_password_confirm) + " *",
                String.valueOf(((EditText) form.findViewWithTag("password_confirm")).getHint()));

        // the sign-up title, and the back art on the button that goes back
        Toolbar toolbar = ((SignUpFragment) current(screen)).binding.toolbar;
        assertEquals(app.getString(R.string.sign_up_title), String.valueOf(toolbar.getTitle()));
        // The shadow of the navigation drawable reports the resource it was created from.
        assertEquals(R.drawable.ic_action_back_white, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
    }

    @Test
    public void settingsWithoutNewsOptionsGiveTheFormWithoutTheNewsBox() throws Exception {
        BackendStandIn backEnd = BackendStandIn.start();
        backEnd.serveConfigSection("allows_news_options", null);
        try {
            View form = current(openForm(app)).requireView();

            assertNull(form.findViewWithTag("allow_news"));
            // The terms box is still built without the news options.
            assertNotNull(form.findViewWithTag("accept_terms"));
        } finally {
            backEnd.clearConfigSections();
        }
    }

    /**
     * Types the e-mail code on the validation step; the new account is then signed in and, the
     * subscription being allowed, its offers are listed. Returns the offers step.
     */
    static OffersFragment enterEmailCode(Application app, SignUpActivity screen) throws Exception {
        // the code the confirmation e-mail carried, as the user reads it in the mail
        typeCode(screen, BackendStandIn.start().validationCode(screen.getSignUpUser().getEmail()));

        NavController nav = navController(screen);
        // Signing in and loading offers follow the code, so each is awaited up to 15000 ms.
        assertTrue("the code did not lead to the offers",
                AccountFlow.await(() -> nav.getCurrentDestination().getId() == R.id.offersFragment, 15000));
        // By the time the offers step shows, SessionPrefs must report a signed-in user.
        assertTrue(SessionPrefs.getInstance(app).isLoggedIn());
        OffersFragment offers = (OffersFragment) current(screen);
        // Awaited until the list has an adapter holding at least one offer.
        assertTrue("no offers listed", AccountFlow.await(
                () -> offers.binding.offersRecyclerView.getAdapter() != null
                        && offers.binding.offersRecyclerView.getAdapter().getItemCount() > 0, 15000));
        return offers;
    }

    /** Types the six digits of an e-mail code on the validation step and sends them. */
    private static void typeCode(SignUpActivity screen, String mailed) {
        ValidateCodeBindingBase code = ((ValidationFragment) current(screen)).binding;
        EditText[] digits = {code.codeDigitOne, code.codeDigitTwo, code.codeDigitThree,
                code.codeDigitFour, code.codeDigitFive, code.codeDigitSix};
        for (int i = 0; i < digits.length; i++) {
            // One character per field: mailed needs at least six characters, or charAt throws
            // StringIndexOutOfBoundsException; characters past the sixth are ignored.
            digits[i].setText(String.valueOf(mailed.charAt(i)));
        }
        // Clicked only after all six fields are filled, so the whole code goes out together.
        code.labelOne.performClick();
    }

    /** Opens sign-up from the sign-in screen and sends the form for a new account. */
    static SignUpActivity signUp(Application app, String email, String password) throws Exception {
        SignUpActivity screen = sendForm(app, email, password, true);
        // The form is sent to the back end first, so the move to the validation step is awaited,
        // then its view, since typeCode reads that fragment's binding.
        assertTrue("the flow did not go on to the e-mail code", AccountFlow.await(
                () -> navController(screen).getCurrentDestination().getId() == R.id.validationFragment, 15000));
        AccountFlow.await(() -> current(screen).getView() != null, 5000);
        return screen;
    }

    /** Opens sign-up from the sign-in screen and sends the form, its terms box ticked or not. */
    private static SignUpActivity sendForm(Application app, String email, String password, boolean acceptTerms) throws Exception {
        SignUpActivity screen = openForm(app);
        View form = current(screen).requireView();
        type(form, "email", email);
        type(form, "email_confirm", email);
        type(form, "password", password);
        type(form, "password_confirm", password);
        type(form, "firstname", "New");
        type(form, "lastname", "Viewer");
        type(form, "phone", "+33 6 12 34 56 78");
        type(form, "city", "Lyon");
        Spinner language = form.findViewWithTag("preferred_language");
        // The entry is matched by its shown label; getPosition returns -1 for a label the adapter
        // lacks.
        language.setSelection(((ArrayAdapter<String>) language.getAdapter()).getPosition("Fran\u00e7ais"));
        Spinner country = form.findViewWithTag("country");
        // The country list fills after the form, so two entries are awaited before France is
        // looked up; an earlier lookup could give -1.
        assertTrue("the country list is empty", AccountFlow.await(() -> country.getCount() == 2, 5000));
        country.setSelection(((ArrayAdapter<String>) country.getAdapter()).getPosition("France"));
        ((CheckBox) form.findViewWithTag("accept_terms")).setChecked(acceptTerms);
        // The submit button is reached by tag, like each field, and its click sends the form with
        // the values typed above.
        form.findViewWithTag("submit").performClick();
        return screen;
    }

    /** Opens sign-up from the sign-in screen's link, once its form is built. */
    private static SignUpActivity openForm(Application app) throws Exception {
        LoginActivity signIn = AccountFlow.signInScreen(app);
        signIn.findViewById(R.id.btn_login_sign_up).performClick();
        // Robolectric records the start instead of running it, so the intent is read back and
        // SignUpActivity is built from it.
        Intent next = AccountFlow.nextStarted(app, 5000);
        assertNotNull("the sign-up link opened nothing", next);
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class, next).setup().get();
        assertEquals(R.id.signUpFragment, navController(screen).getCurrentDestination().getId());
        View form = current(screen).requireView();
        // The fields are added to the view after it exists, so the submit tag marks the form as
        // complete.
        assertTrue("the form was not built", AccountFlow.await(() -> form.findViewWithTag("submit") != null, 10000));
        return screen;
    }

    static Fragment current(SignUpActivity screen) {
        // The primary navigation fragment of the host's child manager is the current destination's
        // fragment, so this follows the flow from step to step.
        return navHost(screen).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static NavHostFragment navHost(SignUpActivity screen) {
        return (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.sign_up_nav_host);
    }

    static NavController navController(SignUpActivity screen) {
        return navHost(screen).getNavController();
    }

    private static void type(View form, String field, String text) {
        EditText input = form.findViewWithTag(field);
        assertNotNull("no field " + field, input);
        input.setText(text);
    }

    /** Whether the back end takes these credentials, as another client signing in would ask. */
    private static boolean signsIn(String user, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(BackendStandIn.url() + "oauth/token").openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty(BackendStandIn.API_KEY,
                TucanoApplication.getSharedBus().getActiveConfig().getEnvironment().getApiKey());
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.setDoOutput(true);
        String body = "grant_type=password&username=" + URLEncoder.encode(user, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
            // True only when the JSON answer holds an access_token.
            return answer.has("access_token");
        }
    }
}
