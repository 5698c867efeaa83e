package tv.cybedex.tucano.feature.splash;

import android.os.Bundle;

import co.belnetra.platform.Reporter;

import app.SessionPrefs;
import app.helpers.ConfigManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import tv.clap.nc.R;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.config.Config;
import tv.cybedex.tucano.common.restservice.pojo.landingpage.LandingPage;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.main.MainActivity;
import ui.AppActivity;

/**
 * The launcher. It fetches the remote configuration, which also points the REST client at the
 * configured server (the bundled config when the fetch fails), then opens the main screen for a
 * stored session, or the sign-in screen when the configured landing page asks for it. The
 * analytics session is opened when the reporter is injected.
 */
public class SplashScreenActivity extends AppActivity {
    public Reporter reporter;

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

    /** The main screen for a stored session; otherwise the configured landing page. */
    public void openFirstScreen(ConfigManager configManager) {
        Config config = configManager.getActiveConfig();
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
