/*
 * Builds the application's dependency graph by hand and fills the dependencies of activities and
 * fragments as they are created. The constructor wires module factories into providers, each
 * wrapped by DoubleCheck so it builds only once, and stores them in bindings by type. get answers
 * from those providers, then from built, and otherwise constructs the class reflectively from
 * further get calls and keeps it. inject creates the graph and registers Component, whose
 * lifecycle callbacks call injectMembers on each new activity and fragment. injectMembers sets
 * @Inject fields and one-argument @Inject methods, then runs every matching static helper found
 * through FIELD_SETTERS.
 */
package di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import account.rest.AnalyticsApi;
import account.rest.ConfigApi;
import account.rest.HomeContentApi;
import account.rest.LiveTvApi;
import account.rest.SearchApi;
import account.rest.UserApi;
import account.rest.VodApi;
import app.TokenStorage;
import app.di2.AltServiceFactory;
import app.di2.ApiServiceFactory;
import app.di2.ApplicationServiceFactory;
import app.di2.NetworkModule;
import app.di2.ProvideAccountServiceFactory;
import app.di2.ProvideConfigServiceFactory;
import app.di2.ProvideReporterFactory;
import app.di2.ProvideRepositoryFactory;
import app.di2.ProvideSubscriptionServiceFactory;
import app.di2.SchedulerModule;
import app.di2.SchedulerModuleFactory;
import app.di2.ServiceModule;
import app.store.CacheGateway;
import app.di2.ProvideApiClientFactory;
import app.di2.ProvideHttpClientFactory;
import app.di2.ProvideInterceptorFactory;
import app.di2.ProvideLoggingInterceptorFactory;
import app.di2.ProvideRetrofitProviderFactory;
import app.di2.ProvideSessionFactory;
import app.di2.ProvideStorageFactory;
import app.helpers.ConfigManager;
import co.belnetra.platform.Reporter;
import dagger.internal.DoubleCheck;
import injection.ActivityInjector;
import logging.Logger;
import network.HeadersStore;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.RetrofitProvider;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;

/**
 * The application's object graph, written by hand from app/di2: NetworkModule's factories provide
 * the parser, the HTTP client, the token and header stores and the configuration; ServiceModule's
 * factories the config API, the reporter and the REST APIs, and SchedulerModule's the cache; each
 * once. Classes that take their dependencies in their
 * constructor (repositories, view-model factories) are built from the graph the first time they
 * are asked for, and kept.
 *
 * <p>As each activity and fragment is created, its {@code @Inject} fields and setters are filled,
 * and the static field-setter helpers written for it ({@link #FIELD_SETTERS}) are called with
 * what they take.
 */
public final class AppInjector {

    /** The helpers that set the injected fields of screens, each as {@code set(screen, value...)}. */
    static final String[] FIELD_SETTERS = {
            "app.cast.CastHelper",
            "app.catchup.CatchupCategoryListFieldSetter",
            "app.catchup.CatchupFragmentFieldSetter",
            "app.catchup.CatchupFragmentViewModelSetter",
            "app.catchup.CatchupHomeActivityFieldSetter",
            "app.consent.ConsentScreenInjector",
            "app.epg.filter.DaytimeDialogBinder",
            "app.epg.filter.HourtimeDialogBinder",
            "app.injection.continuewatching.ContinueWatchingInjector",
            "app.injection.ViewModelSetters",
            "app.live.LiveDetailsInjector",
            "app.livechannels.LiveChannelsFragmentInjector",
            "app.login2.LoginActivityInjector",
            "app.logout.ConfirmLogoutDialogFragmentInjector",
            "app.mydevices.MyDevicesFragmentInjector",
            "app.presentation.PresenterInjector",
            "app.presentation.ScreenInjector",
            "app.profile.management.MyProfilesInjector",
            "app.profile.ui.ProfileActivityHelper",
            "app.search.SearchActivityInjector",
            "app.search.SearchHomeInjector",
            "app.settings.SettingsFragmentInjector",
            "app.subscriptions.MySubscriptionDetailActivityInjector",
            "app.subscriptions.MySubscriptionWebViewFragmentInjector",
            "app.subscriptions.MySubscriptionsFragmentInjector",
            "app.vod.details.SessionBinder",
            "app.vod2.CategoryListActivityInjector",
            "epg.EpgFragmentInjector",
            "epg.support.ChannelAccessors",
            "feature.rentals.injection.RentalsEpisodeListInjector",
            "feature.rentals.injection.RentalsInjector",
            "search.results.BaseFragmentAccessors",
            "search.results.VodFragmentAccessors",
            "ui.faq.FaqAnswerFragmentBinder",
            "ui.faq.FaqFragmentBinder",
            "ui.faq.FaqPageBinder",
            "vod.MovieListActivityInjector",
            "vod.SimpleMovieListActivityInjector",
            "vodplayer.VodPlayerInjector",
    };

