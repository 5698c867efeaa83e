package tv.cybedex.tucano.feature.splash;

import co.belnetra.platform.Reporter;

import ui.AppActivity;

/**
 * Splash screen holding a reporter reference.
 */
public class SplashScreenActivity extends AppActivity {
    public Reporter reporter;
}
