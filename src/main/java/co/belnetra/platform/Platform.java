/*
 * Holds process-wide state for the player: the application context, a Reporter, and lazily built,
 * cached data source factories for media loading. initialize must run before anything else, since
 * it stores the context, passes it to PlatformStorage, loads native libraries, creates the
 * Reporter and then starts each optional component named in COMPONENTS. Components are found by
 * class name at run time, so a class absent from the build is skipped rather than failing.
 * getDataSourceFactory wraps the HTTP factory from getHttpDataSourceFactory, which picks Cronet
 * when an engine can be built and otherwise the platform HTTP stack.
 */
package co.belnetra.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import co.belnetra.android.veygoplayer2.ext.cronet.CronetDataSource;
import co.belnetra.android.veygoplayer2.ext.cronet.CronetUtil;
import co.belnetra.android.veygoplayer2.upstream.DataSource;
import co.belnetra.android.veygoplayer2.upstream.DefaultDataSource;
import co.belnetra.android.veygoplayer2.upstream.DefaultHttpDataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executors;

import org.chromium.net.CronetEngine;

public class Platform {
    /**
     * Compile-time switch; when false, getHttpDataSourceFactory goes straight to the
     * DefaultHttpDataSource path.
     */
    private static final boolean USE_CRONET_FOR_NETWORKING = true;

    /**
     * Fully qualified names resolved through loadComponent; their order is the order in which
     * components are initialized and cleaned up.
     */
    private static final String[] COMPONENTS = new String[] {
            "co.belnetra.platform.NielsenComponent",
            "co.belnetra.platform.PlayReadyDrmComponent",
            "co.belnetra.platform.VerspectiveComponent"
    };

    /**
     * Set only by initialize; copyAssets uses it and getContext returns it, so both see null
     * before initialize has run.
     */
    private static Context context;
    private static Reporter reporter;

    /**
     * Both factories are built once, on first request, and reused; later calls ignore the context
     * they are given.
     */
    private static DataSource.Factory dataSourceFactory;
    private static DataSource.Factory httpDataSourceFactory;

    public static void cleanup() {
        for (String component : COMPONENTS) {
            cleanupComponent(component);
        }
    }

    /**
     * A fresh instance is created by reflection for each call; a component whose class is
     * unavailable is silently skipped.
     */
    private static void cleanupComponent(String componentName) {
        PlatformComponent component = loadComponent(componentName);
        if (component == null) {
            return;
        }
        component.cleanup();
    }

    /**
     * Copies each named asset into the directory tofile under the same file name, overwriting any
     * existing file there. An IOException stops the loop, leaving the files copied before it in
     * place.
     */
    public static void copyAssets(String[] namesArray, String tofile) throws IOException
    {
        AssetManager assetManager = context.getAssets();
        for (String filename : namesArray)
        {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(filename);
                out = new FileOutputStream(new File(tofile, filename));

                // Streams in 2048-byte chunks until read returns -1, writing only the bytes
                // actually read, so a 5000-byte asset goes out as 2048, 2048 and 904 bytes.
                byte[] buffer = new byte[2048];
                int read;
                while ((read = in.read(buffer, 0, buffer.length)) != -1)
                {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            finally {
                // Streams are closed even when opening or copying fails; out is still null when
                // the asset itself could not be opened.
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Synchronized so that concurrent first calls build only one factory.
     */
    public static synchronized DataSource.Factory getDataSourceFactory(Context context) {
        if (dataSourceFactory == null) {
            // The application context is taken so the cached factory keeps the application context
            // rather than the caller's.
            context = context.getApplicationContext();

            DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context,
                getHttpDataSourceFactory(context));

            // Use the read-only cache data source when it is available, otherwise fall back to the plain factory.
            try {
                // The cache builder is looked up by reflection so builds without that class or
                // method still work; any of the caught failures leaves dataSourceFactory null.
                Method buildReadOnlyCacheDataSourceMethod = DemoUtil.class.getMethod("buildReadOnlyCacheDataSource",
                    Context.class, DataSource.Factory.class);

                if (buildReadOnlyCacheDataSourceMethod != null) {
                    Object obj = buildReadOnlyCacheDataSourceMethod.invoke(null, context, factory);
                    if (obj != null) {
                        dataSourceFactory = (DataSource.Factory) obj;
                    }
                }
            } catch (NoClassDefFoundError |
                NoSuchMethodException |
                InvocationTargetException |
                IllegalAccessException ignored) {
            } finally {
                // Runs whether reflection succeeded or failed, and also when the method returned
                // null, so the plain DefaultDataSource factory is always the fallback.
                if (dataSourceFactory == null) {
                    dataSourceFactory = factory;
                }
            }
        }
        return dataSourceFactory;
    }

    public static synchronized DataSource.Factory getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory == null) {
            String userAgent = getUserAgent(context, "Player");

            if (USE_CRONET_FOR_NETWORKING) {
                // buildCronetEngine may return null, in which case the fallback below is used
                // instead.
                CronetEngine cronetEngine = CronetUtil.buildCronetEngine(context.getApplicationContext());
                if (cronetEngine != null) {
                    // Cronet work is handed to its own single-thread executor.
                    httpDataSourceFactory =
                        new CronetDataSource.Factory(cronetEngine, Executors.newSingleThreadExecutor())
                            .setUserAgent(userAgent);
                }
            }

            if (httpDataSourceFactory == null) {
                // We don't want to use Cronet, or we failed to instantiate a CronetEngine.
                CookieManager cookieManager = new CookieManager();
                // Registers a process-wide default CookieHandler, so java.net HTTP connections in
                // the process share this cookie store, which accepts cookies only from the server
                // that set them.
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
                CookieHandler.setDefault(cookieManager);
                httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent);
            }
        }
        return httpDataSourceFactory;
    }

