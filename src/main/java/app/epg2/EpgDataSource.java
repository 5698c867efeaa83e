/*
 * Declares read access to programme-guide data: channel lists per day, events by index, programmes
 * by position, a count and a loaded flag.
 */
package app.epg2;

import java.util.List;

import app.epgmodel.ChannelEntry;
import app.epgmodel.ChannelItemView;

public interface EpgDataSource {
    ChannelItemView getProgram(int position, int programPosition);
    List getChannelsForDay(int dayOfWeek);
    boolean isLoaded();
    ChannelEntry getEvent(int index);
    int getCount();
}
