/*
 * Describes one airing with an id, start and end Dates, an int duration, the EpgStation it belongs
 * to and the EpgProgram it shows. The constructor sets all of these once, and the getters read
 * them back.
 */
package co.belnetra.platform;

public final class EpgAiring {
    final int id;
    /**
     * The Date references are kept as passed, and java.util.Date is mutable, so a caller who
     * changes one of them also changes this airing.
     */
    final java.util.Date startTime;
    final java.util.Date endTime;
    /**
     * Stored independently of startTime and endTime; nothing here derives it from them or checks
     * it against them, so the three values can disagree.
     */
    final int duration;
    final EpgStation station;
    final EpgProgram program;

    public EpgAiring(int id,
                     java.util.Date startTime,
                     java.util.Date endTime,
                     int duration,
                     EpgStation station,
                     EpgProgram program) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.station = station;
        this.program = program;
    }

    public int getDuration() {
        return this.duration;
    }

    public java.util.Date getEndTime() {
        return this.endTime;
    }

    public int getId() {
        return this.id;
    }

    public EpgProgram getProgram() {
        return this.program;
    }

    public java.util.Date getStartTime() {
        return this.startTime;
    }

    public EpgStation getStation() {
        return this.station;
    }

    @Override
    public String toString() {
        return "EpgAiring{"
                + "id=" + id
                + ",startTime=" + startTime
                + ",endTime=" + endTime
                + ",duration=" + duration
                + ",station=" + station
                + ",program=" + program
                + "}";
    }
}