    private final Application application;

    /** What the modules provide, by the type asked for. */
    private final Map<Class<?>, Provider<?>> bindings = new HashMap<>();

    /** Objects built from their constructors, kept for the life of the process. */
    private final Map<Class<?>, Object> built = new HashMap<>();

    /**
     * Static helper methods gathered once in the constructor. injectMembers offers every target to
     * each of them.
     */
    private final List<Method> fieldSetters = new ArrayList<>();

    /**
     * Only wires providers. No object is built until something calls get, because every provider
     * here is lazy.
     */
    private AppInjector(Application application) {
        this.application = application;
        NetworkModule networkModule = new NetworkModule();

        // Not wrapped in DoubleCheck, because it always returns the same application.
        Provider<Application> applicationProvider = () -> application;
        // DoubleCheck calls the wrapped factory once and hands every later caller the same
        // instance, so each binding is a single shared object for the process.
        Provider<Gson> gson = DoubleCheck.provider(ProvideApiClientFactory.create(networkModule));
        Provider<HttpLoggingInterceptor> logging =
                DoubleCheck.provider(ProvideLoggingInterceptorFactory.create(networkModule));
        Provider<OkHttpClient> httpClient =
                DoubleCheck.provider(ProvideHttpClientFactory.create(networkModule, logging));
        Provider<RetrofitProvider> retrofitProvider =
                DoubleCheck.provider(ProvideRetrofitProviderFactory.create(networkModule));
        Provider<TokenStorage> tokenStore =
                DoubleCheck.provider(ProvideStorageFactory.create(networkModule, applicationProvider));
        Provider<HeadersStore> headersStore =
                DoubleCheck.provider(ProvideInterceptorFactory.create(networkModule, tokenStore));
        ServiceModule serviceModule = new ServiceModule();
        SchedulerModule schedulerModule = new SchedulerModule();
        // Each provider is declared before the ones that take it, because each factory receives
        // earlier providers as arguments.
        Provider<ConfigApi> configApi = DoubleCheck.provider(
                ProvideConfigServiceFactory.create(serviceModule, applicationProvider, gson, httpClient));
        Provider<ConfigManager> configManager = DoubleCheck.provider(ProvideSessionFactory.create(
                networkModule, applicationProvider, configApi, retrofitProvider, gson, headersStore));
        Provider<Reporter> reporter = DoubleCheck.provider(ProvideReporterFactory.create(serviceModule, configManager));
        Provider<UserApi> userApi = DoubleCheck.provider(
                ApplicationServiceFactory.create(serviceModule, retrofitProvider, headersStore, applicationProvider));

        bind(Application.class, applicationProvider);
        // Context resolves to the application, so any class asking for a Context gets the
        // application and never an activity.
        bind(Context.class, applicationProvider);
        // The cast runs on each get and is not memoized, but it always yields the same application
        // object.
        bind(TucanoApplication.class, () -> (TucanoApplication) application);
        bind(Gson.class, gson);
        bind(HttpLoggingInterceptor.class, logging);
        bind(OkHttpClient.class, httpClient);
        bind(RetrofitProvider.class, retrofitProvider);
        bind(TokenStorage.class, tokenStore);
        bind(HeadersStore.class, headersStore);
        bind(ConfigApi.class, configApi);
        bind(ConfigManager.class, configManager);
        bind(Reporter.class, reporter);
        bind(UserApi.class, userApi);
        // The REST APIs below are bound only here, not held in locals, since no other provider in
        // this constructor takes them.
        bind(LiveTvApi.class, DoubleCheck.provider(
                ProvideAccountServiceFactory.create(serviceModule, retrofitProvider, headersStore, userApi)));
        bind(AnalyticsApi.class, DoubleCheck.provider(
                ProvideRepositoryFactory.create(serviceModule, retrofitProvider, headersStore, userApi)));
        bind(VodApi.class, DoubleCheck.<VodApi>provider(
                AltServiceFactory.create(serviceModule, retrofitProvider, headersStore, userApi)));
        bind(SearchApi.class, DoubleCheck.provider(
                ProvideSubscriptionServiceFactory.create(serviceModule, retrofitProvider, headersStore, userApi)));
        bind(HomeContentApi.class, DoubleCheck.<HomeContentApi>provider(
                ApiServiceFactory.create(serviceModule, retrofitProvider, headersStore, userApi)));
        bind(CacheGateway.class, DoubleCheck.<CacheGateway>provider(
                SchedulerModuleFactory.create(schedulerModule, configManager)));

        // Each named class is searched for public static void methods with at least two
        // parameters. The first parameter decides which targets a helper applies to, and the rest
        // come from the graph.
        for (String name : FIELD_SETTERS) {
            try {
                for (Method method : Class.forName(name).getMethods()) {
                    if (Modifier.isStatic(method.getModifiers()) && method.getParameterTypes().length >= 2
                            && method.getReturnType() == void.class) {
                        fieldSetters.add(method);
                    }
                }
            } catch (ClassNotFoundException e) {
                // A screen that is not part of this build has no helper either.
            }
        }
    }

