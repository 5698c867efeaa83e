/*
 * Sets up process-wide services when the app starts and exposes a few of them through static
 * members for code that has no injected instance. attachBaseContext swaps in a localized context
 * before anything else runs, then onCreate initializes the platform and its download service,
 * logging, dependency injection, image loading, fonts, Realm and Joda time in a fixed order. The
 * static fields resources, androidId and sharedBus are filled only during onCreate, so their
 * getters yield null, and getResourceString fails, if used earlier.
 */
package tv.cybedex.tucano;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

import androidx.preference.PreferenceManager;

import base.BaseApplication;

import co.belnetra.platform.Platform;
import co.belnetra.platform.PlatformStorage;

import app.logging.CrashlyticsTree;

import di.AppInjector;

import download.SubtitleConverter;

import app.helpers.ConfigManager;
import app.helpers.SsoConfig;

import app.imageloader.ImageLoader;
import app.imageloader.ZoomSettings;

import injection.ActivityInjector;
import injection.HasActivityInjector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import log.AppLogger;

import mapper.EpgItemMapper;

import net.danlew.android.joda.JodaTimeAndroid;

import tv.clap.nc.R;

import app.LocaleUtils;

import videoplayer.PlatformInitializer;

public class TucanoApplication extends BaseApplication implements HasActivityInjector {

    /**
     * Copied from bus in onCreate right after AppInjector.inject, so it holds whatever bus is at
     * that moment; the four static getters below all return it.
     */
    public static ConfigManager sharedBus;

    public ConfigManager bus;

    public ActivityInjector appComponent;

    public static ConfigManager getSharedBus() {
        return sharedBus;
    }

    /** Other names of {@link #getSharedBus()} that callers use. */
    public static ConfigManager e() {
        return sharedBus;
    }

    public static ConfigManager getConfigManager() {
        return sharedBus;
    }

    public static ConfigManager getInstance() {
        return sharedBus;
    }

    public static Resources resources;

    public static String androidId;

    public static String getResourceString(int id) {
        return resources.getString(id);
    }

    public static void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }

    @Override
    public ActivityInjector getActivityInjector() {
        return appComponent;
    }

    /**
     * When the stored schema would need a migration, the Realm file is deleted and recreated
     * instead, so local Realm data can be lost after a schema or version change.
     */
    public final void configureRealm() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(EpgItemMapper.schemaVersion)
                .migration((realm, oldVersion, newVersion) -> {
                    TucanoApplication.migrate(realm, oldVersion, newVersion);
                }).build());
    }

    /**
     * Reads the picture quality preference as a string, defaulting to "1", and parses it into a
     * float scale; a stored "1.5" sets the zoom scale to 1.5, while a non-numeric value throws
     * NumberFormatException.
     */
    public final void applyPictureQuality() {
        String savedVal = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.preference_picture_quality), "1");

        ZoomSettings.getInstance().setScale(Float.valueOf(savedVal));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleUtils.getLocalizedContext(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Platform.initialize(this);

        PlatformStorage.getDownloadServiceHelper().setDownloadIcon(R.drawable.ic_star_solid);

        // Failures while starting the download service are swallowed so the rest of startup still
        // runs.
        try {
            PlatformStorage.getDownloadServiceHelper().start();
        } catch (Exception ignored) {
        }

        resources = this.getResources();

        AppLogger.plant(new CrashlyticsTree());

        AppInjector.inject(this);

        sharedBus = bus;
        SsoConfig.getInstance().load(this);
        SubtitleConverter.getInstance().init(this);
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ImageLoader.initialize(getApplicationContext());

        applyPictureQuality();

        // Realm.init must come before configureRealm, because building a RealmConfiguration
        // requires Realm to be initialized first.
        Realm.init(this);
        PlatformInitializer.initialize(this);

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getString(R.string.font_regular))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        configureRealm();

        JodaTimeAndroid.init(this);
    }
}
