/*
 * Fetches one ad banner description as JSON from a configured URL, downloads its image and hands
 * the bitmap to a surface view, optionally repeating on a timer. The constructor either makes a
 * single request or starts the refresh runnable, which reposts itself every duration seconds. Each
 * request runs on a new thread that parses the first banner entry into bannerInfo, then starts a
 * second thread to fetch the image. Once the image is shown, the impression URL is requested if
 * there is one. Results are kept in the public fields bannerInfo and bitmap, which these worker
 * threads write.
 */
package com.telvanex.voplayer;

import android.graphics.Bitmap;
import android.os.Handler;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.HttpHelper;
import util.Logger;

//=========================================================
// VOAdBannerManager
//=========================================================
public class VOAdBannerManager {
	private static final String TAG = "VOAdBannerManager";

	public class VOAdBannerInfo {
		public String adId = null;
		public String mediaUrl = null;
		public String adType = null;
		public String actionType = null;
		public String link = null;
		public String impressionUrl = null;
	}
	public class VOAdBannerDimensionsInfo {
		public int left = 0;
		public int top = 0;
		public int right = 0;
		public int bottom = 0;
		public int width = 0;
		public int height = 0;
		public int scaleX = 0;
		public int scaleY = 0;
	}
	public VOPlayer.AdBannerParameters parameters = null;
	public VOSurfaceView     surfaceView = null;

	public Bitmap            bitmap    = null;

	public VOAdBannerInfo    bannerInfo          = null;
	public VOAdBannerDimensionsInfo dimensionsInfo = null;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this manager, so the
	 * refresh cycle runs on that thread.
	 */
	public Handler           handler   = new Handler();

	//=========================================================
	public Runnable refreshRunnable = new Runnable() {
		public void run() {
			// Reposting before requesting keeps a fixed interval even when a request fails. The
			// duration is in seconds, so 30 gives 30000 ms. The cycle continues until
			// refreshRunnable is removed from handler.
			handler.postDelayed(refreshRunnable, parameters.duration * 1000);
			requestBanner();
		}
	};

	//=========================================================
	public VOAdBannerManager(VOPlayer.AdBannerParameters startParameters) {
		parameters = startParameters;
		Logger.log(TAG, "VOAdBannerManager START");
		// When visibility is false, no request is made and no timer starts.
		if (parameters.visibility) {
			// A duration above zero means periodic refresh, with post firing the first run at
			// once. Zero or a negative value means one request only.
			if (parameters.duration > 0) handler.post(refreshRunnable);
			else requestBanner();
		} else {
			Logger.log(TAG, TAG + " has been created but visibility is false...");
		}
	}

	//=========================================================
	public final void requestBanner() {
		// Without parameters or a request URL the call does nothing.
		if (parameters != null && parameters.requestURL != null) {
			Logger.log(TAG, TAG + " request URL : " + parameters.requestURL);
			Thread thread = new Thread(new Runnable() {
				public void run() {
					try {
						JSONObject jsonRes = null;
						try {
							// Network errors are swallowed and leave jsonRes null, so the request
							// ends silently and the previous bannerInfo stays.
							jsonRes = HttpHelper.getJson(parameters.requestURL);
						} catch (IOException e) { }
						if (jsonRes != null) {
							// The response must be an object whose "data" object holds a "data"
							// array. A missing key throws JSONException, which is caught and
							// logged below.
							JSONObject jsonData = jsonRes.getJSONObject("data");
							JSONArray jsonArray = jsonData.getJSONArray("data");
							if (jsonArray.length() > 0) {
								// Only the first array entry is used, and an empty array leaves
								// every field unchanged.
								JSONObject jsonBanner = jsonArray.getJSONObject(0);
								// A fresh object replaces bannerInfo, so optional keys absent from
								// this response stay null instead of carrying over from an earlier
								// banner.
								bannerInfo = new VOAdBannerInfo();
								// "id" and "mediaURL" are required. getString throws when either
								// is missing, and the image is then never downloaded.
								bannerInfo.adId = jsonBanner.getString("id");
								bannerInfo.mediaUrl = jsonBanner.getString("mediaURL");
								if (jsonBanner.has("adtype")) bannerInfo.adType = jsonBanner.getString("adtype");
								if (jsonBanner.has("actiontype")) bannerInfo.actionType = jsonBanner.getString("actiontype");
								if (jsonBanner.has("link")) bannerInfo.link = jsonBanner.getString("link");
								if (jsonBanner.has("impression")) bannerInfo.impressionUrl = jsonBanner.getString("impression");
								Logger.log(TAG, TAG + " AdBanner id : " + bannerInfo.adId + " - mediaURL : " + bannerInfo.mediaUrl);
								downloadBitmap();
							}
						}
					} catch (JSONException e) {
						Logger.log(TAG, "Exception = " + e);
					}
				}
			});
			thread.start();
		}
	}

	//=========================================================
	public void onShow() {
		// throws when no parameters are set
		parameters.getClass();
	}

	//=========================================================
	public void onHide() {
		// throws when no parameters are set
		parameters.getClass();
	}

	//=========================================================
	public void setDimensions(int left, int top, int right, int bottom, int width, int height, int scaleX, int scaleY) {
		// Created on first call. An all-zero first call matches the defaults, so nothing counts as
		// changed.
		if (dimensionsInfo == null) {
			dimensionsInfo = new VOAdBannerDimensionsInfo();
		}
		// The stored values are overwritten only when at least one of the eight differs.
		if ((width != dimensionsInfo.width) || (scaleY != dimensionsInfo.scaleY)
				|| (scaleX != dimensionsInfo.scaleX) || (height != dimensionsInfo.height)
				|| (left != dimensionsInfo.left) || (bottom != dimensionsInfo.bottom)
				|| (right != dimensionsInfo.right) || (top != dimensionsInfo.top)) {
			dimensionsInfo.left = left;
			dimensionsInfo.top = top;
			dimensionsInfo.right = right;
			dimensionsInfo.bottom = bottom;
			dimensionsInfo.width = width;
			dimensionsInfo.height = height;
			dimensionsInfo.scaleX = scaleX;
			dimensionsInfo.scaleY = scaleY;
			// throws when no parameters are set
			parameters.getClass();
		}
	}

	//=========================================================
	public boolean isClosable() {
		return parameters.closable;
	}

	//=========================================================
	private void downloadBitmap() {
		if (bannerInfo != null && bannerInfo.mediaUrl != null) {
			Logger.log(TAG, "downloadBitmap mAdBannerInfo.mediaURL : " + bannerInfo.mediaUrl);
			Thread thread = new Thread(new BitmapDownloader());
			thread.start();
		}
	}
	
	//=========================================================
	public final class BitmapDownloader implements Runnable {
		public void run() {
			try {
				// The bitmap is stored before it goes to the surface view. An IOException skips
				// the display step and the impression request.
				bitmap = HttpHelper.getBitmap(bannerInfo.mediaUrl);
				Logger.log(TAG, "downloadBitmap setAdBannerBitmap()");
				surfaceView.setAdBannerBitmap(bitmap);
				// throws when no parameters are set
				parameters.getClass();
				// The impression is requested only after the image was fetched and handed to the
				// surface view.
				if (bannerInfo.impressionUrl != null) {
					HttpHelper.sendRequest(bannerInfo.impressionUrl, "GET", null, null, true);
				}
			} catch (IOException e) {
				// Nothing
			}
		}
	}
}
