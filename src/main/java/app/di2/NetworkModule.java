/*
 * Provides the networking objects that injection wires together: AuthTokenStore storage over the
 * Application, a HeadersStore wrapping that storage, a ConfigManager built from the config API,
 * RetrofitProvider, Gson and HeadersStore, plus Gson, the OkHttp client and its logging
 * interceptor. Every method here constructs a new object when called. The generated factories pass
 * one result into the next, so storage feeds the HeadersStore, which in turn feeds the
 * ConfigManager. Gson reads integers through the lenient adapter defined below.
 */
package app.di2;

import android.app.Application;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import account.rest.ConfigApi;
import app.AuthTokenStore;
import app.TokenStorage;
import app.helpers.ConfigManager;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import logging.AppLogger;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import network.HeadersStore;
import tv.cybedex.tucano.common.model.RetrofitProvider;

public class NetworkModule {
    public HeadersStore provideInterceptor(TokenStorage injector) {
        return new HeadersStore(injector);
    }

    public TokenStorage provideStorage(Application injector) {
        return new AuthTokenStore(injector);
    }

    public ConfigManager provideSession(Application injector, ConfigApi configApi, RetrofitProvider retrofitProvider, Gson jsonParser, HeadersStore storeInterceptor) {
        return new ConfigManager(injector, configApi, retrofitProvider, jsonParser, storeInterceptor);
    }

    /**
     * Reads integers leniently: a fractional number is truncated, a value of another kind is skipped as null.
     */
    public class IntegerTypeAdapterFactory implements TypeAdapterFactory {
        /**
         * Claims only Integer and int; returning null for any other type lets Gson fall back to
         * its other adapters.
         */
        @SuppressWarnings("unchecked")
        @Override
        public TypeAdapter create(Gson gson, TypeToken type) {
            Class rawType = type.getRawType();
            if (rawType != Integer.class && rawType != int.class) {
                return null;
            }

            return new TypeAdapter() {
                @Override
                public void write(JsonWriter out, Object value) throws IOException {
                    // A null value reaches JsonWriter.value(Number), which writes JSON null.
                    out.value((Number) value);
                }

                @Override
                public Object read(JsonReader reader) throws IOException {
                    // Declared outside the try so the NumberFormatException handler can reparse
                    // the same text.
                    String value = null;
                    try {
                        // nextString accepts both quoted and bare numbers, so "42" and 42 both
                        // give 42; any other token kind throws IllegalStateException.
                        value = reader.nextString();
                        return new Integer(value);
                    } catch (NumberFormatException e) {
                        // Integer parsing also fails on out-of-range text such as 3000000000, and
                        // the double fallback then clamps that to 2147483647.
                        AppLogger.d("catch value int error NumberFormatException");
                        // Fallback for a fractional token: 3.9 is parsed as a double and truncated
                        // toward zero to 3, and -2.7 becomes -2.
                        try {
                            return new Integer(Double.valueOf(value).intValue());
                        } catch (NumberFormatException notNumber) {
                            // Text that is no number at all, such as "abc", ends as null.
                            return null;
                        }
                    } catch (IllegalStateException e) {
                        AppLogger.d("catch value int error IllegalStateException 2");
                        // Reached for null, boolean, array or object tokens; skipValue consumes
                        // the whole token so the reader stays aligned on the next field.
                        reader.skipValue();
                        return null;
                    }
                }
            };
        }
    }

    /**
     * IDENTITY keeps Java field names as JSON keys unchanged.
     */
    public Gson provideApiClient() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapterFactory(new IntegerTypeAdapterFactory())
                .create();
    }

    public HttpLoggingInterceptor provideLoggingInterceptor() {
        final HttpLoggingInterceptor httpLoggerInterceptor = new HttpLoggingInterceptor();
        // NONE: a release build writes no request or response, with its tokens and bodies, to the
        // device log.
        httpLoggerInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggerInterceptor;
    }

    public OkHttpClient provideHttpClient(HttpLoggingInterceptor interceptor) {
        // The interceptor is added at application level; connect and read wait at most 30 seconds
        // each.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public RetrofitProvider provideRetrofitProvider() {
        return new RetrofitProvider();
    }
}
