/*
 * Carries one programme-guide event as a numeric id with start and end times, which Gson
 * serializes under idEvent, startUtc and endUtc. Media fills these from EpgItem values, passing
 * each EpgItem's idEpg, startutc and endutc in that order.
 */
package tv.cybedex.tucano.common.model.cast;

import com.google.gson.annotations.SerializedName;

public class ChromeCastEpgEvent {

    @SerializedName("idEvent")
    private long idEvent;

    @SerializedName("startUtc")
    private long startUtc;

    @SerializedName("endUtc")
    private long endUtc;

    public ChromeCastEpgEvent(long idEvent, long startUtc, long endUtc){
        this.idEvent = idEvent;
        this.startUtc = startUtc;
        this.endUtc = endUtc;
    }

    /**
     * All three values stay 0 until the setters are called.
     */
    public ChromeCastEpgEvent(){

    }

    public long getEndUtc() {
        return endUtc;
    }

    public long getIdEvent() {
        return idEvent;
    }

    public long getStartUtc() {
        return startUtc;
    }

    public void setEndUtc(long endUtc) {
        this.endUtc = endUtc;
    }

    public void setIdEvent(long idEvent) {
        this.idEvent = idEvent;
    }

    public void setStartUtc(long startUtc) {
        this.startUtc = startUtc;
    }
}
