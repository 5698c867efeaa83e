package app.di2;

import android.app.Application;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import account.rest.ConfigApi;
import app.AuthTokenStore;
import app.TokenStore;
import app.helpers.ConfigManager;
import logging.AppLogger;
import network.HeadersStore;
import tv.cybedex.tucano.common.model.RetrofitProvider;

/**
 * Builds the shared networking objects; each method here backs one Provide...Factory in this
 * package.
 */
public class NetworkModule {
    /**
     * The returned HeadersStore wraps the given TokenStore, so header values come from that store.
     */
    public HeadersStore provideInterceptor(TokenStore injector) {
        return new HeadersStore(injector);
    }

    /**
     * The store is built from the Application, so it shares the app's lifetime rather than an
     * activity's.
     */
    public TokenStore provideStorage(Application injector) {
        return new AuthTokenStore(injector);
    }

    /**
     * ConfigManager needs the same JSON parser and HeadersStore as the rest of the graph, so they
     * are passed in rather than built here.
     */
    public ConfigManager provideSession(Application injector, ConfigApi configApi, RetrofitProvider retrofitProvider, v9.d_2 jsonParser, HeadersStore storeInterceptor) {
        return new ConfigManager(injector, configApi, retrofitProvider, jsonParser, storeInterceptor);
    }

    /**
     * Reads integers leniently: a fractional number is truncated, a value of another kind is skipped as null.
     */
    public class IntegerTypeAdapterFactory implements v9.w_2 {
        @SuppressWarnings("unchecked")
        @Override
        public v9.v_2 a(v9.d_2 gson, ca.a_2 type) {
            // Only Integer and int are handled; returning null for any other raw type lets the
            // parser fall through to its other adapters.
            Class rawType = type.c();
            if (rawType != Integer.class && rawType != int.class) {
                return null;
            }

            return new v9.v_2() {
                @Override
                public void f(da.c_2 out, Object value) {
                }

                @Override
                public Object d(da.a_2 reader) throws IOException {
                    try {
                        // Reads the token as a string, so a quoted number such as "42" also parses
                        // to 42.
                        return new Integer(reader.b0());
                    } catch (NumberFormatException e) {
                        AppLogger.d("catch value int error NumberFormatException");
                        // Fallback for a fractional token: 3.9 is read as a double and truncated
                        // toward zero to 3, and -2.7 becomes -2.
                        return new Integer(Double.valueOf(reader.a0()).intValue());
                    } catch (IllegalStateException e) {
                        AppLogger.d("catch value int error IllegalStateException 2");
                        // The value is skipped so the reader stays positioned on the next token
                        // and parsing of the enclosing object can go on.
                        reader.H0();
                        return null;
                    }
                }
            };
        }
    }

    /**
     * The integer factory is registered before building, so every Integer field in parsed
     * responses gets the lenient reading.
     */
    public v9.d_2 provideApiClient() {
        return new v9.e_2()
                .d(v9.b_2.IDENTITY)
                .c(new IntegerTypeAdapterFactory())
                .b();
    }

    public oe.a_2 provideLoggingInterceptor() {
        final oe.a_2 httpLoggerInterceptor = new oe.a_2();
        // BODY level logs full request and response bodies for every call on the client that uses
        // this interceptor.
        httpLoggerInterceptor.e(oe.a_2.a_3.BODY);
        return httpLoggerInterceptor;
    }

    /**
     * The two 30-second limits apply to every request on this client; a slower server fails with a
     * timeout.
     */
    public be.b0_2 provideHttpClient(oe.a_2 interceptor) {
        return new be.b0_2.a_2()
                .a(interceptor)
                .c(30, TimeUnit.SECONDS)
                .J(30, TimeUnit.SECONDS)
                .b();
    }

    public RetrofitProvider provideRetrofitProvider() {
        return new RetrofitProvider();
    }
}
