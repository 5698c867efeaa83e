/*
 * Keeps two copies of the app config, one parsed from the bundled config.json asset and one
 * fetched from the server, and always exposes the fetched one when present. Construction loads the
 * bundled copy. fetchRemoteConfig reloads it and returns a Single whose success or error handler
 * rebuilds the Retrofit instance held by retrofitProvider against the chosen server URL. Each
 * rebuilt client copies the active config's API key into the shared headersMap. It also adds every
 * stored header to each request and retries once on a 308 redirect.
 */
package app.helpers

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import logging.Logger
import network.HeadersStore
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import account.rest.ConfigApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import tv.cybedex.tucano.common.model.RetrofitProvider
import tv.cybedex.tucano.common.model.config.Config
import tv.cybedex.tucano.common.restservice.pojo.config.ConfigRequest

class ConfigManager(private val application: Application, private val configRestService: ConfigApi, val retrofitProvider: RetrofitProvider, val gson: Gson, val headersMap: HeadersStore) {
    /**
     * Stays null until a fetch succeeds, and while it is null getActiveConfig falls back to
     * localConfig.
     */
    private var remoteConfig: Config? = null
    private var localConfig: Config? = null

    init {
        localConfig = loadLocalConfig();
    }

    fun getActiveConfig(): Config? {
        // The remote copy wins outright, and the result is null only if the asset gave nothing and
        // no fetch has succeeded.
        return remoteConfig ?: localConfig
    }

    /** The active config under the other names callers use. */
    val activeConfig: Config?
        @JvmName("activeConfigProperty") get() = getActiveConfig()

    val config: Config?
        @JvmName("configProperty") get() = getActiveConfig()

    fun getConfig(): Config? = getActiveConfig()

    fun getConfiguration(): Config? = getActiveConfig()

    fun getAppConfig(): Config? = getActiveConfig()

    private fun loadLocalConfig(): Config? {
        // An unreadable asset gives null text, which Gson turns into a null config, leaving
        // localConfig null.
        val json = readAssetText(application, "config.json")
        return parseConfig(json)
    }

    fun fetchRemoteConfig(): io.reactivex.Single<Config>? {
        localConfig = loadLocalConfig();
        // Nothing is sent until the Single is subscribed, and a null from getConfig makes this
        // whole function return null.
        return configRestService.getConfig(ConfigRequest())?.doOnSuccess { conf ->
            remoteConfig = conf
            // remoteConfig is already set here, so this takes the fetched server URL, and a
            // missing environment or URL leaves the current Retrofit instance in place.
            getActiveConfig()?.environment?.getServerUrl()?.let {
                retrofitProvider.setRetrofitInstance(buildRetrofit(it))
            }
        }?.doOnError { error ->
            localConfig?.environment?.getServerUrl()?.let {
                retrofitProvider.setRetrofitInstance(buildRetrofit(it))
            }
            // doOnError only observes, so the error still reaches the subscriber.
            Logger.log.d(error)
        }
    }

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so the configured server URL
     * must meet that.
     */
    private fun buildRetrofit(serverUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
            .client(buildHttpClient())
            .build()
    }

    fun buildHttpClient(): OkHttpClient {
        // The active config is read at call time, so a client built after a successful fetch uses
        // the remote key.
        val apiKey: String? = getActiveConfig()?.environment?.apiKey
        headersMap.setApiKey(apiKey)
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    val newRequestBuilder = request.newBuilder()
                    // headersMap is read on every request, so later header changes also reach
                    // clients that were built earlier.
                    for ((key, value) in headersMap.headers) {
                        newRequestBuilder.addHeader(key, value)
                    }
                    return chain.proceed(newRequestBuilder.build())
                }
            })
            .addInterceptor(RedirectInterceptor())
            // messages passed to this logger are dropped
            .addInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { }))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    private fun parseConfig(string: String?): Config? {
        // Malformed JSON makes Gson throw, and nothing here catches it, so it would escape from
        // the constructor.
        return Gson().fromJson(string, Config::class.java)
    }

    private fun readAssetText(context: Context?, fileName: String): String? {
        try {
            // A null context gives a null stream, and use then does nothing with it.
            context?.assets?.open(fileName).use { stream ->
                val buffer = if (stream != null) ByteArray(stream.available()) else null
                stream?.read(buffer)
                return ByteDecoder().decode(buffer)
            }
        } catch (e: IOException) {
            // A missing asset raises FileNotFoundException, which is an IOException, so the result
            // is null.
            Logger.log.d(e)
            return null
        }
    }

    class RedirectInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var response = chain.proceed(request)
            if (response.code == 308) {
                val newUrl = response.header("Location")?.let { request.url.resolve(it) }
                if (newUrl != null) {
                    // The first response must be closed to free its connection before proceed is
                    // called again.
                    response.close()
                    response = chain.proceed(request.newBuilder().url(newUrl).build()) // retry
                }
            }
            return response
        }
    }
}
