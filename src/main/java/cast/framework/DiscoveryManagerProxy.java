/*
 * Client proxy for the discovery manager: it makes a call with code 5 and turns the binder in the
 * reply into an IObjectWrapper.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.a_2;
import dynamic.IObjectWrapper;

public final class DiscoveryManagerProxy extends a_2 implements DiscoveryManagerApi {
   public DiscoveryManagerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.cast.framework.IDiscoveryManager");
   }

   @Override
   public final IObjectWrapper getObjectWrapper() throws RemoteException {
      Parcel reply = B(5, A());
      IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      // The reply is recycled only after its binder has been read, since the wrapper is built from
      // it.
      reply.recycle();
      return wrapper;
   }
}
