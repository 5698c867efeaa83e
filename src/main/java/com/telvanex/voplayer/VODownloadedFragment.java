package com.telvanex.voplayer;

/**
 * This holds one fragment's download statistics. All fields are private and have no getters, so
 * callers outside this class cannot read them back.
 */
public class VODownloadedFragment {
	
	/** Download duration of the fragment. */
	private int mDownloadDuration = 0;
	
	/** Size of the fragment. */
	private int mDownloadSize = 0;
	
	/** Duration of the fragment. */
	private int mFragmentDuration = 0;
	
	/** Downloaded fragment URL. */
	private String mUrl = null;
	
	/** Downloaded fragment bitrate. */
	private int mBitrate = 0;
	
	/**
	 * Values are stored as given, with no range checks, so zero or negative values are kept.
	 */
	public VODownloadedFragment(String url, int downloadSize, int downloadDuration, int fragmentDuration, int bitrate) {
		mUrl = url;
		mDownloadSize = downloadSize;
		mDownloadDuration = downloadDuration;
		mFragmentDuration = fragmentDuration;
		mBitrate = bitrate;
	}
	
}
