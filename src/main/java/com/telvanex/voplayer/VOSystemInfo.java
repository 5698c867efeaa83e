/*
 * Holds device, CPU, GPU, codec and audio facts as public fields. Numbers default to 0, codec type
 * codes to -1, and strings and arrays to null. toString renders most fields as one name=value line
 * each, with the codec type code shown as a label and arrays shown in brackets.
 */
package com.telvanex.voplayer;

public class VOSystemInfo {
	 public int codecColorFormat = 0;
	 public int androidVersion = 0;
	 public int screenWidth = 0;
	 public int screenHeight = 0;
	 public int cpuCount = 0;
	 public int cpuMaxFrequency = 0;
	 public int cpuScore = 0;
	 public int gpuTextureUpScore = 0;
	 public int cpuBenchmarkScore = 0;
	 public int copyBenchmarkScore = 0;
	 /**
	  * -1 is the unset default, which toString prints as "Unknown".
	  */
	 public int codecTypeException = -1;
	 public int codecTypeForce = -1;
	 public boolean codecAdaptivePlaybackSupported = false;
	 public String codecName = null;
	 public String secureCodecName = null;
	 public String codecNameHevc = null;
	 public String secureCodecNameHevc = null;
	 public int[] audioEncodings = null;
	 public int audioChannels = 0;
	 public String deviceModel = null;
	 public String deviceManufacturer = null;
	 public String deviceProduct = null;
	 public String deviceBrand = null;
	 public String deviceName = null;
	 public String deviceBoard = null;
	 public String devicePlatform = null;
	 public boolean isEmulator = false;
	 public boolean isTV = false;
	 public String osArch = null;
	 public String libArch = null;

	 public VOPerformancePoint[] performancePointsForH264 = null;
	 public VOPerformancePoint[] performancePointsForSecureH264 = null;
	 public VOPerformancePoint[] performancePointsForHEVC = null;
	 /**
	  * Package-private arrays that toString does not print, unlike the public performancePointsFor
	  * arrays.
	  */
	 VOPerformancePoint[] performanceHevc;
	 VOPerformancePoint[] performanceHevcSecure;
	 VOPerformancePoint[] performanceAvc;
	 VOPerformancePoint[] performanceAvcSecure;
	 public VOPerformancePoint[] performancePointsForSecureHEVC = null;

	 /**
	  * Joins each point's own text after a space, inside brackets; null or empty gives "[ ]", and
	  * two points A and B give "[ A B ]".
	  */
	 public static String formatPerformancePoints(VOPerformancePoint[] s) {
		 StringBuilder sb = new StringBuilder("[");
		 if(s != null) {
			 for (int i = 0, n = s.length; i < n; ++i) {
				 sb.append(" " + s[i]);
			 }
		 }
		 sb.append(" ]");

		 return sb.toString();
	 }
	 @Override
	 public String toString() {
		String cte;
		// Maps codes 0 to 7 and -1 to labels; 5 gives "SW", while any other code leaves cte null,
		// which prints as "null".
		switch (codecTypeException) {
		  case 0: cte = "Default"; break;
		  case 1: cte = "HW/MC_TU"; break;
		  case 2: cte = "HW/MC_NT"; break;
		  case 3: cte = "HW/SF_TU"; break;
		  case 4: cte = "HW/SF_NT"; break;
		  case 5: cte = "SW"; break;
		  case 6: cte = "AML"; break;
		  case 7: cte = "HW/MC_TU_TV"; break;
		  case -1: cte = "Unknown"; break;
		  default: cte = null;
		}

		// Same bracket format as formatPerformancePoints, applied to the int encodings; {2, 5}
		// gives "[ 2 5 ]".
		StringBuilder sb = new StringBuilder("[");
		if(audioEncodings != null) {
		  for (int i = 0, n = audioEncodings.length; i < n; ++i) {
		    sb.append(" " + audioEncodings[i]);
		  }
		}
		sb.append(" ]");

	    // The colour format is printed in hex, so 21 appears as "0x15". The last line has no
	    // trailing newline.
	    return new String(
	            "codecColorFormat=0x" + Integer.toHexString(codecColorFormat) + "\n" +
	            "codecName=" + codecName + "\n" +
	            "secureCodecName=" + secureCodecName + "\n" +
	            "codecNameHevc=" + codecNameHevc + "\n" +
	            "secureCodecNameHevc=" + secureCodecNameHevc + "\n" +
	            "codecTypeException=" + cte + "\n" +
	            "codecAdaptivePlaybackSupported=" + codecAdaptivePlaybackSupported + "\n" +
	            "audioEncodings=" + sb.toString() + "\n" +
	            "audioChannels=" + audioChannels + "\n" +
	            "androidVersion=" + androidVersion + "\n" +
	            "screenWidth=" + screenWidth + "\n" +
	            "screenHeight=" + screenHeight + "\n" +
	            "cpuCount=" + cpuCount + "\n" +
	            "cpuMaxFrequency=" + cpuMaxFrequency + "\n" +
	            "cpuScore=" + cpuScore + "\n" +
	            "gpuTextureUpScore=" + gpuTextureUpScore + "\n" +
	            "cpuBenchmarkScore=" + cpuBenchmarkScore + "\n" +
	            "copyBenchmarkScore=" + copyBenchmarkScore + "\n" +
	            "deviceModel=" + deviceModel + "\n" +
	            "deviceManufacturer=" + deviceManufacturer + "\n" +
	            "deviceProduct=" + deviceProduct + "\n" +
	            "deviceBrand=" + deviceBrand + "\n" +
	            "deviceName=" + deviceName + "\n" +
	            "deviceBoard=" + deviceBoard + "\n" +
	            "devicePlatform=" + devicePlatform + "\n" +
	            "isEmulator=" + isEmulator + "\n" +
	            "isTV=" + isTV + "\n" +
	            "osArch=" + osArch + "\n" +
	            "libArch=" + libArch + "\n" +
	    		"performancePointsForH264=" + formatPerformancePoints(performancePointsForH264) + "\n" +
	            "performancePointsForSecureH264=" + formatPerformancePoints(performancePointsForSecureH264) + "\n" +
	            "performancePointsForHEVC=" + formatPerformancePoints(performancePointsForHEVC) + "\n" +
	            "performancePointsForSecureHEVC=" + formatPerformancePoints(performancePointsForSecureHEVC));
	  }
}
