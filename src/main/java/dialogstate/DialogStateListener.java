/*
 * Callbacks a dialog's parent implements to hear when that DialogFragment is shown and when it is
 * dismissed; each call passes the dialog.
 */
package dialogstate;

import androidx.fragment.app.DialogFragment;

/**
 * A parent fragment that wants to know when a dialog it opened is shown and dismissed.
 */
public interface DialogStateListener {

    void onDialogShown(DialogFragment dialogFragment);

    void onDialogDismissed(DialogFragment dialogFragment);
}
