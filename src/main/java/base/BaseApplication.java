/*
 * Stores the running application in a static field at the start of onCreate, so getAppContext
 * returns a context from that point on.
 */
package base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the application class: keeps the running application so that code without a Context of
 * its own (view models, helpers) can reach one.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    /** The application context; null before the application is created. */
    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        // The field is set before super.onCreate, so anything started from there can already reach
        // the context.
        instance = this;
        super.onCreate();
    }
}
