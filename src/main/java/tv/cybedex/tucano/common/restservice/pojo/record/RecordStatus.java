package tv.cybedex.tucano.common.restservice.pojo.record;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * The enum Record status.
 */
public enum RecordStatus {
    /**
     * Declaration order matters for values() and for the entries built below.
     */
    RECORD, PLANNED, RECORDING, RECORDED, FAILED, PLAYED, PLAYING;

    /**
     * Gets entries.
     *
     * @return the entries
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() at class load, so it follows declaration order; reordering
     * constants changes the entry order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
}
