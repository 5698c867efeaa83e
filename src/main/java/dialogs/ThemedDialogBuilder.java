/*
 * Builds AppCompat alert dialogs in a caller-chosen theme resource and otherwise behaves exactly
 * like AlertDialog.Builder.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog builder with the theme the caller names.
 */
public class ThemedDialogBuilder extends AlertDialog.Builder {

    public ThemedDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
