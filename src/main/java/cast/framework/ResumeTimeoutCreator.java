/*
 * Rebuilds a ResumeTimeout from a parcel by reading fields up to the header's end. It takes field
 * 2 as the timeout and skips any other id. An absent field 2 gives 0, and a repeated field 2 keeps
 * the last value.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class ResumeTimeoutCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int timeoutMillis = 0;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         if (SafeParcelReader.getFieldId(header) != 2) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            timeoutMillis = SafeParcelReader.readInt(parcel, header);
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ResumeTimeout(timeoutMillis);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ResumeTimeout[size];
   }
}
