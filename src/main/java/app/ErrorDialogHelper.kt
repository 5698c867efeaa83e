package app

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import tv.clap.nc.R

/**
 * Helper che genera gli alert mostrati dalla UI.
 */
class ErrorDialogHelper private constructor() {
    /**
     * Crea l'alert mostrato quando l'utente risulta sospeso.
     */
    fun createSuspendedDialog(appCompatActivity: AppCompatActivity): AlertDialog {
        // The dialog has only a message and no buttons; callers decide how it is dismissed.
        return AlertDialog.Builder(appCompatActivity, R.style.AlertDialogStyle)
            .setMessage(R.string.user_suspended_dialog_message)
            .create()
    }

    companion object {
        @JvmField
        val instance = ErrorDialogHelper()
    }
}
