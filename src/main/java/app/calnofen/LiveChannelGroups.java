/*
 * Groups EPG channels into filters by their tags and builds sort options for the channel list.
 * groupChannels reads each channel's tags through extractTags and collects one channel list per
 * tag. It then puts the fixed All and Favourites groups in front and records each group's size. A
 * sort choice goes from an option key to a string resource, whose text createSortOption splits
 * into label and key and pairs with a comparator from comparatorFor.
 */
package app.calnofen;

import android.content.Context;

import app.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.live.EPGLiveGroupsWrapper;
import tv.cybedex.tucano.common.model.live.LiveChannelsComparator;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.clap.nc.R;

public abstract class LiveChannelGroups {
    public static final String LCN_DESC_FILTER = "lcn_desc";
    public static final String LCN_ASC_FILTER = "lcn_asc";
    public static final String NAME_ASC_FILTER = "name_asc";
    public static final String NAME_DESC_FILTER = "name_desc";

    public static SubFilter createAllFilter() { return new SubFilter("All"); }

    public static EPGLiveGroupsWrapper groupChannels(Epg epg) {

        EPGLiveGroupsWrapper epgGroupsWrapper= new EPGLiveGroupsWrapper();
        Map<String, List<EpgChannel>> mapChannels = new HashMap<>();
        List<SubFilter> listGroup = new ArrayList<>();

        for(EpgChannel epgChannel : epg.getEpgChannels()){
            List<String> tags = extractTags(epgChannel.getChannelItem());
            for(String tag : tags) {
                // Only the first channel carrying a tag creates its filter and list, so each tag
                // appears once in listGroup however many channels share it.
                if(!mapChannels.containsKey(tag)){
                    listGroup.add(new SubFilter(tag, tag));
                    mapChannels.put(tag, new ArrayList<>(Collections.singletonList(epgChannel)));
                }
                else
                    mapChannels.get(tag).add(epgChannel);
            }
        }

        // Set after the loop, so these entries replace any tag list named All or Favourites;
        // Favourites always starts empty here.
        mapChannels.put("All", epg.getEpgChannels());
        mapChannels.put("Favourites", new ArrayList<>());
        epgGroupsWrapper.setEpg(epg);
        epgGroupsWrapper.setListChannelsByGroup(mapChannels);
        // Tags are sorted by value before the fixed groups are inserted, giving All, Favourites,
        // then the tags; e.g. tags Sport and News yield All, Favourites, News, Sport.
        Collections.sort(listGroup, (i1, i2) -> i1.getValue().compareTo(i2.getValue()));
        listGroup.add(0, new SubFilter("Favourites"));
        listGroup.add(0, new SubFilter("All"));
        epgGroupsWrapper.setGroupList(listGroup);

        for(SubFilter filter : listGroup)
            filter.setSize(mapChannels.get(filter.getKey()).size());

        return epgGroupsWrapper;
    }

    public static List<String> extractTags(ChannelItem channelItem) {
        List<String> tags = new ArrayList<>();
        // A null channel item or an empty tag list yields an empty result.
        if (channelItem != null && !ListUtils.isNullOrEmpty(channelItem.getTags())) {
            for (String str : channelItem.getTags()) {
                // A tag such as group:["News","Sport"] is read as a JSON array and yields News and
                // Sport.
                if (str.startsWith("group")) {
                    try {
                        // Quoting the key and wrapping the text in braces turns group:[...] into a
                        // JSON object; replace changes every occurrence of group, including any
                        // inside the values.
                        str = str.replace("group", "\"group\"");
                        JSONObject json = new JSONObject("{" + str + "}");
                        JSONArray array = json.getJSONArray("group");
                        for (int i = 0; i < array.length(); i++)
                            tags.add(array.getString(i));

                    } catch (JSONException e) {
                        // A tag that fails to parse adds no groups; only the stack trace is
                        // printed.
                        e.printStackTrace();
                    }
                } else
                    tags.add(str);
            }
        }
        return tags;
    }


    public static LiveChannelsComparator sortOptionFor(Context context, String option){
        int id;

        // Works in two steps, from option key to an id and then from id to a string resource;
        // lcn_asc (id 4) and any unknown option (id -1) both reach the lcn_asc resource through
        // the default branch.
        switch(option) {
            case LCN_DESC_FILTER:
                id = 0;
                break;
            case LCN_ASC_FILTER:
                id = 4;
                break;
            case NAME_DESC_FILTER:
                id = 2;
                break;
            case NAME_ASC_FILTER:
                id = 1;
                break;
            case "Favourites":
                id = 3;
                break;
            default:
                id = -1;
        }

        int resId;
        switch (id) {
            case 0:
                resId = R.string.lcn_desc;
                break;
            case 1:
                resId = R.string.name_asc;
                break;
            case 2:
                resId = R.string.name_desc;
                break;
            case 3:
                resId = R.string.favourites_sort;
                break;
            default:
                resId = R.string.lcn_asc;
        }

        // Returns null when the resource text has no bar separator.
        return createSortOption(context.getString(resId));
    }

    public static LiveChannelsComparator createSortOption(String option) {
        // Text before the bar becomes the label and text after it the key; e.g. "By name|name_asc"
        // gives value By name, key name_asc and CHANNEL_NAME_ASC. Any part after a second bar is
        // ignored.
        String[] array = option.split("\\|");
        if(array.length < 2)
            return null;

        LiveChannelsComparator opt = new LiveChannelsComparator<>();
        opt.setKey(array[1]);
        opt.setValue(array[0]);
        opt.setComparator(comparatorFor(array[1]));
        return opt;
    }

    public static Comparator comparatorFor(String type) {
        int option;
        switch (type) {
            case LCN_DESC_FILTER:
                option = 0;
                break;
            case NAME_ASC_FILTER:
                option = 1;
                break;
            case NAME_DESC_FILTER:
                option = 2;
                break;
            case LCN_ASC_FILTER:
                option = 3;
                break;
            default:
                option = -1;
        }

        // Any type other than the three listed, lcn_asc itself included, returns CHANNEL_LCN_ASC.
        switch (option) {
            case 0:
                return EpgChannel.CHANNEL_LCN_DESC;
            case 1:
                return EpgChannel.CHANNEL_NAME_ASC;
            case 2:
                return EpgChannel.CHANNEL_NAME_DESC;
            default:
                return EpgChannel.CHANNEL_LCN_ASC;
        }
    }

    public static String formatFilterLabel(Context context, SubFilter sf, int size) {
        // Changes the value of the filter passed in, not only the returned text; e.g. a News
        // filter with size 12 gives "News (12)".
        if(sf.getKey().equals("All")) sf.setValue(context.getString(R.string.all));
        if(sf.getKey().equals("Favourites")) sf.setValue(context.getString(R.string.favorites));
        return sf.getValue() + " (" + size + ")";
    }

    public static List<SubFilter> localizeFilters(Context context, List<SubFilter> groups) {
        if(context == null) return groups;
        // Assumes All and Favourites sit at indexes 0 and 1, as groupChannels arranges, and edits
        // the list in place; a list with fewer than two entries throws.
        groups.get(0).setValue(context.getString(R.string.all));
        groups.get(1).setValue(context.getString(R.string.favorites));
        return groups;
    }
}
