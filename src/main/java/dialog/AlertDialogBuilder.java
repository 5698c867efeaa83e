/*
 * Builds AppCompat alert dialogs styled with the theme resource the caller passes, and keeps every
 * other builder behaviour unchanged.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's alert dialogs, built in the given theme. */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
