/*
 * Sorts search Assets into five lists (VOD, EPG, NPVR, catch-up and on-now), and each list starts
 * empty. Each add method skips an asset that List.contains already finds in its list, using
 * equals. A list therefore keeps insertion order and holds each equal asset only once. The getters
 * return the live lists, so a change a caller makes to a returned list changes this object too.
 */
package tv.cybedex.tucano.common.restservice.pojo.search;

import java.util.ArrayList;
import java.util.List;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;

public class SearchResult {
    List<Asset> vodAssets = new ArrayList<>();
    List<Asset> epgAssets = new ArrayList<>();
    List<Asset> npvrAssets = new ArrayList<>();
    List<Asset> catchUpAssets = new ArrayList<>();
    List<Asset> onNowAssets = new ArrayList<>();


    public void addCatchUpAssets(Asset asset) {
        // contains scans the list in order, so adding n assets one at a time costs on the order of
        // n squared comparisons.
        if (catchUpAssets.contains(asset)) {
            return;
        }

        this.catchUpAssets.add(asset);
    }

    public void addEPGAssets(Asset asset) {
        if (epgAssets.contains(asset)) {
            return;
        }

        this.epgAssets.add(asset);
    }

    public void addNPVRAssets(Asset asset) {
        if (npvrAssets.contains(asset)) {
            return;
        }

        npvrAssets.add(asset);
    }

    public void addOnNowAsset(Asset asset) {
        if (this.onNowAssets.contains(asset)) {
            return;
        }
        onNowAssets.add(asset);
    }

    public void addVODAssets(Asset asset) {
        if (vodAssets.contains(asset)) {
            return;
        }
        this.vodAssets.add(asset);
    }

    public List<Asset> getCatchUpAssets() {
        return catchUpAssets;
    }

    public List<Asset> getEPGAssets() {
        return epgAssets;
    }

    public List<Asset> getNVPRAssets() {
        return npvrAssets;
    }

    public List<Asset> getOnNowAssets() {
        return this.onNowAssets;
    }

    public List<Asset> getVODAssets() {
        return vodAssets;
    }

    /**
     * Replaces the EPG list as a whole without checking it for duplicates. Later addEPGAssets
     * calls check against this list and add to it.
     */
    public void setEpgAssets(List<tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset> epgAssets) {
        this.epgAssets = epgAssets;
    }
}
