/*
 * Decodes an AppSettings from a safe-parcel by reading string field 2, int field 3 and string
 * field 4 between the object header and its end, then passing them to the constructor in that
 * order.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import h5.SafeParcelReader;

public final class ImageInfoCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop; the loop reads nothing beyond it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value3 = 0;
        String text2 = null;
        String text4 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        // Unrecognized ids are skipped, and fields that never appear stay null or
                        // 0.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text4 = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    value3 = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                text2 = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppSettings(text2, value3, text4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AppSettings[size];
    }
}
