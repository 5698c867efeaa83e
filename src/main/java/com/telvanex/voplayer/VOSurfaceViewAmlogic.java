/*
 * A SurfaceView that places video output through native calls, based on its own screen rectangle,
 * the video size and a pixel aspect ratio. changeDisplayMode2 picks a screen mode from the ratio
 * and computes a target rectangle for fit, stretch or fill. It then hands that rectangle to the
 * native layer. Surface callbacks drive the rest: creation saves the native black-screen policy
 * and applies the full-surface default, a change reapplies that default, and destruction resets
 * screen mode 0 and restores the saved policy. The native methods must be linked before any of
 * these paths run.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cb.Logger;

class VOSurfaceViewAmlogic extends SurfaceView implements SurfaceHolder.Callback {
	public static String TAG = "VOSurfaceViewAmlogic";
	public boolean surfaceReady = true;

	/**
	 * Absolute screen coordinates of the surface, refreshed by getSurfaceCoordinates before each
	 * positioning.
	 */
	public int mTop = 0;
	public int mLeft = 0;
	public int mWidth = 0;
	public int mHeight = 0;

	/**
	 * 0 fits, 1 stretches and 2 fills with cropping; any other value falls back to the
	 * full-surface default.
	 */
	public int displayMode = 0;
	public float pixelAspectRatio = 1;

	/**
	 * The width stored here is already multiplied by pixelAspectRatio.
	 */
	public int videoWidth = 0;
	public int videoHeight = 0;

	public int screenMode = 0;
	public int savedBlackScreenPolicy = 0; /*
											 * Used to restore the initial start
											 * policy
											 */

	private native void _set_screen_mode(int mode);

	private native void _set_black_screen_policy(int policy);

	private native int _get_black_screen_policy();

	private native void _set_virtual_position(int xPos, int yPos, int width,
			int height);

	public final void setVideoPixelAspectRatio(float ratio) {
		Logger.a(TAG, "setVideoPixelAspectRatio: " + ratio);
		pixelAspectRatio = ratio;
	}

	public final void changeDisplayMode2(int displayMode, int videoWidth,
			int videoHeight) {
		Logger.a(TAG, "changeDisplayMode: mode=" + displayMode
				+ ", videoWidth=" + videoWidth + ", videoHeight=" + videoHeight);
		int tmpScreenMode = screenMode;
		// A ratio of 0.1 or less keeps the previous screen mode. Example: 1.333 selects mode 1,
		// and 1.0 selects mode 0.
		if (0.1 < this.pixelAspectRatio) {
			// A pixel aspect ratio far from 1 selects screen mode 1
			if ((this.pixelAspectRatio < 0.98)
					|| (1.02 < this.pixelAspectRatio)) {
				tmpScreenMode = 1;
			} else {
				tmpScreenMode = 0;
			}
			this.screenMode = tmpScreenMode;
		}

		Logger.a(TAG, "changeDisplayMode: screenMode=" + tmpScreenMode
				+ ", ratio=" + this.pixelAspectRatio);

		// Perform change of screen mode
		_set_screen_mode(tmpScreenMode);
		// Update our left position, top position, width, and height
		this.getSurfaceCoordinates();

		// With a zero or negative dimension, only the screen mode and cached coordinates change. A
		// negative displayMode keeps the stored mode.
		if (0 < videoWidth && 0 < videoHeight) {
			if (0 <= displayMode)
				this.displayMode = displayMode;

			// Example: 720 wide with ratio 1.333 gives 959 after int truncation.
			this.videoWidth = (int) (videoWidth * this.pixelAspectRatio);
			this.videoHeight = videoHeight;

			Logger.a(TAG,
					"changeDisplayMode(ViewAmlogic): mVideoWidth"
							+ this.videoWidth + ", mVideoHeight="
							+ this.videoHeight + ", mVideoPixelAspectRatio="
							+ this.pixelAspectRatio);

			switch (this.displayMode) {
			default:
				this.setDefaultDisplayMode();
				Logger.a(TAG, "changeDisplayMode DEFAULT");
				break;
			case 0:
				// Perform a FIT
				if ((this.mWidth * this.videoHeight) > (this.videoWidth * this.mHeight)) {
					// We will keep 100% of the height, but with a width smaller than max
					int newWidth = (this.videoWidth * this.mHeight)
							/ this.videoHeight;
					int newXPosition = this.mLeft + ((this.mWidth - newWidth) / 2);
					this._set_virtual_position(newXPosition, this.mTop,
							newWidth, this.mHeight);
					Logger.a(TAG, "changeDisplayMode FIT1: newXPosition="
							+ newXPosition + ", mTop=" + this.mTop
							+ ", newWidth=" + newWidth + ", mHeight="
							+ this.mHeight);
				} else {
					// We will keep 100% of the width, but with a height smaller
					// than max
					int newHeight = (this.videoHeight * this.mWidth)
							/ this.videoWidth;
					int newYPosition = this.mTop
							+ ((this.mHeight - newHeight) / 2);
					this._set_virtual_position(this.mLeft, newYPosition,
							this.mWidth, newHeight);
					Logger.a(TAG, "changeDisplayMode FIT2: mLeft="
							+ this.mLeft + ", newYPosition=" + newYPosition
							+ ", mWidth=" + this.mWidth + ", newHeight="
							+ newHeight);
				}
				break;
			case 1:
				this._set_virtual_position(this.mLeft, this.mTop, this.mWidth,
						this.mHeight);
				Logger.a(TAG, "changeDisplayMode STRETCH: mLeft=" + this.mLeft
						+ ", mTop=" + this.mTop + ", mWidth=" + this.mWidth
						+ ", mHeight=" + this.mHeight);
				break;
			case 2:
				// Fill enlarges the rectangle past the surface edges so that the short side
				// matches. Example: surface 1920x1080, video 1920x800 gives
				// extraWidth=(2592-1920)/2=336, so left -336 and width 2592.
				if ((this.mWidth * this.videoHeight) <= (this.videoWidth * this.mHeight)) {
					// We will keep 100% of the height, but with a width bigger
					// than the max
					int extraWidth = ((this.videoWidth * this.mHeight) / this.videoHeight - this.mWidth) / 2;
					this._set_virtual_position(this.mLeft - extraWidth, this.mTop,
							this.mWidth + 2 * extraWidth, this.mHeight);
					Logger.a(TAG, "changeDisplayMode STRETCH2: left="
							+ (this.mLeft - extraWidth) + ", top=" + this.mTop + ", width="
							+ (this.mWidth + 2 * extraWidth) + ", height=" + this.mHeight);
				} else {
					// We will keep 100% of the width, but with a height bigger
					// than the max
					int extraHeight = ((this.videoHeight * this.mWidth)
							/ this.videoWidth - this.mHeight) / 2;
					this._set_virtual_position(this.mLeft, this.mTop - extraHeight,
							this.mWidth, this.mHeight + 2 * extraHeight);
					Logger.a(TAG, "changeDisplayMode STRETCH1: left="
							+ this.mLeft + ", top=" + (this.mTop - extraHeight) + ", width="
							+ this.mWidth + ", height=" + (this.mHeight + 2 * extraHeight));
				}
				break;
			}
		}
	}

	public final void getSurfaceCoordinates() {
		// Get the current left position and top position of the video surface.
		Rect r = new Rect();
		// The drawing rect includes any scroll offset; adding the on-screen location turns it into
		// the absolute rectangle the native positioning uses.
		this.getDrawingRect(r);

		int location[] = new int[2];
		this.getLocationOnScreen(location);

		this.mLeft = r.left + location[0];
		this.mTop = r.top + location[1];
		this.mWidth = r.width();
		this.mHeight = r.height();

		Logger.a(TAG, "getSurfaceCoordinates: location[0]=" + location[0]
				+ ", location[1]=" + location[1]);
		Logger.a(TAG, "getSurfaceCoordinates: drawingRect.left=" + r.left
				+ ", drawingRect.top=" + r.top + ", drawingRect.width="
				+ r.width() + ", drawingRect.height=" + r.height());
		Logger.a(TAG, "getSurfaceCoordinates: mLeft=" + this.mLeft
				+ ", mTop=" + this.mTop + ", mWidth=" + this.mWidth
				+ ", mHeight=" + this.mHeight);
	}

	public VOSurfaceViewAmlogic(Context context, AttributeSet attrs) {
		super(context, attrs);
		SurfaceHolder holder = getHolder();
		// Registering as its own holder callback ties the default positioning and the policy save
		// and restore to the surface lifecycle.
		holder.addCallback(this);
	}

	/**
	 * Covers the whole surface and sets black-screen policy 1, which surfaceDestroyed later
	 * replaces with the saved value.
	 */
	public final void setDefaultDisplayMode() {
		this.getSurfaceCoordinates();
		this._set_virtual_position(this.mLeft, this.mTop, this.mWidth,
				this.mHeight);
		this._set_black_screen_policy(1);
		Logger.a(TAG, "setDefaultDisplayMode: mLeft=" + this.mLeft + ", mTop="
				+ this.mTop + ", mWidth=" + this.mWidth + ", mHeight="
				+ this.mHeight);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Logger.a(TAG, "surfaceChanged");
		this.setDefaultDisplayMode();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Logger.a(TAG, "surfaceCreated");
		// Saved before setDefaultDisplayMode overrides the policy, so surfaceDestroyed can put
		// back the value seen at creation.
		this.savedBlackScreenPolicy = this._get_black_screen_policy();
		this.setDefaultDisplayMode();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Logger.a(TAG, "surfaceDestroyed");
		this._set_screen_mode(0);
		this._set_black_screen_policy(this.savedBlackScreenPolicy);
	}
}