    /**
     * A second bind for the same type replaces the first.
     */
    private <T> void bind(Class<T> type, Provider<? extends T> provider) {
        bindings.put(type, provider);
    }

    /**
     * Builds the graph, publishes the configuration as the application's bus, and fills the
     * injected fields of every activity and fragment the application creates from now on.
     */
    public static void inject(TucanoApplication app) {
        // Building the graph creates no objects yet. The get that follows builds ConfigManager and
        // everything its provider needs.
        AppInjector graph = new AppInjector(app);
        app.bus = graph.get(ConfigManager.class);
        Component component = new Component(graph);
        app.appComponent = component;
        // Activities created before this call are not injected.
        app.registerActivityLifecycleCallbacks(component);
    }

    /** The object of that type from the graph, built on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        // Lookup is by exact class, so asking for a supertype or subtype of a bound class does not
        // match its binding and goes to construct. The method is synchronized, and Java monitors
        // are reentrant, so the nested get calls that construct makes on the same thread proceed.
        Provider<?> provider = bindings.get(type);
        if (provider != null) {
            return (T) provider.get();
        }
        Object object = built.get(type);
        if (object == null) {
            // An object is cached only after it is built, so a failed construct leaves nothing
            // behind and the next get tries again.
            object = construct(type);
            built.put(type, object);
        }
        return (T) object;
    }

    /** Builds a class from its injectable constructor, or else its widest public one. */
    private Object construct(Class<?> type) {
        // Interfaces, abstract classes, primitives and platform types are not built from a public
        // constructor here, so asking for one that has no binding fails at once.
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers()) || type.isPrimitive()
                || type.getName().startsWith("java.") || type.getName().startsWith("android.")) {
            throw new IllegalStateException("Nothing in the graph provides " + type.getName());
        }
        Constructor<?> chosen = null;
        // Only public constructors are considered. The first one marked @Inject wins outright;
        // otherwise the one with the most parameters wins, so among (), (Api) and (Api, Gson) it
        // takes the last. On equal counts the earlier one in getConstructors order is kept, and
        // that order is unspecified.
        for (Constructor<?> constructor : type.getConstructors()) {
            if (constructor.isAnnotationPresent(Inject.class)) {
                chosen = constructor;
                break;
            }
            if (chosen == null || constructor.getParameterTypes().length > chosen.getParameterTypes().length) {
                chosen = constructor;
            }
        }
        if (chosen == null) {
            throw new IllegalStateException("No public constructor for " + type.getName());
        }
        Class<?>[] parameterTypes = chosen.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            // Every argument comes from get, so shared bindings are reused and unbound classes are
            // built and cached in turn.
            arguments[i] = get(parameterTypes[i]);
        }
        try {
            return chosen.newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName(), e);
        }
    }

    /** Fills the target's {@code @Inject} fields and setters, then calls its field-setter helpers. */
    public void injectMembers(Object target) {
        // Walks from the runtime class up through its superclasses until it reaches a platform
        // class. App base classes get their members injected too, while android, androidx and java
        // classes are skipped.
        for (Class<?> type = target.getClass(); type != null && !isFramework(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields are skipped. getDeclaredFields includes private ones, hence the
                // setAccessible call.
                if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        // The field's declared type is the lookup key, so a field of an interface
                        // type needs a binding for that exact interface.
                        Object value = get(field.getType());
                        field.setAccessible(true);
                        field.set(target, value);
                    } catch (RuntimeException | IllegalAccessException e) {
                        // A member that fails is logged and skipped while the rest are still
                        // tried, so the target can end up partly injected.
                        Logger.warn("%s.%s not injected: %s", type.getSimpleName(), field.getName(), e);
                    }
                }
            }
            for (Method method : type.getDeclaredMethods()) {
                // Only methods with exactly one parameter are called. @Inject methods with other
                // parameter counts are ignored.
                if (method.isAnnotationPresent(Inject.class) && method.getParameterTypes().length == 1) {
                    try {
                        Object value = get(method.getParameterTypes()[0]);
                        method.setAccessible(true);
                        method.invoke(target, value);
                    } catch (RuntimeException | ReflectiveOperationException e) {
                        Logger.warn("%s.%s not injected: %s", type.getSimpleName(), method.getName(), e);
                    }
                }
            }
        }
        // Runs after the target's own members are filled.
        for (Method setter : fieldSetters) {
            Class<?>[] parameterTypes = setter.getParameterTypes();
            // isInstance makes a helper whose first parameter is a base class or interface apply
            // to every subtype too.
            if (!parameterTypes[0].isInstance(target)) {
                continue;
            }
            try {
                Object[] arguments = new Object[parameterTypes.length];
                arguments[0] = target;
                for (int i = 1; i < parameterTypes.length; i++) {
                    arguments[i] = get(parameterTypes[i]);
                }
                // Static helpers take no receiver, hence null.
                setter.invoke(null, arguments);
            } catch (RuntimeException | ReflectiveOperationException e) {
                Logger.warn("%s.%s not applied: %s", setter.getDeclaringClass().getSimpleName(), setter.getName(), e);
            }
        }
        // Set last and directly, so it overrides any value the loops above may have put in this
        // field.
        if (target instanceof SplashScreenActivity) {
            ((SplashScreenActivity) target).reporter = get(Reporter.class);
        }
    }

    /**
     * A name-prefix test. The walk in injectMembers stops at the first class it matches.
     */
    private static boolean isFramework(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    /**
     * Injects each activity before its onCreate runs, and each fragment of it before it attaches.
     */
    static final class Component extends FragmentManager.FragmentLifecycleCallbacks
            implements ActivityInjector, Application.ActivityLifecycleCallbacks {

        final AppInjector graph;

        Component(AppInjector graph) {
            this.graph = graph;
        }

        @Override
        public void inject(Activity activity) {
            // Lets other code inject an activity on demand, the same way the lifecycle callbacks
            // do.
            graph.injectMembers(activity);
        }

        @Override
        public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Injection runs before the activity's onCreate, so its fields are set by the time
            // onCreate reads them.
            inject(activity);
            // The callback is registered on each FragmentActivity's own fragment manager, and true
            // makes it cover nested child fragments as well.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment fragment,
                                          @NonNull Context context) {
            // Runs before the fragment's onAttach, so its members are ready before any of its own
            // callbacks.
            graph.injectMembers(fragment);
        }

        /**
         * The remaining activity callbacks are required by the interface and do nothing.
         */
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
