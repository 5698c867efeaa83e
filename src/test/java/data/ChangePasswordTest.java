package data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import navigation.NavigationItem;
import network.HeadersStore;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.feature.myaccount.myaccount.MyAccountFragment;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * Changing the password from My account: a wrong current password is refused under its field;
 * the right one changes it, and the back end then signs in with the new one only.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private static final String USER = "demo@tucano.tv";
    private static final String PASSWORD = "demo1234";
    private static final String NEW_PASSWORD = "harbour2026";

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.launchWithView(main, NavigationItem.MY_ACCOUNT, null);
        MainActivity section = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StoredSession.waitUntil(() -> section.getSectionFragment() instanceof MyAccountFragment
                && section.getSectionFragment().getView() != null);
        section.getSectionFragment().requireView().findViewById(R.id.fragment_my_account_password_button).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        StoredSession.waitUntil(() -> (dialog[0] = (DialogFragment) section.getSupportFragmentManager()
                .findFragmentByTag("change-password_dialog")) != null && dialog[0].getView() != null);
        View view = dialog[0].requireView();
        TextInputLayout current = view.findViewById(R.id.current_password_edittext_container);

        submit(view, "not-my-password", NEW_PASSWORD);
        StoredSession.waitUntil(() -> app.getString(R.string.error_wrong_old_password).equals(String.valueOf(current.getError())));
        assertTrue(dialog[0].isAdded());
        assertTrue(signsIn(PASSWORD));

        String token = StoredSession.graph(app).get(HeadersStore.class).getAuthToken();
        try {
            submit(view, PASSWORD, NEW_PASSWORD);
            StoredSession.waitUntil(() -> !dialog[0].isAdded());
            assertTrue(signsIn(NEW_PASSWORD));
            assertFalse(signsIn(PASSWORD));
        } finally {
            call("proxy/updatePassword", "oldPassword=" + NEW_PASSWORD + "&password=" + PASSWORD + "&passwordConfirm=" + PASSWORD, token);
        }
    }

    private static void submit(View view, String current, String fresh) {
        ((EditText) view.findViewById(R.id.current_password_edittext)).setText(current);
        ((EditText) view.findViewById(R.id.new_password_edittext)).setText(fresh);
        ((EditText) view.findViewById(R.id.confirm_new_password_edittext)).setText(fresh);
        view.findViewById(R.id.fragment_change_password_save_button).performClick();
    }

    private static boolean signsIn(String password) throws Exception {
        JsonObject answer = call("oauth/token", "username=" + URLEncoder.encode(USER, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8"), null);
        return answer.has("access_token");
    }

    /** Calls the back end as another client of the account would. */
    private static JsonObject call(String path, String form, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(BackendStandIn.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty(HeadersStore.API_KEY, TucanoApplication.getSharedBus().getActiveConfig().getEnvironment().getApiKey());
        if (token != null) {
            http.setRequestProperty(BackendStandIn.CUSTOMER_TOKEN, token);
        }
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
