package base;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.error.ErrorHandlerRegistry;
import app.helpers.ConfigManager;
import io.reactivex.disposables.CompositeDisposable;
import tv.cybedex.tucano.TucanoApplication;

/**
 * Base of the screens' view models: the subscriptions they hold until they are cleared, the
 * configuration, an error-handler chain and the application context.
 */
public class BaseViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Other names of {@link #disposables} that subclasses use. */
    public final CompositeDisposable compositeDisposable = disposables;
    public final CompositeDisposable subscriptions = disposables;
    public final CompositeDisposable Disposables = disposables;
    public final CompositeDisposable SubscriptionHolder = disposables;

    public ConfigManager configManager;

    public final ErrorHandlerRegistry errorHandler = new ErrorHandlerRegistry();

    public BaseViewModel() {
        this(TucanoApplication.getSharedBus());
    }

    public BaseViewModel(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public Context getContext() {
        return BaseApplication.getAppContext();
    }

    public Context context() {
        return getContext();
    }

    public Context getCtx() {
        return getContext();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
