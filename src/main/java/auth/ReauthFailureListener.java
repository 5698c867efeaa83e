/*
 * Failure callback for the task started in AuthReceiverManager.reauthenticateWithIntent: it passes
 * the exception to completionSource, then calls reset to unsubscribe the receiver and clear the
 * registered flag.
 */
package auth;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

public final class ReauthFailureListener implements OnFailureListener {
    public final h6.g_2 completionSource;
    public final Context context;

    public ReauthFailureListener(final AuthReceiverManager manager, final h6.g_2 completionSource, final Context context) {
        this.completionSource = completionSource;
        this.context = context;
    }

    @Override
    public final void onFailure(final Exception exception) {
        this.completionSource.b(exception);
        AuthReceiverManager.reset(this.context);
    }
}
