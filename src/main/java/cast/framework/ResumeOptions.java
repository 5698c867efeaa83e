/*
 * Parcelable value carrying one resume flag. It is written as safe-parcel field 2 and read back by
 * ResumeOptionsCreator.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class ResumeOptions extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ResumeOptions> CREATOR = new ResumeOptionsCreator();
   public final boolean resumeEnabled;

   public ResumeOptions(boolean resumeEnabled) {
      this.resumeEnabled = resumeEnabled;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      boolean enabled = this.resumeEnabled;
      // The header is opened before the field and closed after it, so the reader can find where
      // the object ends.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeBoolean(parcel, 2, enabled);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
