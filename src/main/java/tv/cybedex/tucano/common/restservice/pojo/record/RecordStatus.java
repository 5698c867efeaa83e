/*
 * Lists recording states and exposes them as a Kotlin EnumEntries view built once from values().
 */
package tv.cybedex.tucano.common.restservice.pojo.record;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The enum Record status.
 */
public enum RecordStatus {
    RECORD, PLANNED, RECORDING, RECORDED, FAILED, PLAYED, PLAYING;

    /**
     * Gets entries.
     *
     * @return the entries
     */
    public static EnumEntries<RecordStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Enum constants initialize before this field, so values() already holds all seven.
     */
    private static final EnumEntries<RecordStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
