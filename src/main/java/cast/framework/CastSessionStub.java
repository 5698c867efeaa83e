/*
 * Base for in-process session callback implementations, with a helper that turns a binder into the
 * session interface.
 */
package cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.x_2;

public abstract class CastSessionStub extends x_2 implements CastSessionApi {
   protected CastSessionStub() {
      super(null);
   }

   public static CastSessionApi asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      }
      // When the binder lives in this process, its own object is used directly; otherwise it is
      // wrapped in a CastSessionProxy. A null binder gives null.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
      return localInterface instanceof CastSessionApi ? (CastSessionApi) localInterface : new CastSessionProxy(binder);
   }
}
