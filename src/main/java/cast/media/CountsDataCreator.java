/*
 * Rebuilds a CountsData from a safe-parcel: createFromParcel validates the object header, walks
 * the tagged fields up to the object's end, keeps the integer fields with ids 2, 3 and 4, and
 * passes them to the constructor in that order, while newArray serves the array side of the
 * creator contract.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import h5.SafeParcelReader;

public final class CountsDataCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop, and the loop never reads at
        // or past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value2 = 0;
        int value3 = 0;
        int value4 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        // Unknown field ids are skipped rather than rejected, and any of the three
                        // ids that never appears leaves its value at 0.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value4 = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    value3 = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                value2 = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CountsData(value2, value3, value4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CountsData[size];
    }
}
