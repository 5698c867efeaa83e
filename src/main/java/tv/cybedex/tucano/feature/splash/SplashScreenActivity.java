package tv.cybedex.tucano.feature.splash;

import android.content.Intent;
import android.os.Bundle;

import co.belnetra.platform.Reporter;

import app.SessionPrefs;
import app.helpers.ConfigManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import tv.clap.nc.R;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.config.Config;
import tv.cybedex.tucano.common.model.config.GdprPartner;
import tv.cybedex.tucano.common.restservice.pojo.landingpage.LandingPage;
import tv.cybedex.tucano.feature.gdprconsentscreen.consentscreen.GdprConsentActivity;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.main.MainActivity;
import ui.AppActivity;

/**
 * The launcher. It fetches the remote configuration, which also points the REST client at the
 * configured server (the bundled config when the fetch fails), then opens the main screen for a
 * stored session, or the sign-in screen when the configured landing page asks for it. When the
 * configuration displays the consent screen and no consent is stored yet, the consent screen comes
 * first, and the next screen opens once it has recorded the user's answer. The analytics session is
 * opened when the reporter is injected.
 */
public class SplashScreenActivity extends AppActivity {
    public static final int REQUEST_CONSENT = 1;

    public Reporter reporter;

    /** Whether the consent screen has recorded the user's answer while this screen waited. */
    private boolean consentRecorded;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ConfigManager configManager = TucanoApplication.getSharedBus();
        disposables.add(configManager.fetchRemoteConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> openFirstScreen(configManager), error -> openFirstScreen(configManager)));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONSENT) {
            if (resultCode == RESULT_OK) {
                consentRecorded = true;
                openFirstScreen(TucanoApplication.getSharedBus());
            } else {
                finish();
            }
        }
    }

    /** The main screen for a stored session; otherwise the configured landing page. */
    public void openFirstScreen(ConfigManager configManager) {
        Config config = configManager.getActiveConfig();
        if (config != null && config.getGdprOptions() != null && config.getGdprOptions().getDisplayConsentScreen()
                && !consentRecorded && Realm.getDefaultInstance().where(GdprPartner.class).count() == 0) {
            startActivityForResult(new Intent(this, GdprConsentActivity.class), REQUEST_CONSENT);
            return;
        }
        boolean loggedIn = SessionPrefs.getInstance(this).isLoggedIn();
        int landingPage = config != null && config.getOptions() != null
                ? config.getOptions().getDefaultLandingPage() : LandingPage.LOGIN.getId();
        if (!loggedIn && LandingPage.Companion.getInstanceForId(landingPage) == LandingPage.LOGIN) {
            boolean discoverMode = config != null && config.getFeatures() != null
                    && config.getFeatures().isDiscoverMode();
            LoginActivity.start(this, false, discoverMode);
        } else {
            MainActivity.startClearTop(this);
        }
        finish();
    }
}
