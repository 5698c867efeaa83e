/*
 * Wraps one VOSurfaceViewVideo child that fills this RelativeLayout and forwards player, surface,
 * subtitle and display calls to it. When there is no child, each call does nothing or returns null
 * or false. It can also lay out an ad banner strip with close and report buttons below the video.
 * The banner layout in processAdBanner runs from enableAdBanner, from main-looper messages sent by
 * setAdBannerBitmap and the close button, and from a post after each size change. When the banner
 * is enabled and has a bitmap, layout calls the manager, so setAdBannerManager must be called
 * before then.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cb.Logger;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class VOSurfaceView extends RelativeLayout {

	/**
	 * Shared by all instances and incremented once per construction, so each instance gets its own
	 * log tag such as "VOSurfaceView#0", then "VOSurfaceView#1".
	 */
	private static int sInstanceCount = 0;

	/**
	 * Replaced in internalConstruct with the numbered tag; toString also includes it.
	 */
	private String logTag = "VOSurfaceView";

	private Context context = null;
	
	private AttributeSet attributes = null;

	private VOSurfaceViewVideo videoView = null;

	private ImageView adBannerImageView = null;
	private ImageView adBannerCloseImageView = null;
	private ImageView adBannerReportImageView = null;
	private VOAdBannerManager adBannerManager = null;

	/**
	 * Kept after resetAdBannerBitmap; only adBannerBitmapMissing decides whether the banner shows.
	 */
	private Bitmap adBannerBitmap = null;

	/**
	 * The banner is laid out only while this is true and adBannerBitmapMissing is false; otherwise
	 * processAdBanner removes the banner views.
	 */
	private boolean adBannerEnabled = false;
	/**
	 * Starts true, becomes false only when setAdBannerBitmap gets a non-null image, and is set
	 * back to true by resetAdBannerBitmap when the close button is clicked.
	 */
	private boolean adBannerBitmapMissing = true;

	public VOSurfaceView(Context context) {
		super(context);
		internalConstruct(context, null);
		Logger.a(logTag, "Constructor done, " + this);
	}


	public VOSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		internalConstruct(context, attrs);
		Logger.a(logTag, "Constructor done, " + this);
	}

	public void onResume() {
		Logger.a(logTag, "onResume");
		Logger.d(logTag, "onResume");
	}


	public void onPause() {
		Logger.a(logTag, "onPause");
		Logger.d(logTag, "onPause");
	}

	public final void pauseVideo() {
		if (videoView != null) {
			videoView.setDemoMode(true);
		}
	}

	public void hidePlayerLayouts() {
		if (videoView != null) {
			videoView.hidePlayerLayouts();
		}
	}

	public boolean isSurfaceValid() {
		if (videoView != null) {
			return videoView.isSurfaceValid();
		}else{
			return false;
		}
	}


	/**
	 * Bound to the main looper, so banner relayout requested from any thread runs on the UI
	 * thread; any message, whatever its contents, triggers one refresh.
	 */
	protected Handler layoutHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public final void handleMessage(Message msg) {
			refreshAdBanner();
		}
	};

	public final void refreshAdBanner() {
		processAdBanner();
	}

	public final void createSurfacePlayer(int codecType, Handler parent) {
		Logger.e(logTag, "createSurfacePlayer", codecType, parent);
		if (videoView != null) {
			videoView.createSurfacePlayer(codecType, parent);
		}
	}
	
	public final void rebuildGLSurface(Handler parent) {
		Logger.a(logTag, "rebuildGLSurface");
		if (videoView != null) {
			videoView.rebuildGLSurface(parent);
		}
	}

	public final void buildInternalMediaCodecSurfaceView(Handler parent) {
		Logger.e(logTag, "buildInternalMediaCodecSurfaceView");
		if (videoView != null) {
			videoView.buildInternalMediaCodecSurfaceView(parent);
		}
	}

	public final void buildInternalMediaCodecTextureView(Handler parent, Object texture) {
		Logger.e(logTag, "buildInternalMediaCodecTextureView", texture);
		if (videoView != null) {
			videoView.buildInternalMediaCodecTextureView(parent, texture);
		}
	}

	public final VOSurfaceViewOpenGL getOpenGLSurface() {
		return videoView != null ? videoView.getOpenGLSurface() : null;
	}

	public final void setVideoRotation(int newRotation) {
		if (videoView != null) {
			videoView.setSubtitleDelay(newRotation);
		}
	}

	public final void setSurfaceSize(int width, int height) {
		if (videoView != null) {
			videoView.setSubtitleDisplaySize(width, height);
		}
	}

	public final boolean isPlayerReady() {
		if (videoView != null)
			return videoView.isAmlogicSurfaceUsed();
		else
			return false;
	}

	public final void setVideoPixelAspectRatio(float videoPixelAspectRatioTmp) {
		Logger.a(logTag, "setVideoPixelAspectRatio ratio=" + videoPixelAspectRatioTmp);
		if (videoView != null)
			videoView.setVideoPixelAspectRatio(videoPixelAspectRatioTmp);
	}

	public final void changeDisplayMode(int displayMode, int videoWidth2, int videoHeight2) {
		Logger.a(logTag, "changeDisplayMode " + displayMode + " " + videoWidth2 + "x" + videoHeight2);

		if (videoView != null) {
			videoView.changeDisplayMode(displayMode, videoWidth2, videoHeight2);
		}
	}

	public final void reconfigureSurfaceLayouts(int oldCodecType) {
		Logger.a(logTag, "reconfigureSurfaceLayouts codecType="+oldCodecType);
		if (videoView != null) {
			videoView.reconfigureSurfaceLayouts(oldCodecType);
		}
	}

	public final void setVideoDimensions(int videoWidth2, int videoHeight2) {
		if (videoView != null) {
			videoView.setVideoSize(videoWidth2, videoHeight2);
		}
	}


	public final void clearAllSubtitles() {
		if (videoView != null) {
			videoView.clearSubtitles();
		}
	}


	public final void handleSubtitleEvent(int eventType, int index, VOSubtitle voSubtitle) {
		Logger.a("VOSurfaceView", "handleSubtitleEvent " + eventType + " - " + index);
		if (videoView != null) {
			videoView.handleSubtitleEvent(eventType, index, voSubtitle);
		}
	}


	public final void setFingerprintBitmap(ByteBuffer w, int h, int t, int duration, int size) {
		Logger.a(logTag, "setFingerprintBitmap");
		if(videoView != null) {
			videoView.setFingerprintBitmap(w,h,t,duration,size);
		}
	}

	/**
	 * Both constructors call this, after super; the layout params are forced to MATCH_PARENT so
	 * the video child fills the container until the banner layout shrinks it.
	 */
	private void internalConstruct(Context context, AttributeSet attrs) {

		logTag = "VOSurfaceView" + "#" + sInstanceCount++;
		Logger.e(logTag, "internalConstruct", context, attrs);
		this.context = context;
		this.attributes = attrs;
		if (videoView != null) {
			removeView(videoView);
			videoView = null;
		}

		videoView = new VOSurfaceViewVideo(this.context, this.attributes);
		videoView.setParentSurface(this);
        LayoutParams params = (LayoutParams) this.generateDefaultLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        videoView.setLayoutParams(params);
        // Index 0 puts the video first in drawing order, so banner views added later are drawn
        // over it.
        addView(videoView, 0);
   	}

	/**
	 * Returns the child's holder, or null when there is no child.
	 */
	public SurfaceHolder getHolder() {
		return videoView != null ? videoView.getHolder() : null;
	}

	public final View getVideoView() {
		return videoView != null ? videoView.getTextureViewMediaCodec() : null;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Logger.a(logTag, "onAttachedToWindow()");
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Logger.a(logTag, "onDetachedFromWindow()");
	}

	public final void recycleVideo() {
		if (videoView != null) {
			videoView.setupSubtitleRendering();
		}
	}

	public final void releaseSurface() {
		if (videoView != null) {
			videoView.removeTextureView();
		}
	}

	public final void setAdInformation(VOPlayer.AdInformation adInf) {
		if (videoView != null) {
			videoView.showAdInformation(adInf);
		}
	}

	public final void showPlayerInfo(String lastErrorStr) {
		Logger.a(logTag, "showPlayerInfo");
		if (videoView != null) {
			videoView.showPlayerInfo(lastErrorStr);
		}
	}

	public final MediaCodecSurfaceView getRenderer() {
		return videoView != null ? videoView.getSurfaceViewMediaCodec() : null;
	}
	
	/**
	 * A null image is ignored and leaves the current banner state alone. Removing pending what-0
	 * messages before sending one means several calls before the main loop runs cause only one
	 * relayout.
	 */
	public final void setAdBannerBitmap(Bitmap image) {
		if (null != image) {
			this.adBannerBitmap = image;
			adBannerBitmapMissing = false;
			layoutHandler.removeMessages(0);
			layoutHandler.sendMessage(Message.obtain(null, null));
		}
	}

	/**
	 * Unlike setAdBannerBitmap, this relayouts at once on the calling thread instead of going
	 * through layoutHandler.
	 */
	public void enableAdBanner(boolean adBannerEnabled) {
		this.adBannerEnabled = adBannerEnabled;
		processAdBanner();
	}

	private void processAdBanner() {
		Logger.e(logTag, "processAdBanner");
		// Hidden state: banner views are removed and nulled, so the next shown layout recreates
		// them, and the video gets back full-size params.
		if (!adBannerEnabled || adBannerBitmapMissing) {
			if (null != adBannerCloseImageView) {
				removeView(adBannerCloseImageView);
				adBannerCloseImageView = null;
			}
			if (null != adBannerReportImageView) {
				removeView(adBannerReportImageView);
				adBannerReportImageView = null;
			}
			if (null != adBannerImageView) {
				removeView(adBannerImageView);
				adBannerImageView = null;
			}
			LayoutParams params = (LayoutParams) this.generateDefaultLayoutParams();
			params.width = LayoutParams.MATCH_PARENT;
			params.height = LayoutParams.MATCH_PARENT;
			videoView.setLayoutParams(params);
		} else {
			// Scales the video to fit the view while keeping its displayed aspect (width times
			// pixel aspect ratio). Then it reserves a banner strip 11/140 of the video width tall,
			// plus one pixel, directly under the video.
			int sw = getWidth();
			int sh = getHeight();

			int videoWidth = videoView.getVideoWidth();
			int videoHeight = videoView.getVideoHeight();
			float videoPixelAspectRatio = videoView.getVideoPixelAspectRatio();
			if ((videoHeight != 0) && (videoWidth != 0)
					&& (0 != videoPixelAspectRatio)) // avoid division by zero
			{
				float h_factor = (float) sh / (float) videoHeight;
				float w_factor = (float) sw
						/ ((float) videoWidth * videoPixelAspectRatio);

				// The smaller factor wins, so the scaled video touches two opposite edges.
				// Example: view 1920x1080, video 1920x800, ratio 1 gives factors 1.35 and 1, so
				// factor 1 and 1920x800.
				float factor = Math.min(h_factor, w_factor);

				int w = (int) ((float) videoWidth * factor * videoPixelAspectRatio);
				int h = (int) ((float) videoHeight * factor);

				float videoAspect = (float) w / (float) h;

				// video leaves vertical space unused
				boolean videoShorterThanView = false;
				// the unused vertical space can hold the banner
				boolean bannerFits = false;

				// When h is below sh, the width factor was the smaller one, so w is about sw.
				// Leaving leftMargin at 0 keeps the video flush. Example: 1080-800=280 exceeds
				// 1920*11/140, about 150.9, so the banner fits.
				if (h < sh) {
					videoShorterThanView = true;
					if ((sh - h) > (float) w * 11.0 / 140.0)
						bannerFits = true;

				}

				LayoutParams videoParams = (LayoutParams) this
						.generateDefaultLayoutParams();
				LayoutParams adBannerParams = (LayoutParams) this
						.generateDefaultLayoutParams();

				LayoutParams adBannerCloseParams = (LayoutParams) this
						.generateDefaultLayoutParams();

				LayoutParams adBannerReportParams = (LayoutParams) this
						.generateDefaultLayoutParams();

				// shrink the video so that the banner (11/140 of its width) fits below it
				if (bannerFits == false) {
					if (videoShorterThanView) {
						// Solves h + 11w/140 = sh with w = h*aspect. Example: view 1920x1080,
						// video 1920x1000 gives aspect 1.92, h=1080/1.150857, about 938, and
						// w=1800; banner 142, total 1080.
						h = (int) ((float) sh / (1.0 + (11f * videoAspect / 140f)));
						w = (int) ((float) h * videoAspect);
					} else {
						// Shrinks a video that fills the height so that video plus banner equal
						// the old height. Example: 1920x1080 gives newWidth 290304000/172320=1684,
						// h=947, banner 133, total 1080. The product w*140*h must stay within int
						// range.
						int newWidth = (w * 140 * h) / (11 * w + 140 * h);
						h = (h * newWidth) / w;
						w = newWidth;
					}

				}
				videoParams.width = w;
				videoParams.height = h;

				adBannerParams.width = w;
				adBannerParams.height = (1 + (11 * videoParams.width) / 140);

				// A fitting banner is centred vertically together with the video:
				// (1080-(800+151))/2=64 for the 1920x800 example. In the shrunk cases the video
				// starts at the top and is centred horizontally, e.g. (1920-1684)/2=118.
				if (bannerFits) {
					videoParams.topMargin = (sh - (videoParams.height + adBannerParams.height)) / 2;
				} else {
					videoParams.leftMargin = (sw - videoParams.width) / 2;
				}

				// The banner sits directly under the video and shares its left edge and width.
				adBannerParams.topMargin = videoParams.height
						+ videoParams.topMargin;
				adBannerParams.leftMargin = videoParams.leftMargin;

				videoView.setLayoutParams(videoParams);

				if (null == adBannerImageView) {
					Logger.e(logTag, "creating mAdBannerImageView");

					adBannerImageView = new ImageView(context);

					adBannerImageView.setImageBitmap(null);
					addView(adBannerImageView, adBannerParams);
					adBannerImageView.setScaleType(ImageView.ScaleType.FIT_XY);

					// Clicks on the banner itself are passed to the manager's onShow.
					adBannerImageView.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Logger.e("VOSurfaceView", " click");
							getAdBannerManager(VOSurfaceView.this).onShow();
						}
					});
				}
				adBannerImageView.setLayoutParams(adBannerParams);
				adBannerImageView.setImageBitmap(this.adBannerBitmap);

				// Buttons are square, a fifth of the banner height (133 gives 26 px), and sit 2 px
				// inside the banner's top-right corner.
				int size = adBannerParams.height / 5;
				adBannerCloseParams.width = size;
				adBannerCloseParams.height = size;
				adBannerCloseParams.topMargin = adBannerParams.topMargin + 2;
				adBannerCloseParams.leftMargin = adBannerParams.leftMargin
						+ adBannerParams.width - size - 2;

				// With a closable manager, the report button goes 2 px to the left of the close
				// button; otherwise it takes the corner itself. The close view is only created on
				// this branch.
				if(adBannerManager.isClosable()){
				if (null == adBannerCloseImageView) {
					Logger.e(logTag, "creating mAdBannerCloseImageView");
					adBannerCloseImageView = new ImageView(context);

					adBannerCloseImageView.setScaleType(ImageView.ScaleType.FIT_XY);

					addView(adBannerCloseImageView, adBannerCloseParams);

					// If the asset cannot be opened or decoded, the exception is logged and the
					// button stays in place without an image.
					try {
						InputStream ims = getContext().getAssets()
								.open("closeAdBannerButton.png");
						// load image as Drawable
						Drawable d = Drawable.createFromStream(ims,
								"closeAdBannerButton.png");
						// set image to ImageView
						adBannerCloseImageView.setImageDrawable(d);
					} catch (Exception ex) {

						Logger.e("VOSurfaceView", " exception "+ex + " "+ex.getStackTrace());
					}

					adBannerCloseImageView
							.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									Logger.e("VOSurfaceView", " click close");

									// Marks the bitmap missing and queues a relayout, which
									// removes all banner views and restores the full-size video.
									resetAdBannerBitmap(VOSurfaceView.this);
									layoutHandler.removeMessages(0);
									layoutHandler.sendMessage(Message.obtain(
											null, null));
								}
							});
				}

				adBannerCloseImageView.setLayoutParams(adBannerCloseParams);

				int sizeQ = adBannerParams.height / 5;
				adBannerReportParams.width = sizeQ;
				adBannerReportParams.height = sizeQ;
				adBannerReportParams.topMargin = adBannerParams.topMargin + 2;
				
				
				adBannerReportParams.leftMargin = adBannerParams.leftMargin
						+ adBannerParams.width - adBannerCloseParams.width - 2 -sizeQ-2;
				
				}else{
					int sizeQ = adBannerParams.height / 5;
					adBannerReportParams.width = sizeQ;
					adBannerReportParams.height = sizeQ;
					adBannerReportParams.topMargin = adBannerParams.topMargin + 2;
					
					adBannerReportParams.leftMargin = adBannerParams.leftMargin
							+ adBannerParams.width -sizeQ-2;
					
				}

				if (null == adBannerReportImageView) {
					Logger.e(logTag, "creating mAdBannerCloseImageView");
					adBannerReportImageView = new ImageView(context);

					adBannerReportImageView.setScaleType(ImageView.ScaleType.FIT_XY);

					addView(adBannerReportImageView, adBannerReportParams);

					try {
						InputStream ims = getContext().getAssets()
								.open("reportAdBannerButton.png");
						// load image as Drawable
						Drawable d = Drawable.createFromStream(ims,
								"reportAdBannerButton.png");
						// set image to ImageView
						adBannerReportImageView.setImageDrawable(d);
					} catch (Exception ex) {

						Logger.e("VOSurfaceView", " exception "+ex + " "+ex.getStackTrace());
					}

					adBannerReportImageView
							.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									Logger.e("VOSurfaceView", " click report");
									// The report button calls the manager's onHide; it does not
									// change the local banner state.
									getAdBannerManager(VOSurfaceView.this).onHide();
								}
							});
				}

				adBannerReportImageView.setLayoutParams(adBannerReportParams);

				// Reports the final video and banner rectangles to the manager, in height, width,
				// top, left order for each.
				adBannerManager.setDimensions(videoParams.height,videoParams.width,videoParams.topMargin,videoParams.leftMargin,
						adBannerParams.height,adBannerParams.width,adBannerParams.topMargin,adBannerParams.leftMargin);

			}
		}

	}

	/**
	 * Static so the anonymous click listeners can clear the flag; the bitmap reference itself is
	 * kept.
	 */
	public static boolean resetAdBannerBitmap(VOSurfaceView voSurfaceView) {
		voSurfaceView.adBannerBitmapMissing = true;
		return true;
	}

	public static VOAdBannerManager getAdBannerManager(VOSurfaceView voSurfaceView) {
		return voSurfaceView.adBannerManager;
	}

	public static void relayoutAdBanner(VOSurfaceView voSurfaceView) {
		voSurfaceView.processAdBanner();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		Logger.e(logTag, "onSizeChanged w=" + w + ", h=" + h + ", oldw="
				+ oldw + ", oldh=" + oldh);

		// Posted so the relayout runs after the current layout pass instead of changing child
		// layout params inside it.
		post(new Runnable() {
			@Override
			public void run() {
				relayoutAdBanner(VOSurfaceView.this);
			}
		});

	}


	public void setAdBannerManager(VOAdBannerManager voPlayerInner) {
		adBannerManager = voPlayerInner;	
	}

	public void setUIOnTop(boolean bOnTop) {
		if(null!=videoView) {
			videoView.setUIOnTop(bOnTop);
		}
	}
	

	@Override
	public String toString() {
		return logTag + " - " + "super=" + super.toString();
	}

	/**
	 * Sets the secure flag on the video surface.
	 *
	 * @param secure true if secure is wanted
	 */
	public void setSecure(boolean secure) {
		if (videoView != null) {
			videoView.setSecure(secure);
		}
	}

	/**
	 * Sets the CSS styling used for subtitles.
	 * @param path Styling in CSS format
	 */
	public void setSubtitleCustomCSSStyling(String path)
	{
		if(videoView != null)
			videoView.setSubtitleCustomCSSStyling(path);
	}

	@Override
	public void setBackground(Drawable background) {
		if (videoView != null)
			videoView.setBackground(background);
	}
}
