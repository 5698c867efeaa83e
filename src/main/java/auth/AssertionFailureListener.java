/*
 * Failure callback for the task started in AuthReceiverManager.signInWithIntent: it passes the
 * exception to the stored completionSource, then calls reset to unsubscribe the shared receiver
 * and clear its registered flag.
 */
package auth;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

public final class AssertionFailureListener implements OnFailureListener {
    public final h6.g_2 completionSource;
    public final Context context;

    public AssertionFailureListener(final AuthReceiverManager manager, final h6.g_2 completionSource, final Context context) {
        this.completionSource = completionSource;
        this.context = context;
    }
    @Override
    public final void onFailure(final Exception ex) {
        this.completionSource.b(ex);
        AuthReceiverManager.reset(this.context);
    }
}
