/*
 * Failure hook for a sent message: it turns the exception into a status code and tells the channel
 * to fail the request whose id was given at construction.
 */
package cast.media;

import com.google.android.gms.tasks.OnFailureListener;

import c5.ApiException;

public final class RequestFailureListener implements OnFailureListener {

    public final RequestSender sender;

    public final long requestId;

    public RequestFailureListener(RequestSender sender, long requestId) {
        this.sender = sender;
        this.requestId = requestId;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int statusCode;
        // An ApiException supplies its own status code, and any other exception maps to 13.
        if (exc instanceof ApiException) {
            statusCode = ((ApiException) exc).getStatusCode();
        } else {
            statusCode = 13;
        }
        TokenStore.getChannel(this.sender.session).failRequest(this.requestId, statusCode);
    }
}
