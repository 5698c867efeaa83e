/*
 * Declares the six possible rights states, from valid and future to expired, invalid, locked or
 * clock not set.
 */
package com.telvanex.drm;

public enum VOCommonDrmAgent$VODrmRightsInfo$EDrmRightsInfo {
	SECURE_CLOCK_NOT_SET,
	MATURITY_LOCKED,
	FUTURE,
	VALID,
	INVALID,
	EXPIRED
}
