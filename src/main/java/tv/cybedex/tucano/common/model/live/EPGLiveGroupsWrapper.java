/*
 * Plain holder that carries one EPG result together with a list of group filters and a map from a
 * string key to the EPG channels under that key. Setters store the given references as they are
 * and getters hand the same objects back, so every caller shares one set of collections.
 */
package tv.cybedex.tucano.common.model.live;

import java.util.List;
import java.util.Map;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;

public class EPGLiveGroupsWrapper {
    private Epg epg;
    private List<SubFilter> groupList;
    /**
     * Nothing in this class checks these keys against the entries of groupList, and the map may be
     * null until setListChannelsByGroup is called.
     */
    private Map<String, List<EpgChannel>> listChannelsByGroup;

    public Epg getEpg() {
        return this.epg;
    }

    public List<SubFilter> getGroupList() {
        return this.groupList;
    }

    public Map<String, List<EpgChannel>> getListChannelsByGroup() {
        return this.listChannelsByGroup;
    }

    public void setEpg(Epg epg) {
        this.epg = epg;
    }

    public void setGroupList(List<SubFilter> groupList) {
        this.groupList = groupList;
    }

    public void setListChannelsByGroup(Map<String, List<EpgChannel>> listChannelsByGroup) {
        this.listChannelsByGroup = listChannelsByGroup;
    }
}
