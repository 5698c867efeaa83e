/*
 * Binder interface with one call that returns an IObjectWrapper.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

public interface DiscoveryManagerApi extends IInterface {
   IObjectWrapper getObjectWrapper() throws RemoteException;
}
