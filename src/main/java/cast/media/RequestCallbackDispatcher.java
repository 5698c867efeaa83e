/*
 * Passes channel request outcomes to a BaseRequest. Each callback first tries to set the request's
 * result, logging instead of failing if a result is already there, then reports the same request
 * type, id, status code and times to each listener registered on the request.
 */
package cast.media;

import com.google.android.gms.common.api.Status;

import java.util.Iterator;
import java.util.List;

import z4.ErrorInfo;
import z4.RequestCallback;

public final class RequestCallbackDispatcher implements RequestCallback {

    public final BaseRequest request;

    public RequestCallbackDispatcher(BaseRequest request) {
        this.request = request;
    }

    @Override // z4.RequestCallback
    public final void onRequestReplaced(String requestType, long requestId, long startTime, long endTime) {
        try {
            BaseRequest baseRequest = this.request;
            // A replaced request is finished with status code 2103, used both in its result and in
            // the listener report.
            Status status = new Status(2103);
            baseRequest.setResult(new FailedStatusResult(baseRequest, status));
        } catch (IllegalStateException e) {
            TokenStore.getLogger().error(e, "Result already set when calling onRequestReplaced");
        }
        Iterator<TokenStore.Callback> it = ((List<TokenStore.Callback>) TokenStore.getListeners(this.request.listeners)).iterator();
        while (it.hasNext()) {
            it.next().onRequestStatus(requestType, requestId, 2103, startTime, endTime);
        }
    }

    @Override // z4.RequestCallback
    public final void onRequestCompleted(String requestType, long requestId, int statusCode, Object data, long startTime, long endTime) {
        ErrorInfo errorInfo;
        // Extra data is used only when it is an ErrorInfo; otherwise the result carries null
        // custom data and a null media error.
        if (data instanceof ErrorInfo) {
            errorInfo = (ErrorInfo) data;
        } else {
            errorInfo = null;
        }
        try {
            Status status = new Status(statusCode);
            // setResult throws IllegalStateException when a result is already set; catching it
            // lets the listener notifications below still run.
            this.request.setResult(new ConnectivityHelper(status, errorInfo != null ? errorInfo.customData : null, errorInfo != null ? errorInfo.mediaError : null));
        } catch (IllegalStateException e) {
            TokenStore.getLogger().error(e, "Result already set when calling onRequestCompleted");
        }
        Iterator<TokenStore.Callback> it = ((List<TokenStore.Callback>) TokenStore.getListeners(this.request.listeners)).iterator();
        while (it.hasNext()) {
            it.next().onRequestStatus(requestType, requestId, statusCode, startTime, endTime);
        }
    }
}