    public static Reporter getReporter() {
        return reporter;
    }

    /**
     * Builds the HTTP User-Agent used by getHttpDataSourceFactory for media requests.
     */
    public static String getUserAgent(Context context, String playerName) {
        Reporter reporter = Platform.getReporter();
        String applicationName;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            applicationName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            applicationName = "?";
        }

        // For example "<http.agent> app/android/com.example/1.2 Belnetra/Player/<version>/<build>",
        // with "?" when the version name cannot be read.
        return System.getProperty("http.agent") +
                " app/android/" + context.getPackageName() + "/" + applicationName +
                " Belnetra/" + playerName + "/" + Reporter.getVersionId() + "/" + Reporter.getBuildId();
    }

    /**
     * Must be called before the other members; the order of steps matters because each component
     * receives the reporter created near the end.
     */
    public static void initialize(Context context) {
        Platform.context = context;

        try {
            // PlatformStorage is reached by reflection and failures are ignored, so the storage
            // classes are optional.
            final Method initialize = PlatformStorage.class.getMethod("initialize", Context.class);
            initialize.invoke(null, context);
        } catch (NoClassDefFoundError |
            NoSuchMethodException |
            InvocationTargetException |
            IllegalAccessException ignored) {
        }

        // The web client library is only tried when the video mark client is not available.
        try {
            System.loadLibrary("ViewRightVideoMarkClient");
        } catch (UnsatisfiedLinkError ignored) {
            try {
                System.loadLibrary("ViewRightWebClient");
            } catch (UnsatisfiedLinkError ignoredToo) {
            }
        }

        try {
            // Optional library; its absence is ignored.
            System.loadLibrary("mediaplayer");
        } catch (UnsatisfiedLinkError ignored) {
        }

        // Not wrapped in a try: if this library is missing, UnsatisfiedLinkError propagates and
        // neither the reporter nor the components are set up.
        System.loadLibrary("belnetra-intelligence-platform");

        // Created after the native libraries are loaded and before any component, since
        // initializeComponent hands it to each one.
        reporter = Reporter.factory();

        for (String component : COMPONENTS) {
            initializeComponent(component, context);
        }
    }

    private static void initializeComponent(String componentName, Context context) {
        PlatformComponent component = loadComponent(componentName);
        if (component == null) {
            return;
        }
        component.initialize(context, Platform.reporter);
        // A component that also implements ReporterEventDelegate is registered as the reporter's
        // event delegate.
        if (component instanceof ReporterEventDelegate) {
            Platform.reporter.setEventDelegate((ReporterEventDelegate)component);
        }
        // Each loaded component's uevent delegate is added to the reporter, whatever value
        // getUeventDelegate returns.
        ReporterUeventDelegate ueventDelegate = component.getUeventDelegate();
        reporter.addUeventDelegate(ueventDelegate);
    }

    /**
     * Returns a new instance built through the class's no-argument constructor, or null when the
     * class is absent or cannot be instantiated.
     */
    private static PlatformComponent loadComponent(String componentName) {
        try {
            Class<?> componentClass = Class.forName(componentName);
            return (PlatformComponent) componentClass.newInstance();
        } catch (NoClassDefFoundError |
                ClassNotFoundException |
                InstantiationException |
                IllegalAccessException ignored) {
        }
        return null;
    }
}
