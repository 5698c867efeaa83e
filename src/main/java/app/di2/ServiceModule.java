/*
 * Builds the REST API clients and the analytics reporter that injection hands to the app. The
 * config client gets its own Retrofit instance from a string-resource URL, the supplied Gson and
 * the OkHttpClient. The live TV, analytics, VOD, search and home-content clients are built from
 * the shared RetrofitProvider, HeadersStore and a UserApi, which provideContextStore creates.
 * provideReporter reuses the platform reporter and opens a session only when none exists.
 */
package app.di2;

import android.app.Application;

import co.belnetra.platform.Platform;
import co.belnetra.platform.Reporter;

import account.rest.AccountRestApi;
import account.rest.AnalyticsApi;
import account.rest.AnalyticsRestApi;
import account.rest.ConfigApi;
import account.rest.ConfigRestApi;
import account.rest.HomeContentApi;
import account.rest.HomeContentRestApi;
import account.rest.LiveTvApi;
import account.rest.LiveTvRestApi;
import account.rest.SearchApi;
import account.rest.SearchRestApi;
import account.rest.UserApi;
import account.rest.VodApi;
import api.VodApiImpl;
import app.helpers.ConfigManager;
import network.HeadersStore;
import tv.cybedex.tucano.common.model.RetrofitProvider;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import tv.clap.nc.R;

public class ServiceModule {

    /**
     * Repeated calls reuse an existing session; the first call needs a ConfigManager whose active
     * config has an environment with an analytics key.
     */
    public Reporter provideReporter(ConfigManager configManager) {
        Reporter reporter = Platform.getReporter();
        if (reporter.getCurrentSession() == null) {
            // The session is opened with the analytics key, the literal default as second argument
            // and null as the third.
            reporter.openSession(configManager.getActiveConfig().getEnvironment().getAnalyticsKey()
                    , "default"
                    , null
            );
        }
        return reporter;
    }

    public UserApi provideContextStore(RetrofitProvider retrofitProvider, HeadersStore headersStore, Application appContext) {
        return new AccountRestApi(retrofitProvider, headersStore, appContext.getApplicationContext());
    }

    public ConfigApi provideConfigService(Application injector, Gson jsonParser, OkHttpClient okHttpClient) {
        // The base URL comes from the config_url string resource; Retrofit rejects a base URL that
        // does not end with a slash.
        return new ConfigRestApi(new Retrofit.Builder()
                .baseUrl(injector.getResources().getString(R.string.config_url))
                .addConverterFactory(GsonConverterFactory.create(jsonParser))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(okHttpClient)
                .build());
    }

    public LiveTvApi provideAccountService(RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
        return new LiveTvRestApi(retrofitProvider, headersStore, userApi);
    }

    public AnalyticsApi provideRepository(RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
        return new AnalyticsRestApi(retrofitProvider, headersStore, userApi);
    }

    public VodApi provideProfileService(RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
        return new VodApiImpl(retrofitProvider, headersStore, userApi);
    }

    public SearchApi provideSubscriptionService(RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
        return new SearchRestApi(retrofitProvider, headersStore, userApi);
    }

    public HomeContentApi provideDeviceService(RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
        return new HomeContentRestApi(retrofitProvider, headersStore, userApi);
    }
}
