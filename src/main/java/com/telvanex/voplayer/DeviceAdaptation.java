package com.telvanex.voplayer;

import android.content.Context;
import android.os.Build;

import java.util.Map;

import logging.Logger;

/**
 * Picks a maximum bitrate for this device from a database read from the app assets.
 */
public abstract class DeviceAdaptation  {
	// Scaling factor applied to the CPU score, indexed by the number of CPUs (last entry used above 8)
	public static final double[] scoreWeights = {1.0000, 1.0000, 1.5000, 1.8000, 2.0000, 2.3000, 2.6000, 2.8000, 3.0000};

	public static final double[] secondaryThresholds = {18.0, 26.0, 29.0, 34.0, 40.0};

	// Thresholds for the normalized score
	public static final double[] benchmarkThresholds = {11, 14, 22, 26, 32, 48, 60};

	/**
	 * Tries in order: device maps (HW or SW), generic map, default (HW only), score table, then
	 * the fallback. Returns -1 only if the database cannot be read.
	 */
	public static int getRecommendedMaxBitrate(Context context, boolean hardwareDecoderInUse)
	{
		DeviceAdaptationReader dbReader = new DeviceAdaptationReader();

		DeviceAdaptationReader.DeviceAdaptationTable database = dbReader.loadDatabase(context);

		if (null == database) {
			Logger.error(VO_ADAPTATION, "getRecommendedMaxBitrate - Error while reading assets database");
			return -1;
		}
		int maxBitrate = -1;
		// First step : check the device/API-levels maps
		int deviceScore = computeDeviceScore();
		if (true == hardwareDecoderInUse) {
			maxBitrate = lookupDeviceValue(database.getHwBitrateMap(), HWBITRATEMAP);
		} else {
			maxBitrate = lookupDeviceValue(database.getSwBitrateMap(), SWBITRATEMAP);
		}
		// Third step: Check if the device or model exists in the generic bitrate map
		if (maxBitrate <= 0) {
			maxBitrate = lookupDeviceValue(database.getBitrateMap(), BITRATEMAP);
		}

		// Forth step: check default value, only for HW decoded
		if (maxBitrate <= 0) {
			if (true == hardwareDecoderInUse) {
				maxBitrate = database.getDefaultBitrate();
			}
		}
		// Fifth step: check from the score table
		if (maxBitrate <= 0) {
			// First, check database integrity
			Map scoreMap = database.getScoreBitrates();
			boolean databaseIntegrity = true;
			// Score keys must run from 0 to size-1 without gaps; otherwise the score table is
			// skipped and the fallback is used.
			for (int i = 0; i < scoreMap.size(); ++i) {
				if (!scoreMap.containsKey(i)) {
					Logger.warning(VO_ADAPTATION, "db integrity warning, missing score " + i);
					databaseIntegrity = false;
				}
			}
			if (!databaseIntegrity) {
				Logger.warning(VO_ADAPTATION, "getRecommendedMaxBitrate - database is corrupted");
			} else if (deviceScore < 0) {
				Logger.error(VO_ADAPTATION, "getRecommendedMaxBitrate - device score < 0");
				maxBitrate = -2;
			} else 	{
				scoreMap = database.getScoreBitrates();
				// Scores above the table are clamped to its last entry.
				if (deviceScore >= scoreMap.size()) // should not happen if db/code is ok
				{
					deviceScore = scoreMap.size() - 1;
				}
				maxBitrate = scoreMap.isEmpty() ? -1 : (Integer) scoreMap.get(deviceScore);
			}
		}
		if (maxBitrate <= 0) {
			Logger.warning(VO_ADAPTATION, "Error while getting Recommended bitrate : use fallback");
			maxBitrate = database.getFallbackBitrate();
		}
		return maxBitrate;
	}

