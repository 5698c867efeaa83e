/*
 * Computes the top, bottom, left and right padding that places a video of known size and pixel
 * aspect ratio inside a parent display area, and keeps the values for callers to read through the
 * getters; the view never applies them to itself. setParentDisplayArea records the area and reruns
 * changeDisplayMode with the stored mode and video size, so either call may come first and the
 * later one refreshes the result. Mode 0 fits the whole frame with bands, mode 2 fills the area
 * with negative padding on the overflowing side, and any other mode zeroes all padding.
 * updateSurfaceSize hands surface sizing back to the view's layout.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import logging.Logger;

/**
 * MediaCodecSurfaceView is a custom SurfaceView which computes the paddings needed to place the video in its parent display area
 */
public class MediaCodecSurfaceView extends SurfaceView {
    public static String TAG = "VOSurfaceViewMediaCodec";

    /**
     * Size of the parent display area, zero until setParentDisplayArea is called.
     */
    public int mWidth;
    public int mHeight;

    /**
     * Last accepted video size, -1 until changeDisplayMode receives positive dimensions; this is
     * what makes the recompute in setParentDisplayArea return early while no video is known.
     */
    public int mVideoWidth;
    public int mVideoHeight;

    public float mVideoPixelAspectRatio;

    public int mPaddingTop;
    public int mPaddingBottom;
    public int mPaddingLeft;
    public int mPaddingRight;

    /**
     * Mode used by changeDisplayMode: 0 keeps the aspect ratio with bands, 2 fills the area, any
     * other value zeroes the padding.
     */
    public int mMode;

    /**
     * MediaCodecSurfaceView Constructor
     */
    public MediaCodecSurfaceView(Context c, AttributeSet attributes) {
        super(c, attributes);

        mWidth = 0;
        mHeight = 0;

        mVideoPixelAspectRatio = 1.0f;

        mPaddingTop = 0;
        mPaddingBottom = 0;
        mPaddingLeft = 0;
        mPaddingRight = 0;

        mVideoWidth = -1;
        mVideoHeight = -1;

        mMode = 0;
    }

    /**
     * Gets the computed top padding of the video.
     *
     * @return an integer that corresponds to the top padding
     */
    public final int getVideoPaddingTop() {
        return mPaddingTop;
    }

    /**
     * Gets the computed bottom padding of the video.
     *
     * @return an integer that corresponds to the bottom padding
     */
    public final int getVideoPaddingBottom() {
        return mPaddingBottom ;
    }

    /**
     * Gets the computed left padding of the video.
     *
     * @return an integer that corresponds to the left padding
     */
    public final int getVideoPaddingLeft() {
        return mPaddingLeft;
    }

    /**
     * Gets the computed right padding of the video.
     *
     * @return an integer that corresponds to the right padding
     */
    public final int getVideoPaddingRight() {
        return mPaddingRight;
    }

    /**
     * Sets the video pixel aspect ratio.
     *
     * @param videoPixelAspectRatio the new video pixel aspect ratio
     */
    public final void setVideoPixelAspectRatio(float videoPixelAspectRatio) {
        mVideoPixelAspectRatio = videoPixelAspectRatio;
    }

    /**
     * set the size of the parent display area
     *
     * @param w width of the parent display area
     * @param h height of the parent display area
     */
    public final void setParentDisplayArea(int w, int h) {
        Logger.info(TAG, "setParentDisplayArea mMode=" + mMode + ", w=" + w + ", h=" + h);
        mWidth = w;
        mHeight = h;
        changeDisplayMode(mMode, mVideoWidth, mVideoHeight);
    }

    /**
     * Get ready to display video
     *
     * @param mode display mode, a negative value keeps the current one
     */
    public final void changeDisplayMode(int mode, int videoWidth, int videoHeight) {
        Logger.info(TAG, "changeDisplayMode(ViewMediaCodec) START mode=" + mode + ", videoWidth=" + videoWidth + ", videoHeight=" + videoHeight + ", mWidth=" + mWidth + ", mHeight=" + mHeight + ", mVideoPixelAspectRatio =" + mVideoPixelAspectRatio);
        // Runs before the mode is stored, so a mode passed together with a non-positive video size
        // is dropped, not remembered.
        if ((videoWidth <= 0) || (videoHeight <= 0)) {
            return;
        }

        if (mode >= 0) {
            mMode = mode;
        }

        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;

        // Width after pixel aspect correction, truncated: 720 × 1.333 gives 959.76, stored as 959.
        int scaledVideoWidth = (int) (videoWidth * mVideoPixelAspectRatio);

        switch (mMode) {
            case 0: /* aspect ratio is kept */
                // The cross-multiplied ratio test avoids division. For area 1920×1080 and video
                // 1440×1080, 1920·1080 > 1440·1080 holds, so the area is wider and the bands go
                // left and right: (1920 − 1080·1440/1080)/2 = 240 on each side.
                if (mWidth * videoHeight > scaledVideoWidth * mHeight) {
                    mPaddingTop = 0;
                    mPaddingBottom = 0;
                    mPaddingLeft = (mWidth - mHeight * scaledVideoWidth / videoHeight) / 2;
                    mPaddingRight = mPaddingLeft;
                } else {
                    mPaddingTop = (mHeight - mWidth * videoHeight / scaledVideoWidth) / 2;
                    mPaddingBottom = mPaddingTop;
                    mPaddingLeft = 0;
                    mPaddingRight = 0;
                }
                break;
            case 2: /* no black bands */
                // The test is reversed so the frame overflows instead of leaving bands. For area
                // 1920×1080 and video 1920×800, 1920·1080 > 1920·800 holds, so left = (1920 −
                // 1080·1920/800)/2 = (1920 − 2592)/2 = −336, spilling 336 px on each side. The
                // double product keeps the fraction until the cast.
                if (scaledVideoWidth * mHeight > mWidth * videoHeight) {
                    mPaddingTop = 0;
                    mPaddingBottom = 0;
                    mPaddingLeft = (int)(mWidth - (double)mHeight * scaledVideoWidth / videoHeight) / 2;
                    mPaddingRight = mPaddingLeft;
                } else {
                    mPaddingTop = (int)(mHeight - (double)mWidth * videoHeight / scaledVideoWidth) / 2;
                    mPaddingBottom = mPaddingTop;
                    mPaddingLeft = 0;
                    mPaddingRight = 0;
                }
                break;
            // Any other mode, 1 included, leaves the frame stretched over the whole area.
            default:
                mPaddingTop = 0;
                mPaddingBottom = 0;
                mPaddingLeft = 0;
                mPaddingRight = 0;
                break;
        }

        Logger.debug(TAG, "changeDisplayMode END mPaddingTop=" + mPaddingTop + ", mPaddingBottom=" + mPaddingBottom + ", mPaddingLeft=" + mPaddingLeft +  ", mPaddingRight=" + mPaddingRight);
    }

    /**
     * SurfaceHolder.setSizeFromLayout makes the surface size follow the view's layout again;
     * nothing happens when there is no holder.
     */
    public final void updateSurfaceSize() {
        if (getHolder() != null) {
            getHolder().setSizeFromLayout();
        }
    }
}
