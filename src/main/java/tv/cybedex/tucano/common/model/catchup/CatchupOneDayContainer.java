/*
 * Holds one day's catch-up coordinates as a Parcelable with no setters: a day-at-midnight value, a
 * channel id and an asset catalog id. The Parcel constructor reads the three longs in the order
 * writeToParcel writes them, so the two must change together.
 */
package tv.cybedex.tucano.common.model.catchup;

import android.os.Parcel;
import android.os.Parcelable;

public class CatchupOneDayContainer implements Parcelable {
  public static final Creator<CatchupOneDayContainer> CREATOR =
      new Creator<CatchupOneDayContainer>() {
        @Override
        public CatchupOneDayContainer createFromParcel(Parcel in) {
          return new CatchupOneDayContainer(in);
        }

        @Override
        public CatchupOneDayContainer[] newArray(int size) {
          return new CatchupOneDayContainer[size];
        }
      };

  private long dayAtMidnight;
  private long channelId;
  private long assetCatalogId;

  public CatchupOneDayContainer(long dayAtMidnight, long channelId, long assetCatalogId) {
    this.dayAtMidnight = dayAtMidnight;
    this.channelId = channelId;
    this.assetCatalogId = assetCatalogId;
  }

  public CatchupOneDayContainer(Parcel in) {
    dayAtMidnight = in.readLong();
    channelId = in.readLong();
    assetCatalogId = in.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public long getAssetCatalogId() {
    return assetCatalogId;
  }

  public long getChannelId() {
    return channelId;
  }

  public long getDayAtMidnight() {
    return dayAtMidnight;
  }

  public boolean isDefault() {

    // Only a dayAtMidnight of exactly -1 marks the default container; 0 or any other value does
    // not.
    return dayAtMidnight == -1;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(dayAtMidnight);
    dest.writeLong(channelId);
    dest.writeLong(assetCatalogId);
  }
}
