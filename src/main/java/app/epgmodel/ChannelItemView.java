/*
 * The cell's data is fixed at construction. The time checks compare the stored millisecond bounds
 * with the clock on every call, so isOngoing and isCatchUp can change while the object stays the
 * same. The programme id and subtitle are read through from the wrapped EpgItem rather than
 * copied, so a null program makes those getters throw.
 */
package app.epgmodel;

import tv.clap.nc.R;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordStatus;

/**
 * One programme cell of the guide: the EPG item with its start and end in milliseconds, title,
 * duration in minutes, recording status, whether it may be recorded and the record id (0 for none).
 */
public class ChannelItemView {
    private final EpgItem program;
    private final long startTime;
    private final long endTime;
    private final String title;
    private final int duration;
    private final RecordStatus recordStatus;
    private final Boolean recordable;
    private final long recordId;

    public ChannelItemView(EpgItem program, long startTime, long endTime, String title, int duration,
                           RecordStatus recordStatus, Boolean recordable, long recordId) {
        this.program = program;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.duration = duration;
        this.recordStatus = recordStatus;
        this.recordable = recordable;
        this.recordId = recordId;
    }

    public EpgItem getProgram() {
        return program;
    }

    public long getProgramId() {
        return program.getIdEpg();
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return program.getSynopsis();
    }

    public boolean isOngoing() {
        long now = System.currentTimeMillis();
        // The interval is half-open: a programme ending exactly now is no longer ongoing and, by
        // isCatchUp's endTime <= now, already counts as past.
        return startTime <= now && now < endTime;
    }

    /**
     * A programme that has ended and that the channel keeps for catch-up.
     */
    public boolean isCatchUp() {
        // A getCatchUp of -1 rules catch-up out even when isCatchUpEnabled is true.
        return endTime <= System.currentTimeMillis() && program.isCatchUpEnabled() && program.getCatchUp() != -1;
    }

    /**
     * The record indicator shows for a programme that the user may record.
     */
    public boolean hasStateIndicator() {
        // Boolean.TRUE.equals turns a null recordable into false, so an unknown flag hides the
        // indicator.
        return Boolean.TRUE.equals(recordable);
    }

    /**
     * The drawable state of the record indicator, one state for each recording status.
     */
    public int[] getImageState() {
        // A null status gets the same state_record as any status outside the four listed. Each
        // call builds a new single-element array, so a caller may keep or change it.
        if (recordStatus == null) {
            return new int[]{R.attr.state_record};
        }
        switch (recordStatus) {
            case RECORDED:
                return new int[]{R.attr.state_recorded};
            case PLANNED:
                return new int[]{R.attr.state_schedule};
            case RECORDING:
                return new int[]{R.attr.state_recording};
            case FAILED:
                return new int[]{R.attr.state_failed};
            default:
                return new int[]{R.attr.state_record};
        }
    }
}
