/*
 * Base class for bottom sheet controllers that keeps the sheet view behind a weak reference and
 * holds the options listener; subclasses may override setListener to forward it.
 */
package app.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

import playercontrol.PlayerOptionsListener;

public abstract class BottomSheetController {
    public final WeakReference viewRef;
    public PlayerOptionsListener listener;

    public BottomSheetController(View view) {
        this.viewRef = new WeakReference(view);
    }

    public void setListener(PlayerOptionsListener listener) {
        this.listener = listener;
    }
}
