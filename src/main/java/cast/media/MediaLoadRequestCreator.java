/*
 * Reads a MediaLoadRequest out of a safe-parcel by dispatching on each field id: two strings, a
 * binder, a nested MediaStatus and two booleans, then builds the object from whatever was found.
 * Fields that never appear keep their defaults of null or false.
 */
package cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import h5.SafeParcelReader;

public final class MediaLoadRequestCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text2 = null;
        String text3 = null;
        IBinder binder = null;
        MediaStatus mediaStatus = null;
        boolean flag6 = false;
        boolean flag7 = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    text2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    text3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    // Field 5 is itself a parcelable decoded through MediaStatus.CREATOR, so its
                    // bytes follow that creator's field layout.
                    mediaStatus = (MediaStatus) SafeParcelReader.createParcelable(parcel, header, MediaStatus.CREATOR);
                    break;
                case 6:
                    flag6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    flag7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids outside 2 to 7 are skipped, so extra fields in the parcel do not stop
                    // decoding.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field id order, 2 through 7.
        return new MediaLoadRequest(text2, text3, binder, mediaStatus, flag6, flag7);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MediaLoadRequest[size];
    }
}
