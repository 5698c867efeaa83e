/*
 * Builds the rows of the settings screen and reports taps on them through observables that the
 * view watches. loadItems reads labels and values through the ContextProvider, so
 * setContextProvider must be called first, or the first getContext call throws
 * NullPointerException. Each row gets a method reference back into this model, and that method
 * sets true on the matching observable. The consent row appears only when the active configuration
 * asks for the consent screen.
 */
package settings;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.account.UserRepository;
import base.BaseViewModel;
import app.helpers.ConfigManager;
import app.model.DeviceInfo;
import livedata.ObservableList;
import app.util.AppInfo;
import app.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import tv.cybedex.tucano.feature.mysetting.itemcontent.MySettingsContent;
import tv.clap.nc.R;

public class MySettingsViewModel extends BaseViewModel {

    /**
     * Lets loadItems fetch a Context from the view each time it runs, instead of the model keeping
     * one.
     */
    public interface ContextProvider {
        Context getContext();
    }

    public UserRepository settingsRepository;
    public ContextProvider contextProvider;

    public MutableLiveData<List<MySettingsContent>> contents = new MutableLiveData<>();
    public ObservableList<String> languageEvent = new ObservableList<>();
    public ObservableList<Boolean> languageClicked = new ObservableList<>();
    public ObservableList<Boolean> consentClicked = new ObservableList<>();
    public ObservableList<Boolean> versionClicked = new ObservableList<>();

    public MySettingsViewModel(UserRepository settingsRepository, ConfigManager configManager) {

        super(configManager);
        this.settingsRepository = settingsRepository;

        init();
    }

    /**
     * The tapped row is ignored; each tap simply sets true on the flag.
     */
    public final void onLanguageClicked(MySettingsContent content) {
        languageClicked.setValue(true);
    }

    public final void onConsentClicked(MySettingsContent content) {
        consentClicked.setValue(true);
    }

    public final void onVersionClicked(MySettingsContent content) {
        versionClicked.setValue(true);
    }

    public void loadItems() {

        List<MySettingsContent> items = new ArrayList<MySettingsContent>();

        // The language row pairs a resource label with the current language name, which
        // LocaleUtils resolves using the config manager.
        items.add(new MySettingsContent()
                .setDeviceInfo(new DeviceInfo(contextProvider.getContext().getResources().getString(R.string.preferred_language),
                        LocaleUtils.getLanguageName(contextProvider.getContext(), configManager)))
                .setListener(this::onLanguageClicked));

        // Each link in the chain is null-checked, so a missing active config or missing GDPR
        // options just omits the row; the list then holds two rows instead of three.
        if (configManager.getActiveConfig() != null &&
                configManager.getActiveConfig().getGdprOptions() != null &&
                configManager.getActiveConfig().getGdprOptions().getDisplayConsentScreen()) {

            items.add(new MySettingsContent()
                    .setDeviceInfo(new DeviceInfo(contextProvider.getContext().getResources().getString(R.string.setting_manage_consent), ""))
                    .setListener(this::onConsentClicked));
        }

        // A tap on the version row opens the open-source licences.
        items.add(new MySettingsContent().setDeviceInfo(
                new DeviceInfo(contextProvider.getContext().getResources().getString(R.string.app_version), AppInfo.getVersionName(contextProvider.getContext())))
                .setListener(this::onVersionClicked));
        // MutableLiveData.setValue must be called on the main thread; observers receive the whole
        // new list at once.
        contents.setValue(items);
    }

    public void setContextProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
