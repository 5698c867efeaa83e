/*
 * Signals through deeplinkLiveData when a deep link can be routed. If no Retrofit instance exists
 * yet, it fetches the remote configuration first.
 */
package deeplinkviewmodel;

import androidx.lifecycle.MutableLiveData;

import app.helpers.ConfigManager;
import base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Readies a deep link: when the app is entered through one, the REST client has no server yet,
 * so the configuration is fetched first (as the launcher does). {@link #deeplinkLiveData} then
 * signals that the link can be routed.
 */
public class DeeplinkViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> deeplinkLiveData = new MutableLiveData<>();

    public DeeplinkViewModel(ConfigManager configManager) {
        super(configManager);
    }

    @Override
    public void initialize() {
        super.initialize();
        // When an instance is already present, true is set at once on the calling thread and
        // nothing is fetched.
        if (configManager.getRetrofitProvider().getRetrofitInstance() != null) {
            deeplinkLiveData.setValue(true);
            return;
        }
        // The result is set on the main thread: true on success, false on error. The subscription
        // joins disposables, so it ends with them.
        disposables.add(configManager.fetchRemoteConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> deeplinkLiveData.setValue(true),
                        error -> deeplinkLiveData.setValue(false)));
    }
}
