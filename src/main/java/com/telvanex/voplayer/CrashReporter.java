/*
 * Captures uncaught exceptions into a private crash file and uploads that file on a later call.
 * CrashHandler reduces the throwable to an error type and backtrace lines, writes them to
 * crashreport.txt together with the encoded event log, then passes the crash on to the custom
 * handler or, failing that, to the previous default handler. log appends timestamped entries to
 * the shared static eventLog, but only while logEnabled is set. sendPendingCrashReport reads the
 * file back into sections, decodes the events, adds device and build fields to a JSON object, then
 * compresses and XORs that object before posting it on a new thread, deleting the file after HTTP
 * 200. The static context must be set first; without it the write is skipped and logged, and the
 * read, check and delete steps fail quietly.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import util.HttpHelper;
import util.Logger;

public final class CrashReporter {

  /**
   * Crash handler, intercepts uncaught exceptions.
   *
   */
  public static final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public CrashHandler() {
    }

    /**
     * Writes the crash report to the application's private files.
     *
     * @param exception The error type of the crash.
     * @param stacktrace The backtrace lines of the crash.
     * @throws java.io.IOException
     */
    public static void writeCrashReport(String exception, ArrayList stacktrace) throws IOException {
      // One Date instance serves both as the "Crash time" line and as the encoding key for the
      // events, so the decoder can recover the key from that line.
      Date dateOfCrash = new Date();
      String CRASH_FILENAME = "crashreport.txt";

      // Mode 0 is Context.MODE_PRIVATE, so each crash replaces any earlier report instead of
      // appending to it.
      OutputStreamWriter out = new OutputStreamWriter(CrashReporter.getContext().openFileOutput(CRASH_FILENAME, 0));

      out.write("Crash time" + " : " + dateOfCrash.toString() + "\n\n");
      out.write("");

      out.write("Error type : " + exception + "\n\n");
      out.write("");

      out.write("Backtrace : " + "\n");
      // Each stack entry goes on its own line under the "Backtrace" header, in the order
      // uncaughtException built the list.
      Iterator iterator = stacktrace.iterator();
      while (iterator.hasNext()) {
          String next = (String) iterator.next();
          out.write(next + "\n");
      }
      out.write("");

      out.write("Events : " + "\n");
      // The event log goes out as a single Base64 line without wrapping, so the reader keeps it in
      // one piece.
      String eventsLog = CrashReporter.encodeEvents(dateOfCrash.toString());
      out.write(eventsLog);

      out.close();

    }

    /**
     * Implementation of Java's UncaughtExceptionHandler interface.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable t) {

      // Every failure while building or writing the report is caught and logged, so the chaining
      // step below runs regardless.
      try {
        String exception = "";
        ArrayList trace = new ArrayList();
        if(t != null) {
            try {
                final int from = 0;
                // Keeps the text of the cause up to its first colon, so a cause printing as
                // "java.io.IOException: disk full" yields "java.io.IOException"; a null cause or a
                // cause with no colon throws here and falls back to t.toString().
                exception = t.getCause().toString().substring(from, t.getCause().toString().indexOf(":"));
            } catch (Exception e) {
                try {
                    exception = t.toString();
                } catch (Exception e2) {
                    exception = "";
                }
            }
            // The first trace entry is the message, which may be null, and each frame that follows
            // is formatted as "Class.method(line)".
            trace.add(t.getLocalizedMessage());
            for (StackTraceElement element: t.getStackTrace()) {
                trace.add(element.getClassName() + "." + element.getMethodName() + "(" + element.getLineNumber() + ")");
            }
        }
        // The report can only be stored once context has been set; otherwise the crash is logged
        // and still handed on below.
        if (CrashReporter.getContext() != null) {
          try {
            writeCrashReport(exception, trace);
          } catch(Exception e) {
              Logger.error("VOCrashReporter", "Error while writing the report: " + e.getLocalizedMessage());
          }

        }else{
            Logger.error("VOCrashReporter", "Context is null, cannot store crash file");
        }

      } catch (Exception e) {
          Logger.error("VOCrashReporter", "Exception raised: " + e.getLocalizedMessage());
      }

      // The custom handler takes precedence, and the captured default handler runs only when no
      // custom handler is set.
      if (CrashReporter.getCustomHandler() != null) {
        CrashReporter.getCustomHandler().uncaughtException(thread, t);
      } else {
          if (CrashReporter.getDefaultHandler() != null){
              CrashReporter.getDefaultHandler().uncaughtException(thread, t);
          }
      }

    }

  }

  /**
   * Holds the strings added by log, in call order, until encodeEvents joins them into the crash
   * report.
   */
  public static ArrayList eventLog = new ArrayList();
  /**
   * Captured when the class is initialised, so it is whichever handler was the default at that
   * moment.
   */
  public static Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
  public static Thread.UncaughtExceptionHandler customHandler = null;
  public static Context context = null;
  public static boolean logEnabled = false;
  /**
   * Created once at class initialisation; it holds no state of its own.
   */
  public static CrashHandler crashHandler = new CrashHandler();

  public static final byte[] eventsXorKey = {
  };

  public static final byte[] gzipXorKey = {
  };

  public static String encodeEvents(String key) {

    String eventsString = null;

    // generate the events string
    StringBuilder sb = new StringBuilder();
    Iterator<String> iterator = CrashReporter.eventLog.iterator();
    while (iterator.hasNext()) {
      // Appending "" turns a null entry into "null". Entries are concatenated with no separator,
      // so each one keeps only its own timestamp prefix as a boundary.
      String event = iterator.next() + "";
      sb.append(event);
    }

    // encode it with the key parameter :
    // - use the parameter hashcode and the xor key array to encode the eventsString
    try {
      byte[] eventsBytes = sb.toString().getBytes();
      byte[] result = new byte[eventsBytes.length];


      // The offset into eventsXorKey comes from the key string's hashCode; the caller passes the
      // crash date string.
      int keyLength = key.hashCode();

      int out = 0;
      for (byte eventsByte : eventsBytes) {

        // Byte i is XORed with eventsXorKey[(i + offset) % 59], so the decoder has to use the same
        // offset and byte order to reverse it.
        byte singleByteEncoded = (byte) (eventsByte ^ eventsXorKey[(out + keyLength) % 59]);
        Arrays.fill(result, out, out + 1, singleByteEncoded);
        out++;
      }

      // Any exception in the encoding step leaves eventsString null, and null is what gets
      // returned.
      eventsString = Base64.encodeToString(result, Base64.NO_WRAP);

    } catch (Exception ex) {
    }

    return eventsString;

  }

  public static String decodeEvents(String eventSubString, String keySubString) {

    String eventsLog = "no data";

    try {
      // Takes the text after the "Events : " header line, which is the Base64 line written by
      // writeCrashReport.
      String encodedEvents = eventSubString.split("Events : \n")[1];
      byte[] eventBytes = Base64.decode(encodedEvents, Base64.NO_WRAP);
      byte[] eventsLogBytes = new byte[eventBytes.length];

      // The key is taken from the text after "Crash time : " in the first section of the report.
      String keyString = keySubString.split("Crash time : ")[1];

      int keyLength = keyString.split("")[0].hashCode();


      int out = 0;
      for (byte eventByte : eventBytes) {

        byte singleByteEncoded = (byte) (eventByte ^ eventsXorKey[(out + keyLength) % 59]);
        Arrays.fill(eventsLogBytes, out, out + 1, singleByteEncoded);
        out++;
      }
      
      eventsLog = new String(eventsLogBytes);
      
    } catch(Exception ex) {
    }

    // The header is always put back; "no data" stands in whenever splitting, Base64 decoding or
    // XOR fails.
    return "Events : \n" + eventsLog; 
  }

  public static Thread.UncaughtExceptionHandler getCustomHandler() {
    return customHandler;
  }

  public static Thread.UncaughtExceptionHandler getDefaultHandler() {
    return defaultHandler;
  }

  public static byte[] gzipCompress(String s) {
    try {
        // Compress the string
        final int len = s.length();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(len);
        GZIPOutputStream gos = new GZIPOutputStream(bos);
        // getBytes uses the platform default charset; close finishes the gzip trailer before
        // toByteArray reads the buffer.
        gos.write(s.getBytes());
        gos.close();
        final byte[] compressed = bos.toByteArray();

        //obfuscate the compressed string
        byte[] byte_compressed;
        byte_compressed = new byte[compressed.length];

        int out = 0;
        for (byte onebyte : compressed) {
          // Each compressed byte is XORed with gzipXorKey[i % 158], so the index always starts
          // from zero.
          byte singleByteEncoded = (byte) (onebyte ^ gzipXorKey[(out) % 158]);
          Arrays.fill(byte_compressed, out, out + 1, singleByteEncoded);
          out++;
        }

        return byte_compressed;
    } catch(Exception e) {
        // Any failure returns the bytes of "gzip error", and that value is sent as the request
        // body.
        return "gzip error".getBytes();
    }

  }

  public static void clearCrashReport() {
    deleteCrashFile();
  }

  public static boolean hasCrashReport() {
    try {
      String CRASH_FILENAME = "crashreport.txt";
      // If context is null the NullPointerException is caught and false is returned.
      File file = new File(CrashReporter.context.getFilesDir(), CRASH_FILENAME);
      return file.exists();
    }catch(Exception e) {
      return false;
    }

  }

  public static void deleteCrashFile() {
    try {
      String CRASH_FILENAME = "crashreport.txt";
      new File(context.getFilesDir(), CRASH_FILENAME).delete();
    } catch(Exception e) {
    }
  }

  public static Context getContext() {
    return context;
  }

  /**
   * Splits the file into sections at lines of sixteen dashes. If the file cannot be opened, the
   * list comes back empty.
   */
  public static ArrayList readCrashReport() {
    ArrayList crashElements = new ArrayList();
    try {
      String CRASH_FILENAME = "crashreport.txt";
      InputStreamReader input  = new InputStreamReader(context.openFileInput(CRASH_FILENAME));
      BufferedReader buffreader = new BufferedReader(input);
      StringBuilder crashElement = new StringBuilder();
      String line;

      while((line = buffreader.readLine()) != null) {
        if (line.equalsIgnoreCase("----------------")) {
          crashElements.add(crashElement.toString());
          crashElement = new StringBuilder();
        } else {
          crashElement.append(line + "\n");
        }
      }

      // The text after the last separator is always added, so a file that opened always yields at
      // least one element.
      crashElements.add(crashElement.toString());
      buffreader.close();
      input.close();

    } catch(Exception e) {

    }

    return crashElements;

  }

  public static Boolean alwaysTrue() {
    return true;
  }

  public static void log(String message) {

    // When logging is disabled, messages are dropped without being recorded.
    if (CrashReporter.logEnabled) {

      Date dateOfCrash = new Date();
      String eventLog = dateOfCrash.toString() + " : " + message;

      CrashReporter.eventLog.add(eventLog);

    }
  }

  public static void logWithTag(String tag, String message) {

    CrashReporter.log("[" + tag + "] " + message);
  }

  public static void sendPendingCrashReport() {

    boolean hasCrashReport = CrashReporter.hasCrashReport();
    if (hasCrashReport) {
      try {
        Logger.info("VOCrashReporter", "sendPendingCrashReport start");
        ArrayList crashReportContent = CrashReporter.readCrashReport();

        // The first four sections are expected to be crash date, exception, stack trace and
        // events; a shorter list counts as corrupted and the file is deleted.
        if (crashReportContent != null && crashReportContent.size() >= 4) {

          String appVersionName = CrashReporter.context.getPackageName();
          try {
            // Keeps the last segment of the package name, for example "com.example.app" gives
            // "app"; with no dot, lastIndexOf returns -1 and the whole name is kept.
            int indexPoint = appVersionName.lastIndexOf(".");
            appVersionName = appVersionName.substring(indexPoint + 1);
          } catch (Exception e) {

          }

          Date currentDate = new Date();

          JSONObject parameters = new JSONObject();
          parameters.put("USER_CRASH_DATE", crashReportContent.get(0));
          parameters.put("EXCEPTION", crashReportContent.get(1));
          parameters.put("STACK_TRACE", crashReportContent.get(2));
          parameters.put("EVENTSLOG", CrashReporter.decodeEvents((String)crashReportContent.get(3), (String)crashReportContent.get(0)));

          parameters.put("REPORT_ID", UUID.randomUUID());
          parameters.put("PACKAGE_NAME", CrashReporter.context.getPackageName());
          parameters.put("APP_VERSION_CODE", "1.0");
          parameters.put("APP_VERSION_NAME", appVersionName);
          parameters.put("BUILD", "1.0");
          parameters.put("PHONE_MODEL", Build.MODEL);
          parameters.put("PRODUCT", Build.BOARD);
          parameters.put("BRAND", Build.MANUFACTURER);
          parameters.put("OS_VERSION", "and " + Build.VERSION.RELEASE);
          parameters.put("USER_CRASH_DATE", currentDate.toString());
          parameters.put("SDK_VERSION", VOPlayer.getSdkVersion(CrashReporter.context));
          parameters.put("SDK_LICENSE_OPTION", VOPlayer.getSdkFeatureTag(CrashReporter.context));

          // Setup authentication: package name and HMAC of the package name

          String login = CrashReporter.context.getPackageName();
          String parameter = CrashReporter.context.getPackageName();
          // The Basic password is the HMAC-SHA256 digest of the package name, turned into text by
          // HttpHelper.bytesToString.
          Mac mac = Mac.getInstance("HmacSHA256");
          SecretKeySpec secret = new SecretKeySpec("".getBytes(), "HmacSHA256");
          mac.init(secret);

          final byte[] digest = mac.doFinal(parameter.getBytes());
          String digestString = HttpHelper.bytesToString(digest);

          String credentialsToEncode = login + ":" + digestString;
          String basicAuth = "Basic " + Base64.encodeToString(credentialsToEncode.getBytes(), Base64.NO_WRAP);

          String mediaTypeString = "application/json";
          
          // The compressed and XORed JSON is fixed before the thread starts, which is why postBody
          // and headers are final for the Runnable.
          final byte[] postBody = CrashReporter.gzipCompress(parameters.toString());
          final Map<String, String> headers = new HashMap<String, String>();
          headers.put("Content-type", mediaTypeString);
          headers.put("Authorization", basicAuth);
          headers.put("Content-Encoding", "gzip");
          
          // The request runs on a new thread, so this method returns before the upload finishes.
          new Thread(new Runnable() {
            @Override
            public void run() {
              HttpHelper.HttpResponse res = HttpHelper.request("https://reports.example/crashreport/api", "POST", postBody, headers, false);
              // Only a 200 response clears the file; a null response or any other status keeps it
              // for the next call.
              if (res != null && res.statusCode == 200) {
                CrashReporter.clearCrashReport();
                Logger.info("VOCrashReporter", "sendPendingCrashReport done");
              } else {
                Logger.error("VOCrashReporter", "sendPendingCrashReport http error: " + (res !=null ? res.statusCode : -1));
              }
            }
          }).start();

        } else {
          Logger.error("VOCrashReporter", "sendPendingCrashReport report is corrupted");
          // Removing the unusable file stops it from being rejected again on every later call.
          CrashReporter.deleteCrashFile();
        }
      } catch (Exception e) {
        Logger.error("VOCrashReporter", "sendPendingCrashReport exception: " + e.getLocalizedMessage());

      }
    }

    
  }

}
