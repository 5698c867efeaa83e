package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

/**
 * POJO corresponding to the result of EPG Rest Call.
 */
public class Result extends BaseResult {
    /**
     * Filled from the "epg" key of the response body; stays null when the key is absent, so
     * callers must check before use.
     */
    @SerializedName("epg")
    private Epg epg;

    /**
     * Gets epg.
     *
     * @return Value of epg.
     */
    public Epg getEpg() {
        return epg;
    }

    /**
     * Sets new epg.
     *
     * @param epg New value of epg.
     */
    public void setEpg(Epg epg) {
        this.epg = epg;
    }

    @Override
    public String toString() {
        return "Result{"
                + "epg = '" + epg + '\''
                + "}";
    }
}
