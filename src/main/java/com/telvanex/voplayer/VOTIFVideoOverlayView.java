/*
 * Overlay layout drawn over video that holds subtitle views, an optional info text and an optional
 * fingerprint image. setupSubtitleRendering builds the subtitle views lazily on the first subtitle
 * event. handleSubtitleEvent then sends each subtitle, by its type, to a text view, a bitmap image
 * view or a web renderer, and records each rank's type so a later removal event hides the right
 * view. Video size, pixel aspect ratio and display mode feed updateSubtitleRenderingDisplay. It
 * derives the letterbox bottom offset and the caption font size, and that offset decides whether
 * the renderer is told the UI is on top.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.util.HashMap;

import logging.Logger;

public class VOTIFVideoOverlayView extends RelativeLayout {
	/**
	 * Replaced by a numbered tag in internalConstruct, so log lines from several overlays can be
	 * told apart.
	 */
	public String logTag = "VOTIFVideoOverlayView";

	/**
	 * Both constructors run internalConstruct before logging, so the log line already carries the
	 * numbered tag and density is set before any view is sized.
	 */
	public VOTIFVideoOverlayView(Context context) {
		super(context);
		internalConstruct(context, null);
		Logger.debug(logTag, "Constructor done, " + this);
	}

	public VOTIFVideoOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		internalConstruct(context, attrs);
		Logger.debug(logTag, "Constructor done, " + this);
	}

	/**
	 * Can be called before setupSubtitleRendering because every view and the rank map are
	 * null-checked; emptying the map means later removal events for earlier ranks find no type and
	 * hide nothing.
	 */
	public final void clearSubtitles() {
		if (null != subtitleRenderer) {
			subtitleRenderer.clearSubtitles();
			subtitleRenderer.setVisibility(View.GONE);
		}
		if (null != cea608View) {
			cea608View.setVisibility(View.GONE);
		}
		if (null != dvbImageView) {
			dvbImageView.setVisibility(View.GONE);
		}
		if (null != subtitleTypes) {
			subtitleTypes.clear();
		}
	}

	/**
	 * The flag is stored even when no renderer exists yet, because updateSubtitleRenderingDisplay
	 * reapplies it through this method after each recompute, using the bottomOffset it has just
	 * derived.
	 */
	public void setUIOnTop(boolean uiOnTop) {
		this.uiOnTop = uiOnTop;
		Logger.debug(logTag, "setUIOnTop " + uiOnTop + ", pbtm " + this.bottomOffset);
		if (null != subtitleRenderer) {
			// Set to true only if bottom offset is small (aka the subtitle are fullscreen)
			// The bottom offset >50 tells that we definitely have black bars top and bottom
			if (true == uiOnTop && bottomOffset < 50) {
				// With a 140 px letterbox offset the renderer gets false even when the UI is on
				// top; with offset 0 it gets the flag as given.
				subtitleRenderer.setUiOnTop(true);
			} else {
				subtitleRenderer.setUiOnTop(false);
			}
		}
	}

	/**
	 * The style is stored so setupSubtitleRendering can apply it to a renderer created later; an
	 * existing renderer gets it at once.
	 */
	public void setSubtitleCustomCSSStyling(String cssStyle) {
		this.subtitleCustomCss = cssStyle;
		if (null != subtitleRenderer) {
			subtitleRenderer.setCustomStyle(cssStyle);
		}
	}

	public final void setVideoPixelAspectRatio(float ratio) {
		Logger.debug(logTag, "setVideoPixelAspectRatio ratio=" + ratio);
		videoPixelAspectRatio = ratio;
		// Zero is stored as 1 because updateSubtitleRenderingDisplay divides the video ratio by
		// this value and scales the video width with it.
		if (0f == ratio) {
			videoPixelAspectRatio = 1f;
		}
		updateSubtitleRenderingDisplay();
	}

	/**
	 * Passed straight to an existing renderer and not stored, so a call made before the first
	 * subtitle event has no lasting effect.
	 */
	public final void setRenderSize(int maxWidth, int maxHeight) {
		if (null != subtitleRenderer) {
			subtitleRenderer.setMaxResolution(maxWidth, maxHeight);
		}
	}

	/**
	 * A negative mode leaves mode and video size unchanged but still recomputes the subtitle
	 * layout and refreshes the surface; mode 0 is treated as fit, any other value as filling the
	 * whole surface.
	 */
	public final void changeDisplayMode(int mode, int width, int height) {
		Logger.debug(logTag, "changeDisplayMode " + mode + " " + width + "x" + height);
		if (mode >= 0) {
			displayMode = mode;
			videoHeight = height;
			videoWidth = width;
		}
		updateSubtitleRenderingDisplay();
		if (null != surfaceView) {
			surfaceView.refreshLayout();
		}
	}

	/**
	 * A zero width or height makes updateSubtitleRenderingDisplay skip the offset and set the
	 * caption font size to 0.
	 */
	public final void setVideoSize(int videoWidth, int videoHeight) {
		this.videoHeight = videoHeight;
		this.videoWidth = videoWidth;
		updateSubtitleRenderingDisplay();
		if (null != surfaceView) {
			surfaceView.refreshLayout();
		}
	}

	/**
	 * A null info removes the text view; a non-null one creates the view if absent and sets its
	 * text. In demo mode null becomes DEMO, so the view is never removed while demoMode is set.
	 */
	public final void showPlayerInfo(String info) {
		Logger.debug(logTag, "showPlayerInfo");

		if (demoMode && null == info) {
			info = "DEMO";
		}
		if (null != infoTextView && null == info) {
			removeView(infoTextView);
			infoTextView = null;
		} else if (null == infoTextView && null != info) {
			// Size comes from the overlay's current pixel size times density: a 1000x500 px
			// overlay at density 2 gives 850*2=1700 by 490*2=980. It is fixed when the view is
			// created and not changed by later calls.
			int videoInfoPercentWidth = 85;
			int videoInfoPercentHeight = 98;
			int videoInfoWidth = videoInfoPercentWidth * getWidth() / 100;
			int videoInfoHeight = videoInfoPercentHeight * getHeight() / 100;
			int widgetWidth = Math.round(density * videoInfoWidth);
			int widgetHeight = Math.round(density * videoInfoHeight);

			infoTextView = new TextView(context);
			RelativeLayout.LayoutParams infoParams = (LayoutParams) generateDefaultLayoutParams();
			infoParams.width = widgetWidth;
			infoParams.height = widgetHeight;
			infoParams.topMargin = 2 * getHeight() / 100;
			infoParams.leftMargin = 2 * getWidth() / 100;
			infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			infoTextView.setTextColor(0xFFFFFFFF);
			infoTextView.setShadowLayer(1, 0, 0, 0xFF000000);
			addView(infoTextView, infoParams);
		}
		if (null != info) {
			infoTextView.setText(info);
		}
	}

	/**
	 * Any previous fingerprint view is removed first, so a null buffer just clears it. The buffer
	 * must hold width*height*4 ARGB_8888 bytes from its position or copyPixelsFromBuffer throws;
	 * the view is density times the bitmap size, placed at percentY and percentX of the overlay's
	 * height and width.
	 */
	public final void setFingerprintBitmap(ByteBuffer buffer, int width, int height, int percentY, int percentX) {
		Logger.debug(logTag, "setFingerprintBitmap");
		if (null != fingerprintView) {
			removeView(fingerprintView);
			fingerprintView = null;
		}
		if (null != buffer) {
			int fpWidth = Math.round(density * width);
			int fpHeight = Math.round(density * height);
			fingerprintView = new ImageView(context);
			fingerprintView.setImageBitmap(null);
			RelativeLayout.LayoutParams fpParams = (LayoutParams) generateDefaultLayoutParams();
			fpParams.width = fpWidth;
			fpParams.height = fpHeight;
			fpParams.topMargin = percentY * getHeight() / 100;
			fpParams.leftMargin = percentX * getWidth() / 100;
			addView(fingerprintView, fpParams);
			fingerprintBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			fingerprintBitmap.copyPixelsFromBuffer(buffer);
			fingerprintView.setImageBitmap(fingerprintBitmap);
		}
	}

	/**
	 * Event 2100 shows a subtitle, or hides all three views when it is null; event 2200 hides the
	 * one stored under the rank; other ids only trigger setup. Setup runs first so every view used
	 * below exists.
	 */
	public final void handleSubtitleEvent(int eventId, int subtitleRank, VOSubtitle subtitle) {
		Logger.debug("VOTIFVideoOverlayView", "handleSubtitleEvent " + eventId + " - "+subtitleRank);
		setupSubtitleRendering();
		if (2100 == eventId) {
			if (null != subtitle) {
				// The type kept per rank is what the 2200 branch reads to choose which view to
				// hide.
				subtitleTypes.put(subtitleRank, subtitle.getSubType());
				// If CEA608 subtitle, bypass the WebView
				if (2 == subtitle.getSubType()) {
					Logger.debug("VOTIFVideoOverlayView", "handleSubtitleEvent - CEA_608");
					SubtitleFormatter.renderCea608(subtitle, cea608View);
					subtitleRenderer.setVisibility(View.GONE);
					dvbImageView.setVisibility(View.GONE);
					cea608View.setVisibility(View.VISIBLE);

					// If Type_DVB subtitle, bypass the WebView
				} else if (5 == subtitle.getSubType()) {
					Logger.debug("VOTIFVideoOverlayView", "handleSubtitleEvent - Type_DVB");
					// Only one DVB bitmap is kept alive; the previous one is recycled before a new
					// one replaces it.
					if (null != this.dvbBitmap) {
						this.dvbBitmap.recycle();
						dvbBitmap = null;
					}
					int dvbSubWidth = subtitle.getSubSettingsAttributes().getRegionRight() - subtitle.getSubSettingsAttributes().getRegionLeft();
					int dvbSubHeight = subtitle.getSubSettingsAttributes().getRegionBottom() - subtitle.getSubSettingsAttributes().getRegionTop();
					byte[] dvbRawData = subtitle.getRawText();

					// The raw data must hold 4 bytes per region pixel, e.g. 720x144 needs 414720
					// bytes; the product is computed in long so a huge region cannot wrap around
					// int and pass the check.
					if (dvbSubWidth <= 0 || dvbSubHeight <= 0 || null == dvbRawData
							|| (long) dvbSubWidth * (long) dvbSubHeight * 4L > dvbRawData.length) {
						Logger.error("VOTIFVideoOverlayView", "handleSubtitleEvent - invalid Type_DVB region " + dvbSubWidth + "x" + dvbSubHeight);
						cea608View.setVisibility(View.GONE);
						subtitleRenderer.setVisibility(View.GONE);
						dvbImageView.setVisibility(View.GONE);
					} else {
						dvbBitmap = Bitmap.createBitmap(dvbSubWidth, dvbSubHeight, Bitmap.Config.ARGB_8888);
						// wrap shares the subtitle's byte array, so the edits below change its raw
						// data in place; clear puts the position at 0 and the limit at the array
						// length before the copy.
						ByteBuffer bb = ByteBuffer.wrap(dvbRawData);
						bb.clear();
						int bbSize = dvbSubWidth * dvbSubHeight;
						for (int i = 0; i < bbSize; i++) {
							// get the first byte and the second byte of the pixel,
							// if they match the transparent marker replace the following bytes by 0
							byte b1 = bb.get((i * 4));
							byte b2 = bb.get((i * 4) + 1);
							if (b1 == 0 && -120 == b2) {
								bb.put((i * 4) + 1, (byte) 0);
								bb.put((i * 4) + 2, (byte) 0);
								bb.put((i * 4) + 3, (byte) 0);
							}
						}
						dvbBitmap.copyPixelsFromBuffer(bb);
						// Fix the height of the reserved imageview so that the image is not cut
						int imageViewWidth = dvbImageView.getWidth();
						if (0 == imageViewWidth) {
							imageViewWidth = getWidth();
						}
						// Height follows the region's aspect ratio at the view's current width;
						// e.g. a 720x144 region in a 1440 px wide view gives 288 px. A view not
						// yet laid out uses the overlay's width, which it matches.
						int imageViewHeight = (int) (((double) imageViewWidth / (double) dvbSubWidth) * dvbSubHeight);
						// Only the height changes; the width stays MATCH_PARENT from
						// setupSubtitleRendering and FIT_CENTER scales the bitmap into the box.
						ViewGroup.LayoutParams lp = dvbImageView.getLayoutParams();
						lp.height = imageViewHeight;
						dvbImageView.setLayoutParams(lp);

						dvbImageView.setImageBitmap(dvbBitmap);
						cea608View.setVisibility(View.GONE);
						subtitleRenderer.setVisibility(View.GONE);
						dvbImageView.setVisibility(View.VISIBLE);
					}
				}
				// TTML subtitle
				else if (6 == subtitle.getSubType()) {
					SubtitleFormatter.SubtitleDisplayInfo subInfo = SubtitleFormatter.formatSubtitle(subtitle);
					// A TTML styling buffer, when present, is passed to the renderer with the
					// formatted HTML; otherwise the cue is added like any other text subtitle.
					if (null != subtitle.getTtmlStylingBuffer()) {
						String ttmlStyling = subtitle.getTtmlStylingBuffer();
						subtitleRenderer.addTtmlSubtitle(subtitleRank, subInfo, ttmlStyling);
						Logger.debug("VOTIFVideoOverlayView", "handleSubtitleEvent - new TTML subtitle = " + subInfo.html + ", " + ttmlStyling);
					} else {
						subtitleRenderer.addSubtitle(subtitleRank, subInfo);
						Logger.debug("VOTIFVideoOverlayView", "handleSubtitleEvent - new TTML subtitle = " + subInfo.html);
					}
					cea608View.setVisibility(View.GONE);
					dvbImageView.setVisibility(View.GONE);
					subtitleRenderer.setVisibility(View.VISIBLE);
				}
				// WEBVTT subtitle
				else if (3 == subtitle.getSubType()) {
					SubtitleFormatter.SubtitleDisplayInfo subInfo = SubtitleFormatter.formatSubtitle(subtitle);
					VOSubtitleSettingsAttributes subtitleSettingsAttr = subtitle.getSubSettingsAttributes();
					// WebVTT cues also carry the alignment and position from their settings
					// attributes.
					subtitleRenderer.addWebVttSubtitle(
							subtitleRank,
							subInfo,
							subtitleSettingsAttr.getTextAlignment(),
							subtitleSettingsAttr.getTextPosition()
					);
					cea608View.setVisibility(View.GONE);
					dvbImageView.setVisibility(View.GONE);
					subtitleRenderer.setVisibility(View.VISIBLE);
					Logger.debug("VOTIFVideoOverlayView", "handleSubtitleEvent - new subtitle = " + subInfo.html + ", " + subInfo.style);
				}
				// For any other subtitle type, use the WebView
				else {
					SubtitleFormatter.SubtitleDisplayInfo subInfo = SubtitleFormatter.formatSubtitle(subtitle);
					subtitleRenderer.addSubtitle(subtitleRank, subInfo);
					cea608View.setVisibility(View.GONE);
					dvbImageView.setVisibility(View.GONE);
					subtitleRenderer.setVisibility(View.VISIBLE);
					Logger.debug("VOTIFVideoOverlayView", "handleSubtitleEvent - new subtitle = " + subInfo.html + ", " + subInfo.style);
				}
			} else {
				cea608View.setVisibility(View.GONE);
				subtitleRenderer.setVisibility(View.GONE);
				dvbImageView.setVisibility(View.GONE);
			}
		} else if (2200 == eventId) {
			// A rank never shown, or cleared by clearSubtitles, yields null and nothing is hidden;
			// the rank leaves the map either way.
			Integer subtype = (Integer) subtitleTypes.get(subtitleRank);
			if (null != subtype) {
				// Types 2 and 5 each use one shared view, so removing a rank hides whatever that
				// view shows, and the DVB bitmap is recycled; other types remove just that rank
				// from the renderer.
				if (2 == subtype) {
					cea608View.setVisibility(View.GONE);
				} else if (5 == subtype) {
					dvbImageView.setVisibility(View.GONE);
					if (null != dvbBitmap) {
						dvbBitmap.recycle();
						dvbBitmap = null;
					}
				} else {
					subtitleRenderer.removeSubtitle2(subtitleRank);
				}
			}
			subtitleTypes.remove(subtitleRank);
		}
	}

	/** Defaults values **/
	public static int viewCount;
	public Context context = null;
	public VOSurfaceView surfaceView = null;
	public Bitmap fingerprintBitmap = null;
	public ImageView fingerprintView = null;
	public TextView infoTextView = null;
	/**
	 * Read from display metrics in internalConstruct; scales the info and fingerprint views.
	 */
	public float density = 1.0f;
	/**
	 * 0 means fit; set by changeDisplayMode and reset to 0 by setupSubtitleRendering.
	 */
	public int displayMode;
	public float videoPixelAspectRatio = 1.0f;
	public int videoWidth;
	public int videoHeight;

	/** Subtitle rendering **/
	public boolean uiOnTop = false;
	public String subtitleCustomCss = null;
	/**
	 * Letterbox height in pixels from updateSubtitleRenderingDisplay, 0 otherwise; setUIOnTop
	 * compares it with 50.
	 */
	public int bottomOffset = 0;
	public boolean demoMode = false; // TODO : no setter/getter !

	/** Subtitle views **/
	public TextView cea608View = null;
	public SubtitleWebView subtitleRenderer = null;
	public ImageView dvbImageView = null;
	public Bitmap dvbBitmap = null;

	/**
	 * Maps subtitle rank to subtitle type; null until setupSubtitleRendering creates it on the
	 * first subtitle event.
	 */
	public HashMap subtitleTypes = null;

	/**
	 * viewCount is static, so each overlay takes the next number for its log tag. Density comes
	 * from the default display's metrics through the window service.
	 */
	public final void internalConstruct(Context context, AttributeSet attrs) {
		logTag = "VOTIFVideoOverlayView#" + (viewCount++);
		Logger.trace(logTag, "internalConstruct", context, attrs);
		this.context = context;

		DisplayMetrics metrics = new DisplayMetrics();

		WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
		density = metrics.density;

	}

	/**
	 * Builds the subtitle views once; later calls do nothing because the renderer is then
	 * non-null. Display mode is reset to fit here, so a mode set earlier through changeDisplayMode
	 * does not survive first setup.
	 */
	public final void setupSubtitleRendering() {
		if (null == subtitleRenderer) {
			Logger.error("VOTIFVideoOverlayView", "createSubtitleRenderingWebView setupSubtitleRendering");
			displayMode = 0;
			subtitleTypes = new HashMap(0);
			RelativeLayout.LayoutParams tifParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			tifParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			tifParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			tifParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
			tifParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
			if (null == subtitleRenderer) {
				// The web renderer fills the overlay, is transparent, takes no clicks or focus and
				// starts hidden until a subtitle needs it.
				subtitleRenderer = new SubtitleWebView(context);
				addView(subtitleRenderer, tifParams);
				subtitleRenderer.setClickable(false);
				subtitleRenderer.setFocusable(false);
				subtitleRenderer.setEnabled(false);
				subtitleRenderer.setBackgroundColor(0x00000000);
				subtitleRenderer.clearFocus();
				subtitleRenderer.setVisibility(View.GONE);
				subtitleRenderer.setCustomStyle(this.subtitleCustomCss);
			}
			if (null == cea608View) {
				cea608View = new TextView(context);
				cea608View.setVisibility(View.GONE);
				addView(cea608View);
			}
			// Bottom-aligned with wrap-content height, which handleSubtitleEvent replaces with a
			// height matching the bitmap's aspect ratio.
			if (null == dvbImageView) {
				RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				imageParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
				imageParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
				dvbImageView = new ImageView(context);
				dvbImageView.setVisibility(View.GONE);
				dvbImageView.setImageBitmap(null);
				dvbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				addView(dvbImageView, imageParams);
			}
			// Runs once the views exist so the caption font size and the renderer's UI-on-top flag
			// match the current video size.
			updateSubtitleRenderingDisplay();
		}
	}

	public final void updateSubtitleRenderingDisplay() {
		// Without a renderer the views have not been built, so nothing is computed and
		// bottomOffset keeps its last value.
		if (null == subtitleRenderer) {
			Logger.error("VOTIFVideoOverlayView", "updateSubtitleRenderingDisplay OSD disabled");
			return;
		}
		bottomOffset = 0;
		int displayHeight = this.getHeight();
		int displayWidth = this.getWidth();
		Logger.debug(logTag, "updateSubtitleRenderingDisplay surface = " + displayWidth + "x" + displayHeight
				+ " video = " + videoWidth + "x" + videoHeight + "*" + videoPixelAspectRatio);

		float surfaceRatio = (float) ((float) displayHeight / (float) displayWidth);
		Logger.debug(logTag, "updateSubtitleRenderingDisplay surfaceRatio = " + surfaceRatio);
		int previousFontSize = 0;
		// With no known video size the offset stays 0 and the font size below becomes 0.
		if (0 != videoHeight && 0 != videoWidth) {
			float videoRatio = (float) ((float) videoHeight / (float) videoWidth);
			videoRatio /= videoPixelAspectRatio;
			Logger.debug(logTag, "updateSubtitleRenderingDisplay mVideoRatio = " + videoRatio);
			int finalWidth, finalHeight;
			// The video is fitted by the smaller of the height scale and the width scale, the
			// width counting the pixel aspect ratio. Example: 1920x800 video, ratio 1, on a
			// 1920x1080 overlay gives height scale 1.35 and width scale 1.0, so it is drawn at
			// 1920x800.
			float scaling = (float) displayHeight / (float) videoHeight;
			float videoPlayerRatio = (float) displayWidth / ((float) videoWidth * videoPixelAspectRatio);
			if (scaling < videoPlayerRatio) {
				finalWidth = (int) (videoWidth * scaling * videoPixelAspectRatio);
				finalHeight = (int) (videoHeight * scaling);
			} else {
				finalWidth = (int) (videoWidth * videoPlayerRatio * videoPixelAspectRatio);
				finalHeight = (int) (videoHeight * videoPlayerRatio);
			}
			if (displayMode == 0) {
				Logger.debug(logTag, "updateSubtitleRenderingDisplay mCurrentDisplayMode = DISPLAY_MODE_FIT");
				// Continuing the example: video ratio 0.4167 is below surface ratio 0.5625, so
				// bottomOffset is (1080-800)/2 = 140, halved with integer division before
				// rounding.
				if (videoRatio < surfaceRatio) {
					Logger.debug(logTag, "updateSubtitleRenderingDisplay mCurrentDisplayMode mVideoRatio < surfaceRatio");
					// The video is letterboxed...
					bottomOffset = Math.round((displayHeight - finalHeight) / 2);
				} else {
					Logger.debug(logTag, "updateSubtitleRenderingDisplay mCurrentDisplayMode mVideoRatio >= surfaceRatio");
					// The video is pillarboxed...
					int leftOffset = Math.round((displayWidth - finalWidth) / 2);
				}
			} else {
				// In FULLSCREEN_CROPPED or FULLSCREEN_STRETCHED modes, all the surface is filled with the video.
				Logger.debug(logTag, "updateSubtitleRenderingDisplay mCurrentDisplayMode FULLSCREEN_CROPPED or FULLSCREEN_STRETCHED");
				bottomOffset = 0;
			}

			previousFontSize = finalHeight;

		}
		double defaultScreenHeight = 15.0;
		double multiplier = 0.85;
		// The caption font follows the fitted video height: 800/15*0.85 is 45.33, set as 45 px.
		// cea608View exists here because setupSubtitleRendering builds it along with the renderer.
		float cea608fontSize = (float)((float)previousFontSize/defaultScreenHeight*multiplier);
		cea608View.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) cea608fontSize);
		// Reapplies the stored flag with the fresh bottomOffset; with the 140 px offset above, the
		// renderer is told false.
		setUIOnTop(this.uiOnTop);
	}

}
