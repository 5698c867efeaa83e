/*
 * A lazily created, process-wide holder that reads and writes login and suspension flags in the
 * app's default shared preferences, fetching them anew on each call. The first context passed to
 * getInstance is kept for every later call, and a flag that was never written reads as false.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SessionPrefs {
   public static SessionPrefs instance;
   public Context context;

   public static SessionPrefs getInstance(Context context) {
      if (instance == null) {
         instance = new SessionPrefs(context);
      }

      return instance;
   }

   public SessionPrefs(Context context) {
      this.context = context;
   }

   public boolean isLoggedIn() {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
      return prefs.getBoolean("USER_LOGGED_IN", false);
   }

   public boolean isSuspended() {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
      return prefs.getBoolean("USER_SUSPENDED", false);
   }

   public void setLoggedIn(boolean loggedIn) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
      editor.putBoolean("USER_LOGGED_IN", loggedIn);
      editor.apply();
   }
}
