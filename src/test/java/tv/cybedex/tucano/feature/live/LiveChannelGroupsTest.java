/*
 * Checks LiveChannelGroups.groupChannels on six channels built in memory, with no screen and no
 * back end involved. A helper turns an id, a name and optional tags into an EpgChannel wrapping a
 * ChannelItem. The test reads the resulting EPGLiveGroupsWrapper in two ways: the group list
 * paired with each group's channel count, and the channels of one shared group in order.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.calnofen.LiveChannelGroups;
import io.realm.RealmList;
import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.live.EPGLiveGroupsWrapper;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;

/**
 * The groups of the live grid come from the channels' tags: a group:["A","B"] tag puts a channel in
 * each named group, a plain tag is a group of its own, a malformed group tag adds nothing; All and
 * Favourites come first, then the tag groups by name, each with its channel count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveChannelGroupsTest {

    /**
     * Builds the EpgChannel that the grouping reads. The channel id is set both on the ChannelItem
     * and on the EpgChannel.
     */
    private static EpgChannel channel(int id, String name, String... tags) {
        ChannelItem item = new ChannelItem();
        item.setIdChannel(id);
        item.setName(name);
        // With no tags given, setTags is never called, so channel 5 reaches the grouping with no
        // tag list at all rather than an empty one.
        if (tags.length > 0) {
            RealmList<String> list = new RealmList<>();
            for (String tag : tags) {
                list.add(tag);
            }
            item.setTags(list);
        }
        EpgChannel channel = new EpgChannel();
        channel.setChannelId(id);
        channel.setChannelItem(item);
        return channel;
    }

    @Test
    public void channelsAreGroupedByTheirTags() {
        RealmList<EpgChannel> channels = new RealmList<>();
        channels.add(channel(1, "News 24", "group:[\"News\"]"));
        channels.add(channel(2, "Cinema One", "group:[\"Movies\",\"Entertainment\"]"));
        channels.add(channel(3, "Kids Club", "group:[\"Kids\",\"Entertainment\"]"));
        channels.add(channel(4, "Sport Plus", "Sport"));
        channels.add(channel(5, "Untagged"));
        // The closing bracket is missing. The expected list below has no Music entry, so this tag
        // must add nothing and must not throw.
        channels.add(channel(6, "Broken", "group:[\"Music\""));
        Epg epg = new Epg();
        epg.setEpgChannels(channels);

        EPGLiveGroupsWrapper wrapper = LiveChannelGroups.groupChannels(epg);

        // Each group becomes "key=count", looked up by the group's key in the channel map. A group
        // whose key had no map entry would throw here.
        List<String> groups = new ArrayList<>();
        for (SubFilter group : wrapper.getGroupList()) {
            groups.add(group.getKey() + "=" + wrapper.getListChannelsByGroup().get(group.getKey()).size());
        }
        // Counts traced from the channels above. All holds every channel, including Untagged and
        // Broken, so 6. Entertainment is shared by channels 2 and 3, so 2. Sport comes from a
        // plain tag. After All and Favourites, the names sort alphabetically.
        assertEquals("[All=6, Favourites=0, Entertainment=2, Kids=1, Movies=1, News=1, Sport=1]", groups.toString());
        List<String> entertainment = new ArrayList<>();
        for (EpgChannel channel : wrapper.getListChannelsByGroup().get("Entertainment")) {
            entertainment.add(channel.getChannelItem().getName());
        }
        // Channels within a group keep their input order: id 2 comes before id 3.
        assertEquals("[Cinema One, Kids Club]", entertainment.toString());
    }
}
