/*
 * Forwards warning-level and higher log calls to the crash reporter as non-fatal records, tagged
 * with priority, tag and message keys.
 */
package app.logging;

import android.util.Log;

import applog.Logger;

import crashreport.CrashReporter;

public class CrashlyticsTree extends Logger.Tree {

    @Override public void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return;
        }

        CrashReporter crashlytics = CrashReporter.getInstance();
        crashlytics.setStringKey("version", "2022.3.64-6");
        crashlytics.setIntKey("priority", priority);
        crashlytics.setStringKey("tag", tag);
        crashlytics.setStringKey("message", message);

        if (t == null) {
            // Without a throwable, the message is wrapped in a new Exception so it is still
            // recorded, with a stack trace from this point.
            crashlytics.recordException(new Exception(message));
        } else {
            crashlytics.recordException(t);
        }
    }
}
