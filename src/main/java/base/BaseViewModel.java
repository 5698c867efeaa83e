/*
 * Each piece of state lives in one object reached under several names. The alias fields are
 * initialised from the primary field, so loading, isLoading and submitting, for example, are the
 * same LiveData, and a value set through one reaches observers of all of them. Subscriptions are
 * cleared in onCleared, once the owning screen is gone for good. Subclass constructors call
 * initialize, or one of its aliases, so setupErrorHandler fills errorHandler before any request
 * can fail.
 */
package base;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.error.ErrorHandlerRegistry;
import app.helpers.ConfigManager;
import io.reactivex.disposables.CompositeDisposable;
import tv.cybedex.tucano.TucanoApplication;

/**
 * Base of the screens' view models: the subscriptions they hold until they are cleared, the
 * configuration, an error-handler chain, the application context, and the states every screen
 * shows (loading, an error message as a string resource, a toast text).
 */
public class BaseViewModel extends ViewModel {

    /**
     * Subscriptions added here are cleared in onCleared and by resetState, so a request still
     * running when the screen closes delivers nothing to it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Other names of {@link #disposables} that subclasses use. */
    public final CompositeDisposable compositeDisposable = disposables;
    public final CompositeDisposable subscriptions = disposables;
    public final CompositeDisposable Disposables = disposables;
    public final CompositeDisposable SubscriptionHolder = disposables;

    /**
     * configHelper and config are assigned only in the constructor, from the same argument.
     */
    public ConfigManager configManager;

    /** Other name of {@link #configManager} that subclasses use. */
    public ConfigManager configHelper;
    public ConfigManager config;

    /**
     * errorHandlers and errorDispatcher copy this reference at construction. Assigning a new
     * registry to errorHandler later leaves them pointing at the old one.
     */
    public ErrorHandlerRegistry errorHandler = new ErrorHandlerRegistry();

    /** Other names of {@link #errorHandler} that subclasses use. */
    public ErrorHandlerRegistry errorHandlers = errorHandler;
    public ErrorHandlerRegistry errorDispatcher = errorHandler;

    /** Whether the screen shows its progress indicator. */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /** Other names of {@link #loadingState} that subclasses use. */
    public final MutableLiveData<Boolean> loading = loadingState;
    /**
     * These aliases are the same object, so a screen that observes isLoading also sees a value set
     * through submitting.
     */
    public final MutableLiveData<Boolean> isLoading = loadingState;
    public final MutableLiveData<Boolean> loadingData = loadingState;
    public final MutableLiveData<Boolean> submitting = loadingState;

    /** The string resource of the error the screen shows. */
    public final MutableLiveData<Integer> errorMessage = new MutableLiveData<>();

    /** Other name of {@link #errorMessage} that subclasses use. */
    public final MutableLiveData<Integer> messageData = errorMessage;
    public final MutableLiveData<Integer> errorLive = errorMessage;

    /** A short text the screen shows as a toast. */
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();

    /**
     * Null until setContext is called; getContext then falls back to the application's context,
     * which is itself null before the application is created.
     */
    private Context context;

    public BaseViewModel() {
        // Takes the configuration from the application class's getSharedBus and hands it to the
        // other constructor.
        this(TucanoApplication.getSharedBus());
    }

    public BaseViewModel(ConfigManager configManager) {
        // All three configuration names refer to the same object, so a null argument leaves all
        // three null.
        this.configManager = configManager;
        this.configHelper = configManager;
        this.config = configManager;
    }

    /**
     * Readies the view model before it subscribes to anything: its error handlers are set up
     * ({@link #setupErrorHandler()}). Subclasses call it from their constructors.
     */
    public void initialize() {
        setupErrorHandler();
    }

    /** Other names of {@link #initialize()} that subclasses use. */
    public void init() {
        // init, setUp and update each call initialize, so calling more than one of them runs
        // setupErrorHandler again.
        initialize();
    }

    public void setUp() {
        initialize();
    }

    public void update() {
        initialize();
    }

    /** Drops what the view model is subscribed to, for a subclass that starts over. */
    public void resetState() {
        // clear, unlike dispose, leaves the container usable, so new subscriptions can be added
        // after a reset.
        disposables.clear();
    }

    /** Registers the handlers {@link #errorHandler} tries, in order; a subclass adds its own. */
    public void setupErrorHandler() {
    }

    /**
     * These three getters return the same LiveData, typed read-only for the screen.
     */
    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<Boolean> getLoading() {
        return loadingState;
    }

    public LiveData<Boolean> isLoading() {
        return loadingState;
    }

    public LiveData<Integer> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    /** Sets the context the view model reads its resources from, in place of the application's. */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        // Example: with setContext never called, this returns BaseApplication's application
        // context.
        return context != null ? context : BaseApplication.getAppContext();
    }

    public Context context() {
        return getContext();
    }

    public Context getCtx() {
        return getContext();
    }

    @Override
    protected void onCleared() {
        // This runs once, when the owner is finished for good, not on a configuration change.
        disposables.clear();
        super.onCleared();
    }
}
