/*
 * Carries an AssetItem together with a start date and a container id between Android components as
 * a Parcelable. The Parcel constructor reads the asset, then the two longs, in exactly the order
 * writeToParcel writes them, so any change to one must be matched in the other.
 */
package tv.cybedex.tucano.common.model.catchup;

import android.os.Parcel;
import android.os.Parcelable;

import tv.cybedex.tucano.common.model.AssetItem;

public class CatchupAssetItem implements Parcelable {
  public static final Creator<CatchupAssetItem> CREATOR =
      new Creator<CatchupAssetItem>() {
        @Override
        public CatchupAssetItem createFromParcel(Parcel in) {
          return new CatchupAssetItem(in);
        }

        @Override
        public CatchupAssetItem[] newArray(int size) {
          return new CatchupAssetItem[size];
        }
      };

  private AssetItem assetItem;
  private long startDate;
  /**
   * containerId has no setter, so it stays as constructed.
   */
  private long containerId;

  public CatchupAssetItem(AssetItem item, long startDate, long containerId) {
    this.assetItem = item;
    this.startDate = startDate;
    this.containerId = containerId;
  }

  public CatchupAssetItem(Parcel in) {
    // readValue rebuilds whatever writeValue stored, using AssetItem's class loader, and gives
    // null back if a null asset was written.
    assetItem = (AssetItem) in.readValue(AssetItem.class.getClassLoader());
    startDate = in.readLong();
    containerId = in.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public AssetItem getAssetItem() {
    return assetItem;
  }

  public long getContainerId() {
    return containerId;
  }

  public long getStartDate() {
    return startDate;
  }

  public void setAssetItem(AssetItem assetItem) {
    this.assetItem = assetItem;
  }

  public void setStartDate(long startDate) {
    this.startDate = startDate;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(assetItem);
    dest.writeLong(startDate);
    dest.writeLong(containerId);
  }
}
