/*
 * Two separate ledgers live here. keys holds guide windows, so a repeated createKey hands back the
 * first equal instance. requests holds pager requests, so each EpgRequest goes out once until
 * onRequestFailed frees it. createRequest reads the programmes of the channel last given to
 * setChannel, so setChannel must run first, and a missing or empty programme list yields null.
 * Both ledgers find duplicates through the equals of EPGDataKey and EpgRequest (and hashCode for
 * the set).
 */
package app.epg.detail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Hours;

import tv.cybedex.tucano.common.model.live.epg.EPGDataKey;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;

/**
 * Keeps track of the EPG windows asked for: the guide's day keys (createKey, removeKey after a
 * failed load), and, for one channel's programme pager, the request for the day before, or the
 * loaded programmes' days and the day after, when the user reaches either end (each asked once
 * until it fails).
 */
public class EpgItemMapper {
    /**
     * How close to the first or last loaded programme the pager must be to ask for the next day.
     */
    private static final int EDGE_DISTANCE = 1;

    /**
     * Searched with indexOf, so a lookup walks the whole list; an entry leaves only through
     * removeKey.
     */
    private final List<EPGDataKey> keys = new ArrayList<>();
    /**
     * Requests already handed out; add returning false is what holds back a second identical
     * request.
     */
    private final Set<EpgRequest> requests = new HashSet<>();
    private EpgChannel channel;

    /**
     * The key for the window from start's midnight to end, in whole hours; a key already asked for
     * is handed back as it is.
     */
    public EPGDataKey createKey(DateTime start, DateTime end) {
        DateTime midnight = start.withTimeAtStartOfDay();
        // Example: start at 14:30 on one day and end at 06:00 two days later gives the start day's
        // midnight and 54 hours (24 + 24 + 6). hoursBetween drops partial hours, so an end at
        // 06:40 also gives 54.
        EPGDataKey key = new EPGDataKey(midnight.getMillis(), Hours.hoursBetween(midnight, end).getHours());
        int index = keys.indexOf(key);
        if (index != -1) {
            return keys.get(index);
        }
        keys.add(key);
        return key;
    }

    public void removeKey(EPGDataKey key) {
        keys.remove(key);
    }

    public void setChannel(EpgChannel channel) {
        this.channel = channel;
    }

    /**
     * Null unless the programme at index is at the start (direction -1) or the end (direction 1)
     * of the loaded ones and the neighbouring day was not asked for yet.
     */
    public EpgRequest createRequest(int index, int direction, String subscriberId) {
        if (channel == null || channel.getEpgItems() == null || channel.getEpgItems().isEmpty()) {
            return null;
        }
        List<EpgItem> items = channel.getEpgItems();
        EpgItem edge;
        // With EDGE_DISTANCE 1, index 0 or 1 going back counts as the start edge; with 10 items,
        // index 8 or 9 going forward counts as the end edge.
        if (direction < 0 && index <= EDGE_DISTANCE) {
            edge = items.get(0);
        } else if (direction > 0 && index >= items.size() - 1 - EDGE_DISTANCE) {
            edge = items.get(items.size() - 1);
        } else {
            return null;
        }
        // getStartutc is in seconds, hence the multiplication by 1000. The result is the edge
        // programme's calendar day moved by direction days, so only its sign picks the branch
        // while its size sets the shift.
        DateTime day = new DateTime(edge.getStartutc() * 1000L).withTimeAtStartOfDay().plusDays(direction);
        // A save replaces the channel's stored programmes, so the day after is asked with the loaded ones.
        DateTime from = direction > 0 ? new DateTime(items.get(0).getStartutc() * 1000L).withTimeAtStartOfDay() : day;
        // The start goes out in seconds and the length runs to the end of day. Example: first
        // programme on day D, last on D+1, direction 1: day is D+2, from is D's midnight, and the
        // length is 72 hours. With direction -1 and the first programme on D, the request covers
        // D-1 for 24 hours.
        EpgRequest request = new EpgRequest(subscriberId, from.getMillis() / 1000L, 0L, Hours.hoursBetween(from, day.plusDays(1)).getHours());
        // A request equal to one still outstanding gives null, so scrolling back and forth at an
        // edge asks only once.
        return requests.add(request) ? request : null;
    }

    /**
     * Forgetting the request lets the next createRequest at the same edge build it again.
     */
    public void onRequestFailed(EpgRequest request) {
        requests.remove(request);
    }
}
