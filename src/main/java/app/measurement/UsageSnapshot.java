/*
 * Holds an immutable set of usage counters and times for one name and origin. Every instance is
 * built through the validating constructor, and each with* method copies all the fields, replaces
 * a few, and builds a new instance. The original is never changed.
 */
package app.measurement;

import common.Checks;

public final class UsageSnapshot {
    public final String name;
    public final String origin;
    public final long firstSeen;
    public final long lastSeen;
    public final long count;
    public final long totalValue;
    public final long sessionCount;
    public final Long startTime;
    public final Long endTime;
    public final Long lastEventTime;
    public final Boolean consentGranted;

    public UsageSnapshot(String name, String origin, long firstSeen, long lastSeen, long count, long totalValue,
                         long sessionCount, Long startTime, Long endTime, Long lastEventTime, Boolean consentGranted) {
        // Name and origin must not be empty. firstSeen, lastSeen, count and sessionCount must not
        // be negative. totalValue is not checked, and the four boxed fields may be null.
        Checks.checkNotEmpty(name);
        Checks.checkNotEmpty(origin);
        Checks.checkArgument(firstSeen >= 0);
        Checks.checkArgument(lastSeen >= 0);
        Checks.checkArgument(count >= 0);
        Checks.checkArgument(sessionCount >= 0);
        this.name = name;
        this.origin = origin;
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
        this.count = count;
        this.totalValue = totalValue;
        this.sessionCount = sessionCount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastEventTime = lastEventTime;
        this.consentGranted = consentGranted;
    }

    /**
     * Replaces endTime, lastEventTime and consentGranted. For example, withTimes(5L, 7L, false)
     * gives endTime 5, lastEventTime 7 and consentGranted null. A snapshot built this way
     * therefore never holds Boolean.FALSE.
     */
    public final UsageSnapshot withTimes(Long newEndTime, Long newLastEventTime, Boolean newConsentGranted) {
        // A false flag is stored as null.
        if (newConsentGranted != null && !newConsentGranted) {
            newConsentGranted = null;
        }

        return new UsageSnapshot(this.name, this.origin, this.firstSeen, this.lastSeen, this.count, this.totalValue, this.sessionCount, this.startTime, newEndTime, newLastEventTime, newConsentGranted);
    }

    /**
     * The session count comes first and the start time second. The long start time is boxed into
     * the Long field, so this path never leaves startTime null.
     */
    public final UsageSnapshot withStartAndCount(long newSessionCount, long newStartTime) {
        return new UsageSnapshot(this.name, this.origin, this.firstSeen, this.lastSeen, this.count, this.totalValue, newSessionCount, newStartTime, this.endTime, this.lastEventTime, this.consentGranted);
    }

    /**
     * Only the total value changes, and because it is not validated, a negative total is accepted.
     */
    public final UsageSnapshot withTotalValue(long newTotalValue) {
        return new UsageSnapshot(this.name, this.origin, this.firstSeen, this.lastSeen, this.count, newTotalValue, this.sessionCount, this.startTime, this.endTime, this.lastEventTime, this.consentGranted);
    }
}
