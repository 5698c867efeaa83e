/*
 * Pairs a catch-up MainCategory with its ChannelItem. The channel is either built from the
 * category's basic category or found in a list by name. COMPARATOR_CHANNEL_ORDER sorts items by
 * channel LCN, and equals and hashCode both rely on the category and the channel.
 */
package tv.cybedex.tucano.common.model.catchup;

import java.util.Objects;

import java.util.Comparator;
import java.util.List;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;

public class CatchupItem {

  public static final Comparator<CatchupItem> COMPARATOR_CHANNEL_ORDER =
      (o1, o2) -> compareChannelOrder(o1, o2);
  private MainCategory category;
  private ChannelItem channel;

  public CatchupItem(MainCategory category) {
    this.category = category;
    this.channel = new ChannelItem(category.getBasicCategory());
  }

  public CatchupItem(MainCategory category, ChannelItem channelItem) {
    this.category = category;
    this.channel = channelItem;
  }

  /**
   * Scans the list in order and wraps the first channel whose name equals the basic category's
   * name; it returns null for an empty list or no match. Each channel name must be non-null, since
   * equals is called on it.
   */
  public static CatchupItem findChannelForCategory(
      MainCategory category, List<ChannelItem> list) {
    for (ChannelItem channelItem : list) {
      if (channelItem.getName().equals(category.getBasicCategory().getName())) {
        return new CatchupItem(category, channelItem);
      }
    }
    return null;
  }

  /**
   * A null channel counts as LCN -1, so in ascending order it sorts before any channel with LCN 0
   * or more.
   */
  private static int compareChannelOrder(CatchupItem o1, CatchupItem o2) {

    return Integer.compare(
        o1.getChannel() != null ? o1.getChannel().getLcn() : -1,
        o2.getChannel() != null ? o2.getChannel().getLcn() : -1);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;

    if (obj == null || getClass() != obj.getClass()) return false;

    CatchupItem that = (CatchupItem) obj;

    return Objects.equals(category, that.category) && Objects.equals(channel, that.channel);
  }

  public MainCategory getCategory() {
    return category;
  }

  public ChannelItem getChannel() {
    return channel;
  }

  @Override
  public int hashCode() {
    // Both hashed fields have setters, so an item must not be changed while it is a HashSet
    // element or a map key.
    return Objects.hash(category, channel);
  }

  public void setCategory(MainCategory category) {
    this.category = category;
  }

  public void setChannel(ChannelItem channel) {
    this.channel = channel;
  }
}
