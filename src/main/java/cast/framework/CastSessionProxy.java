/*
 * Client side of the session callback interface. Each method writes its arguments into a parcel in
 * a fixed order and passes it with a fixed code: 1 started, 2 start failed, 3 ConnectionResult, 4
 * application connected, 5 ended, 6 resumed. The receiving side must use the same codes and read
 * the arguments in the same order.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import cast.ApplicationMetadata;
import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.t0_2;
import common.ConnectionResult;

public final class CastSessionProxy extends a_2 implements CastSessionApi {
   public CastSessionProxy(IBinder binder) {
      super(binder, "com.google.android.gms.cast.framework.ICastSession");
   }

   // the bundle argument is not sent; null is always written
   @Override
   public final void onSessionStarted(Bundle bundle) {
      Parcel data = A();
      t0_2.c(data, null);
      E(1, data);
   }

   // the int argument is not sent; 0 is always written
   @Override
   public final void onSessionResumed(boolean flag, int code) {
      Parcel data = A();
      int ignored = t0_2.a;
      // The boolean goes over the wire as an int, 1 for true and 0 for false.
      data.writeInt(flag ? 1 : 0);
      data.writeInt(0);
      E(6, data);
   }

   @Override
   public final void onSessionWrapper(ConnectionResult result) {
      Parcel data = A();
      t0_2.c(data, result);
      E(3, data);
   }

   @Override
   public final void onApplicationConnected(ApplicationMetadata metadata, String text, String id, boolean flag) {
      Parcel data = A();
      // The order is metadata, then the two strings, then the flag as 1 or 0; the receiver must
      // read them in this order.
      t0_2.c(data, metadata);
      data.writeString(text);
      data.writeString(id);
      data.writeInt(flag ? 1 : 0);
      E(4, data);
   }

   @Override
   public final void onSessionEnded(int code) {
      Parcel data = A();
      data.writeInt(code);
      E(5, data);
   }

   @Override
   public final void onSessionStartFailed(int code) {
      Parcel data = A();
      data.writeInt(code);
      E(2, data);
   }
}
