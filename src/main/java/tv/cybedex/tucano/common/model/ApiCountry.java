/*
 * Maps a country entry from JSON through Gson annotations, keeping its label, alpha2 code and
 * availability, with plain getters and setters.
 */
package tv.cybedex.tucano.common.model;

import com.google.gson.annotations.SerializedName;

import tv.cybedex.tucano.common.model.vod.Availability;

public class ApiCountry {

    @SerializedName("label")
    private String label;

    /**
     * The JSON key alpha2 is bound to the field alpha, so renaming the field does not change the
     * wire format.
     */
    @SerializedName("alpha2")
    private String alpha;

    @SerializedName("availability")
    private Availability availability;

    public String getAlpha() {
        return alpha;
    }

    public Availability getAvailability() {
        return availability;
    }

    public String getLabel() {
        return label;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
