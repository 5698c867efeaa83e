/*
 * Declares the callbacks a programme-guide view raises: a change of the shown time range, a
 * clicked event, an updated programme for a channel with a direction value, and a selected
 * channel.
 */
package app.epg2;

import app.epgmodel.ChannelEntry;
import app.epgmodel.ChannelItemView;

import tv.cybedex.tucano.feature.live.epg.EPGChannelItem;

public interface EpgListener {
    void onTimeRangeChanged(long nowInMillis, long timeInMillis);

    void onEventClicked(int nextDirection, ChannelEntry event);

    void onProgramUpdated(int currentChannel, ChannelEntry event, int nextDirection, ChannelItemView program);

    void onChannelSelected(EPGChannelItem channelItemObject);
}
