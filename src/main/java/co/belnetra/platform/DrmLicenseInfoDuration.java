package co.belnetra.platform;

/**
 * DRM license duration / validity period
 */
public final class DrmLicenseInfoDuration {
	/**
	 * Epoch fields hold UTC seconds and the duration fields hold seconds; which ones apply depends
	 * on the license type.
	 */
	final long rentalEndEpoch;
	final long playbackDurationSeconds;
	final long playbackEndEpoch;
	final long licenseDurationSeconds;

	/**
	 * The order is rental end, playback duration, playback end, license duration. All four are
	 * long, so swapped arguments still compile.
	 */
	public DrmLicenseInfoDuration(long rentalEndEpoch, long playbackDurationSeconds, long playbackEndEpoch, long licenseDurationSeconds) {
		this.rentalEndEpoch=rentalEndEpoch;
		this.playbackDurationSeconds=playbackDurationSeconds;
		this.playbackEndEpoch=playbackEndEpoch;
		this.licenseDurationSeconds=licenseDurationSeconds;
	}

	/**
	 * Duration of license in seconds, if license is duration based
	 */
	public long getLicenseDurationSeconds() {
		return licenseDurationSeconds;
	}

	/**
	 * Duration of playback in seconds, if license is play based
	 */
	public long getPlaybackDurationSeconds() {
		return playbackDurationSeconds;
	}

	/**
	 * End of playback UTC epoch (seconds)
	 */
	public long getPlaybackEndEpoch() {
		return playbackEndEpoch;
	}

	/**
	 * Rental end UTC epoch (seconds); 0, if license is play or duration based
	 */
	public long getRentalEndEpoch() {
		return rentalEndEpoch;
	}

	@Override
	public String toString() {
		return "DrmLicenseInfoDuration{rentalEndEpoch="+rentalEndEpoch+",playbackDurationSeconds="+playbackDurationSeconds+",playbackEndEpoch="+playbackEndEpoch+",licenseDurationSeconds="+licenseDurationSeconds+"}";
	}
}
