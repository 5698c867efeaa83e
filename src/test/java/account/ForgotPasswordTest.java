/*
 * Both tests open the forgot-password screen the way a user does, through the sign-in screen's
 * link, and then fill the form fragment in the activity's container. A known address must swap the
 * container to ForgotPasswordDetailFragment, showing that address. An unknown address must leave
 * the form in place with the invalid-email error on its field.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.SessionPrefs;
import lh.ForgotPasswordDetailFragment;
import lh.ForgotPasswordFragment;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.forgotPassword.ForgotPasswordActivity;
import tv.cybedex.tucano.feature.login.LoginActivity;

/**
 * Forgot password from the sign-in screen: the reset request for the account's email goes to the
 * back end, and once it answers the screen says where the email went.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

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

    /** The forgot-password screen, as the sign-in screen's link opens it. */
    private ForgotPasswordActivity forgotPassword() throws Exception {
        // The sign-in screen's link must start ForgotPasswordActivity within 5 seconds, and that
        // intent is then built into the returned activity.
        LoginActivity signIn = AccountFlow.signInScreen(app);
        signIn.credentialsBinding.forgetPasswordText.performClick();
        Intent next = AccountFlow.nextStarted(app, 5000);
        assertNotNull("the link opened no screen", next);
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
    }

    @Test
    public void aResetRequestReachesTheBackEnd() throws Exception {
        ForgotPasswordActivity screen = forgotPassword();
        ForgotPasswordFragment form = (ForgotPasswordFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);

        form.binding.emailInput.setText(AccountFlow.USER);
        form.binding.sendButton.performClick();

        // The container's fragment changes only once the back end has answered, so the test polls
        // for up to 10 seconds.
        assertTrue("the back end's answer did not lead on", AccountFlow.await(() ->
                screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ForgotPasswordDetailFragment, 10000));
        ForgotPasswordDetailFragment sent = (ForgotPasswordDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // Right after the swap the detail fragment's binding can still be null, so the test waits
        // up to 2 seconds for it before reading the shown e-mail.
        AccountFlow.await(() -> sent.binding != null, 2000);
        assertEquals(AccountFlow.USER, sent.binding.emailText.getText().toString());
    }

    @Test
    public void anUnknownAddressIsShownOnItsField() throws Exception {
        ForgotPasswordActivity screen = forgotPassword();
        ForgotPasswordFragment form = (ForgotPasswordFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);

        form.binding.emailInput.setText("nobody.here@example.org");
        form.binding.sendButton.performClick();

        // The error is set on the email field's container, not on the input itself.
        assertTrue("no error shown", AccountFlow.await(() -> form.binding.emailContainer.getError() != null, 10000));
        assertEquals(app.getString(R.string.error_login_invalid_email), form.binding.emailContainer.getError().toString());
        // The form must still be in the container, showing that an unknown address does not move
        // on to the sent step.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ForgotPasswordFragment);
    }
}
