/*
 * Success callback for the task started in AuthReceiverManager.completeAuthWithIntent: it casts
 * the result to z7.c_2, passes it to completionSource, then resets the shared receiver so another
 * register can run.
 */
package auth;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

public final class AuthSuccessListener implements OnSuccessListener {
    public final h6.g_2 completionSource;
    public final Context context;

    public AuthSuccessListener(final AuthReceiverManager manager, final h6.g_2 completionSource, final Context context) {
        this.completionSource = completionSource;
        this.context = context;
    }
    @Override
    public final void onSuccess(final Object o) {
        final z7.c_2 result = (z7.c_2)o;
        this.completionSource.c(result);
        AuthReceiverManager.reset(this.context);
    }
}
