/*
 * Holds channel keys and a parallel list of groups, where groups[i] belongs to keys[i], and
 * answers the EpgDataSource queries by index. Keys come either from two merged maps or from one
 * map sorted by a given comparator. In both cases startWith, if given, is moved to index 0 before
 * the groups are looked up key by key.
 */
package app.channel;

import app.epg2.EpgDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.epgmodel.ChannelEntry;
import app.epgmodel.ChannelItemView;

public class ChannelGroupList implements EpgDataSource {

    public List keys;
    public List groups;

    public static int compareByLcn(ChannelEntry first, ChannelEntry second) {
        return Integer.compare(first.getChannel().getChannelItem().getLcn(), second.getChannel().getChannelItem().getLcn());
    }

    @Override
    public ChannelItemView getProgram(int c, int p) {
        // c picks a group by key index, and p picks an item inside that group's list.
        return ((List<ChannelItemView>) groups.get(c)).get(p);
    }

    @Override
    public List getChannelsForDay(int dayOfWeek) {
        return (List) groups.get(dayOfWeek);
    }

    @Override
    public boolean isLoaded() {
        return !keys.isEmpty();
    }

    @Override
    public ChannelEntry getEvent(int position) {
        return (ChannelEntry) keys.get(position);
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    /**
     * Mutates its first argument: it drops every entry also found in the second list and sorts the
     * rest by ascending LCN. It then returns a new list holding the second list followed by those
     * leftovers.
     */
    public final List mergeKeys(List radio, List tv) {
        List list = new ArrayList<>();
        radio.removeAll(tv);
        Collections.sort(radio, (ChannelEntry first, ChannelEntry second) -> compareByLcn(first, second));
        list.addAll(tv);
        list.addAll(radio);
        return list;
    }

    /**
     * Keys come from favorites plus radio; groups are looked up in favorites first, then in radio
     * for a key present only there.
     */
    public ChannelGroupList(Map favorites, Map radio, ChannelEntry startWith) {
        keys = new ArrayList(favorites.keySet());
        ArrayList localKeys = new ArrayList(radio.keySet());
        int size = keys.size();
        // The radio keys lead, and the favorites-only keys follow in LCN order.
        keys = mergeKeys(keys, localKeys);
        if (startWith != null) {
            keys.remove(startWith);
            keys.add(0, startWith);
        }
        // size counts only the favorites keys and is just an initial capacity; the list still
        // grows to one group per merged key.
        groups = new ArrayList(size);

        for (ChannelEntry item : (List<ChannelEntry> )keys) {
            groups.add(favorites.containsKey(item) ? favorites.get(item) : radio.get(item));
        }
    }

    public ChannelGroupList(Map map, Comparator comparator, ChannelEntry startWith) {
        keys = new ArrayList(map.keySet());
        int size = keys.size();
        Collections.sort(keys, comparator);
        if (startWith != null) {
            keys.remove(startWith);
            keys.add(0, startWith);
        }
        groups = new ArrayList(size);

        for (ChannelEntry item : (List<ChannelEntry> )keys) {
            groups.add(map.get(item));
        }
    }
}
