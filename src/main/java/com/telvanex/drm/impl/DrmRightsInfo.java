/*
 * Holds a snapshot of DRM rights: a status, plus an optional time window, an interval and a
 * play-count limit, each with its own has-flag. The constructor parses the window bounds from
 * strings into Date objects once, through DrmHelperUtils, so the getters only return stored
 * fields. The play, persist and renew queries, the remaining durations, the renewal URL and the
 * key status return fixed values, not anything taken from the constructor arguments. The license
 * type is always streaming.
 */
package com.telvanex.drm.impl;

import com.telvanex.drm.VOCommonDrmAgent$VODrmRightsInfo$EDrmRightsInfo;

import db.DeliveryMode;

import java.util.Date;
import java.util.HashMap;

/**
 * Holds the rights for playing protected content: status, time, interval and count constraints.
 */
final class DrmRightsInfo
{
    private final DrmAgent.EDrmType mDrmType;

    private VOCommonDrmAgent$VODrmRightsInfo$EDrmRightsInfo mStatus;


    /**
     * The start and end dates mean something only when this flag is true, and either one may still
     * be null if no string was passed.
     */
    private boolean mHasTimeConstraint;
    private Date mStartTime;
    private Date mEndTime;

    private boolean mHasIntervalConstraint;
    private long mIntervalPeriodInSeconds;

    private boolean mHasCountConstraint;
    /**
     * mInitialCount is the count granted and mCountLeft is what remains; both are stored exactly
     * as passed.
     */
    private long mInitialCount;
    private long mCountLeft;


    public final long getLicenseDurationRemaining()
    {
        return 0;
    }

    public DrmRightsInfo(DrmAgent.EDrmType drmType, VOCommonDrmAgent$VODrmRightsInfo$EDrmRightsInfo status, boolean hasTimeConstraint, String startTime,
                         String endTime, boolean hasIntervalConstraint, long intervalPeriodInSeconds,
                         boolean hasCountConstraint, long initialCount, long countLeft)
    {
        mDrmType = drmType;;
        mStatus = status;

        mHasTimeConstraint = hasTimeConstraint;
        // A null string leaves the bound null and is never passed to the parser, so callers of
        // getStartTime and getEndTime must handle null.
        mStartTime = (startTime != null) ? DrmHelperUtils.getTimeFromString(startTime) : null;
        mEndTime = (endTime != null) ? DrmHelperUtils.getTimeFromString(endTime) : null;

        mHasIntervalConstraint = hasIntervalConstraint;
        mIntervalPeriodInSeconds = intervalPeriodInSeconds;

        mHasCountConstraint = hasCountConstraint;
        mInitialCount = initialCount;
        mCountLeft = countLeft;
    }

    public final DeliveryMode getLicenseType() {
        return DeliveryMode.STREAMING;
    }

    public final long getPlaybackDurationRemaining()
    {
        return 0;
    }

    public final boolean isPersistAllowed()
    {
        return false;
    }

    public final boolean isPlayAllowed()
    {
        return false;
    }

    public final boolean isRenewAllowed()
    {
        return false;
    }

    public final long getInitialCount()
    {
        return mInitialCount;
    }

    public final long getCountLeft()
    {
        return mCountLeft;
    }


    public final boolean hasTimeConstraint()
    {
        return mHasTimeConstraint;
    }

    public final Date getStartTime()
    {
        return mStartTime;
    }

    public final Date getEndTime()
    {
        return mEndTime;
    }


    public final boolean hasIntervalConstraint()
    {
        return mHasIntervalConstraint;
    }

    public final long getIntervalPeriodInSeconds()
    {
        if (!hasTimeConstraint())
        {
            return -1;
        }
        return mIntervalPeriodInSeconds;
    }


    public final boolean hasCountConstraint()
    {
        return mHasCountConstraint;
    }

    public final String getRenewalServerUrl()
    {
        return "";
    }

    public final VOCommonDrmAgent$VODrmRightsInfo$EDrmRightsInfo getStatus()
    {
        return mStatus;
    }


    public final HashMap getKeyStatus()
    {
        return null;
    }
}
