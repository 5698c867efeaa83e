/*
 * An immutable-looking but publicly mutable time-range key with an optional label that can be
 * passed through an Android Parcel. The start time is required; an end time of -1 means "no end"
 * and is what hasEndTime tests. Equality and hashing use only the two times, so keys that differ
 * only by label are treated as the same key.
 */
package epg.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ParcelableKey implements Parcelable {

    public static final Creator<ParcelableKey> CREATOR = new Creator<ParcelableKey>() {
        @Override
        public ParcelableKey createFromParcel(Parcel in) {
            return new ParcelableKey(in);
        }

        @Override
        public ParcelableKey[] newArray(int size) {
            return new ParcelableKey[size];
        }
    };

    public long startTime;
    public long endTime;
    public String label = "";

    /**
     * Open-ended key: endTime is set to the -1 sentinel, and label keeps its empty-string default.
     */
    public ParcelableKey(long startTime) {
        this.startTime = startTime;
        this.endTime = -1;
    }

    public ParcelableKey(long startTime, long endTime, String label) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: start, end, then label.
     */
    public ParcelableKey(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        label = in.readString();
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasEndTime() {
        return endTime != -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParcelableKey that = (ParcelableKey) o;
        return startTime == that.startTime &&
                endTime == that.endTime;
    }

    @Override
    public int hashCode() {

        return Objects.hash(startTime, endTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(label);
    }
}
