/*
 * Decodes a MediaStatus from a safe-parcel. createFromParcel starts every value at its default,
 * walks the tagged fields up to the end of the object and stores each by id: a string list, an int
 * array, a long, a string, twenty-seven ints for ids 6 through 32, a binder and two booleans. It
 * then passes every value to the MediaStatus constructor, and newArray provides typed arrays for
 * the creator contract.
 */
package cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import h5.SafeParcelReader;

public final class MediaStatusCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object's header and returns the position where its
        // payload ends; everything the loop reads lies before that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These are the values used when a field is absent from the parcel: null for the list,
        // array, string and binder, 0 for numbers and false for flags.
        ArrayList strings = null;
        int[] ints = null;
        String text = null;
        IBinder binder = null;
        long longValue = 0;
        int value6 = 0;
        int value7 = 0;
        int value8 = 0;
        int value9 = 0;
        int value10 = 0;
        int value11 = 0;
        int value12 = 0;
        int value13 = 0;
        int value14 = 0;
        int value15 = 0;
        int value16 = 0;
        int value17 = 0;
        int value18 = 0;
        int value19 = 0;
        int value20 = 0;
        int value21 = 0;
        int value22 = 0;
        int value23 = 0;
        int value24 = 0;
        int value25 = 0;
        int value26 = 0;
        int value27 = 0;
        int value28 = 0;
        int value29 = 0;
        int value30 = 0;
        int value31 = 0;
        int value32 = 0;
        boolean flag34 = false;
        boolean flag35 = false;
        // The loop stops once the read position reaches end, so an object with no fields yields a
        // MediaStatus built entirely from defaults.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only the field id taken from the header selects the branch, and the same header is
            // then handed to the reader that consumes that field's value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // Field 2 arrives as a list of strings, returned as an ArrayList.
                    strings = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 3:
                    // Field 3 is a whole int array read in one call, not as separate int fields.
                    ints = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 4:
                    // Field 4 is the only 64-bit number in this object.
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // Ids 6 to 32 are plain ints, all read the same way, and each lands in the
                    // local named after its id; for example, id 17 sets value17.
                    value6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    value7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    value8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    value9 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    value10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    value11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    value12 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    value13 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    value14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    value15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    value16 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    value17 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    value18 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    value19 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    value20 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    value21 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 22:
                    value22 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 23:
                    value23 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    value24 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 25:
                    value25 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 26:
                    value26 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 27:
                    value27 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    value28 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 29:
                    value29 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 30:
                    value30 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    value31 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 32:
                    value32 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 33:
                    // Field 33 holds a binder, read with readIBinder rather than as a parcelable.
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 34:
                    // Ids 34 and 35 are booleans, and a missing one stays false.
                    flag34 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 35:
                    flag35 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Any id not handled above, such as 0, 1 or anything over 35, is skipped so the
                // remaining fields still decode.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values are passed in field id order from 2 to 35, so a new field needs a constructor
        // parameter at the matching place in this call.
        return new MediaStatus(strings, ints, longValue, text, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17, value18, value19, value20, value21, value22, value23, value24, value25, value26, value27, value28, value29, value30, value31, value32, binder, flag34, flag35);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // newArray returns an array of the given size whose slots are all null, as Java
        // initializes object arrays.
        return new MediaStatus[size];
    }
}
