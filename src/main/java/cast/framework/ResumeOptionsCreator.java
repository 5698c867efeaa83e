/*
 * Reads a ResumeOptions back from a parcel. It loops up to the end given by the object header,
 * keeps field 2 as the flag and skips every other id. If field 2 is absent, the flag stays false;
 * if it repeats, the last value wins.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class ResumeOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean resumeEnabled = false;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         if (SafeParcelReader.getFieldId(header) != 2) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            resumeEnabled = SafeParcelReader.readBoolean(parcel, header);
         }
      }
      // Confirms that reading stopped exactly at the object's end before the value is built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ResumeOptions(resumeEnabled);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ResumeOptions[size];
   }
}
