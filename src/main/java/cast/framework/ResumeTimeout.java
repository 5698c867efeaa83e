/*
 * Parcelable value holding one int timeout, written as safe-parcel field 2 and read back by
 * ResumeTimeoutCreator. CastOptions uses an instance with a timeout of zero as its default.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class ResumeTimeout extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ResumeTimeout> CREATOR = new ResumeTimeoutCreator();
   public final int timeoutMillis;

   public ResumeTimeout(int timeoutMillis) {
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // Field id 2 must match the id that ResumeTimeoutCreator looks for.
      SafeParcelWriter.writeInt(parcel, 2, this.timeoutMillis);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
