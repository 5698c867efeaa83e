/*
 * Binder interface for a cast context: returns a bundle, a session manager holder and a discovery
 * manager, and registers a cast state callback.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CastContextApi extends IInterface {
   Bundle getBundle() throws RemoteException;

   InjectorModuleHolder getSessionManager() throws RemoteException;

   DiscoveryManagerApi getDiscoveryManager() throws RemoteException;

   void registerCallback(CastStateCallback castStateCallback);
}
