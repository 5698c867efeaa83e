/*
 * Callbacks for cast session events, sent across a binder: start, resume, end, start failure, a
 * ConnectionResult, and an application connection.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;

import cast.ApplicationMetadata;
import common.ConnectionResult;

public interface CastSessionApi extends IInterface {
   void onSessionStarted(Bundle bundle);

   void onSessionResumed(boolean flag, int code);

   void onSessionWrapper(ConnectionResult result);

   void onApplicationConnected(ApplicationMetadata metadata, String text, String id, boolean flag);

   void onSessionEnded(int code);

   void onSessionStartFailed(int code);
}