	/**
	 * Lookup the device name and if an entry is found it returns the value from the corresponding hash map,
	 * otherwise it's trying to extract a match using several combinations of device/android-version,
	 * finally if nothing is found it simply returns -1
	 * @param deviceMap hash map
	 * @param postfixMatch string to match
	 * @return the bitrate associated with the android device or if not present -1 for no match
	 */
	public static int lookupDeviceValue(Map deviceMap, String postfixMatch) {
		String device = Build.DEVICE;
		if (deviceMap.containsKey(device)) {
			return (Integer) deviceMap.get(device);
		} else {
			int API_LEVEL = Build.VERSION.SDK_INT;
			// Look for device followed by API level
			if (deviceMap.containsKey(device + postfixMatch + API_LEVEL)) {
				return (Integer) deviceMap.get(device + postfixMatch + API_LEVEL);
			} else {
				String model = Build.MODEL;
				if (deviceMap.containsKey(model)) {
					return (Integer) deviceMap.get(model);
				}
				else if (deviceMap.containsKey(model + postfixMatch + API_LEVEL)) {
					return (Integer) deviceMap.get(model + postfixMatch + API_LEVEL);
				}
			}
		}
		return -1;
	}

	/**
	 * Maps CPU frequency (kHz), core count and NEON support to a score from 0 to 7, using
	 * benchmarkThresholds.
	 */
	public static int computeDeviceScore() {

		final double androidScoreBonus = 3.0;

		final double neonBonus = 1.2;

		int deviceScore = -1;

		int deviceMaxCpuFreq = VOPlatformAnalyzer.getAverageCpuMaxFreq();

		if (-1 == deviceMaxCpuFreq) {
			Logger.warning(VO_ADAPTATION, "WARNING, defaulting to max CPU freq: 800000");
			deviceMaxCpuFreq = 800000;
		} else {
			Logger.debug(VO_ADAPTATION, "max CPU freq: " + deviceMaxCpuFreq);
		}

		int deviceNbCpu = VOPlatformAnalyzer.getCpuCount();
		if (-1 == deviceNbCpu) {
			Logger.warning(VO_ADAPTATION, "WARNING, defaulting to nb of CPU: 1");
			deviceNbCpu = 1;
		} else {
			Logger.debug(VO_ADAPTATION, "nb of CPU: " + deviceNbCpu);
		}

		boolean deviceHasNeon = VOPlatformAnalyzer.isNeonCpu();
		Logger.debug(VO_ADAPTATION, "support of NEON: " + deviceHasNeon);

		// max CPU frequency
		double myBenchmarkScore = ((deviceMaxCpuFreq / 1000.0) / 100.0) * (deviceNbCpu <= 8 ? scoreWeights[deviceNbCpu] : scoreWeights[8]);
		// Check NEON support
		if (deviceHasNeon) {
			myBenchmarkScore *= neonBonus;
		}
		Logger.debug(VO_ADAPTATION, "CPU score: " + myBenchmarkScore);

		// Android bonus
		Logger.debug(VO_ADAPTATION, new StringBuilder("Android version bonus: ").append(androidScoreBonus).toString());
		myBenchmarkScore = myBenchmarkScore * 1.0 + androidScoreBonus;

		// Scans from the highest threshold so the first match is the best bucket; a raw score at
		// or below 11 gives 0.
		for (int i = benchmarkThresholds.length - 1; i >= 0; --i) {
			if (myBenchmarkScore > benchmarkThresholds[i]) {
				deviceScore = i + 1;
				break;
			}
		}
		if (deviceScore < 0) {
			Logger.error(VO_ADAPTATION, "Device score < 0");
			deviceScore = 0;
		}
		Logger.debug(VO_ADAPTATION, "Overall benchmark score: " + myBenchmarkScore);
		Logger.debug(VO_ADAPTATION, "Scaled score: " + deviceScore);

		return deviceScore;
	}
	
	private static final String VO_ADAPTATION = "VODeviceAdaptation";

	// Bitrate map keys combine the device name, a postfix and the API level
	private static final String HWBITRATEMAP = ";";
	private static final String SWBITRATEMAP = ";";
	private static final String BITRATEMAP = ";";
}
