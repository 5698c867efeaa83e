/*
 * Type of SearchData.usedIn, with Asset lists for VOD, NPVR and catch-up, plus a list of
 * EPGSearchResult entries.
 */
package tv.cybedex.tucano.common.restservice.pojo.search;

import java.util.List;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;

public class SearchCategory {
    public List<Asset> vod;
    public List<Asset> npvr;
    public List<EPGSearchResult> epg;
    public List<Asset> catchup;
}
