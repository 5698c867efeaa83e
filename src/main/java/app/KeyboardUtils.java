package app;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import tv.cybedex.tucano.TucanoApplication;

public abstract class KeyboardUtils {

    /**
     * Hides the soft input panel for the given view, falling back to the
     * currently focused view when no view is given and context is an Activity.
     *
     * @param context the context used to reach the input method service
     * @param view    the view whose window holds the keyboard, may be null
     */
    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            hideSoftInput(context, view);
        } else {
            // With no view, only an Activity can supply the focused view; any other context does
            // nothing.
            if (context == null || !(context instanceof Activity)) {
                return;
            }

            View currentFocus = ((Activity) context).getCurrentFocus();

            if (currentFocus != null) {
                hideSoftInput(context, currentFocus);
            }
        }
    }

    public static void hideSoftInput(Context context, View view) {
        IBinder windowToken = view.getWindowToken();

        // A view that is not attached to a window has no token, and then there is nothing to hide.
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static String getAppIdentifier() {
        return TucanoApplication.androidId;
    }
}
