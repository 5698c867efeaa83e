/*
 * Request for guide data over a time window: it holds a midnight value and start and end hours,
 * adds them to the base body map, and compares requests by those three values. Equality and
 * hashing ignore the base request's fields, such as the subscriber id, so the same window
 * requested for two subscribers compares equal.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import java.util.Objects;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class EpgRequest extends BaseRequest {

    private long midnight;
    private long startHour;
    private long endHour;

    public EpgRequest(String subscriberId, long midnight, long startHour, long endHour) {
        super(subscriberId);
        this.midnight = midnight;
        this.startHour = startHour;
        this.endHour = endHour;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EpgRequest)) return false;
        EpgRequest that = (EpgRequest) o;
        return midnight == that.midnight &&
                startHour == that.startHour &&
                endHour == that.endHour;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> base = super.getBodyMap();
        // Each value is narrowed to int before it becomes text, so only its low 32 bits are sent;
        // e.g. 5 becomes "5".
        base.put("midnight", String.valueOf((int) midnight));
        base.put("startHour", String.valueOf((int) startHour));
        base.put("endHour", String.valueOf((int) endHour));
        return base;
    }

    public long getEndHour() {
        return endHour;
    }

    public long getMidnight() {
        return midnight;
    }

    public long getStartHour() {
        return startHour;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares.
        return Objects.hash(midnight, startHour, endHour);
    }

    @Override
    public String toString() {
        return "EpgRequest{" +
                "midnight=" + midnight +
                ", startHour=" + startHour +
                ", endHour=" + endHour +
                '}';
    }
}
