/*
 * Base for in-process cast context implementations, with a helper that turns a binder into the
 * cast context interface.
 */
package cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.x_2;

public abstract class CastContextStub extends x_2 implements CastContextApi {
   protected CastContextStub() {
      super(null);
   }

   public static CastContextApi asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      }
      // When the binder lives in this process, its own object is used directly; otherwise it is
      // wrapped in a proxy. A null binder gives null.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
      return localInterface instanceof CastContextApi ? (CastContextApi) localInterface : new CastContextProxy(binder);
   }
}
