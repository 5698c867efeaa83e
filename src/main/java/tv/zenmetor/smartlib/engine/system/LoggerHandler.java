package tv.zenmetor.smartlib.engine.system;

import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;

/**
 * This class forwards log messages to the RedirectListener
 *
 * The logs are only forwarded when We set a RedirectListener instance
 *
 */
public class LoggerHandler {
    /**
     * Log calls from JS are dropped unless loggerManager has a redirect listener set.
     */
    public final LoggerManager loggerManager;

    public LoggerHandler(LoggerManager loggerManager) {
        this.loggerManager = loggerManager;
    }

    /**
     * This method creates a JS object that exposes this class to javascript.
     * To do so we use the jsContext.createJSObject() that creates an JSObject class.
     * The JSObject is used as a wrapper for native java objects in order to access them in the javascript side.
     *
     * Each java accessible method was added with its corresponding function which is calling the java method implementation
     *
     * @param context The jsContext - This object is the context of javascript execution necessary to create the JSObject
     * @return A JS object exposing the methods of this class
     */
    public JSObject createJSObject(JSContext context) {
        JSObject obj = context.createJSObject();

        try {
            obj.setProperty("log",
                    context.createJSFunction(this, Method.create(Void.class, LoggerHandler.class.getMethod("log", int.class, String.class,  String.class, JSValue.class)))
            );
        } catch(NoSuchMethodException e){
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Forwards a log message to the RedirectListener
     *
     * The logs are only forwarded when We set a RedirectListener instance
     * This method sends the full log message to the RedirectListener with following format
     *  `date_time pid-tid logLevel/tag: message`
     *
     * @param level Must be 0=V, 1=D, 2=I, 3=W, 4=E
     * @param tag A tag for the log
     * @param message Message of the log
     * @param err NOT USED
     */
    public void log(int level, String tag, String message, JSValue err) {
        if (loggerManager.getRedirectListener() != null) {
            // A new formatter on each call keeps this free of shared SimpleDateFormat state, which
            // is not thread-safe. Example output: "2024-01-02 10:11:12:345 1234-56 D/tag: msg".
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            String dateCurrent = df.format(new Date());
            String log = dateCurrent + " " + android.os.Process.myPid() + "-" + Thread.currentThread().getId() + " ";
            // A level outside 0..4 adds no level prefix, so the line reads "... pid-tid tag:
            // message".
            switch (level) {
                case 0:
                    log += "V/";
                    break;
                case 1:
                    log += "D/";
                    break;
                case 2:
                    log += "I/";
                    break;
                case 3:
                    log += "W/";
                    break;
                case 4:
                    log += "E/";
                    break;
            }

            log += tag + ": " + message;
            loggerManager.getRedirectListener().onLog(log);
        }
    }
}
