/*
 * Hosts the player's video output views in one RelativeLayout and stacks subtitle, fingerprint and
 * info views above them. createSurfacePlayer builds an OpenGL surface plus a decoder-specific
 * child chosen by presentation mode. reconfigureSurfaceLayouts and selectOpenGLSurface then decide
 * which one shows, and a hidden surface is shrunk to a tiny transparent size by compressView
 * rather than removed. Video size, pixel aspect ratio and display mode are kept in fields and
 * pushed to whichever child exists by changeDisplayMode and refreshChildView. Those calls queue
 * refreshHandler, which copies that child's margins into this layout's padding and redoes the
 * subtitle geometry. Surface readiness reaches the caller's Handler as messages 12000, 12001 and
 * 12002.
 */
package com.telvanex.voplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvanex.common.VOLibraryLoader;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VOSurfaceViewVideo extends RelativeLayout {
    /**
     * Static count of constructed views shared by all instances. internalConstruct appends its
     * current value to tag and then increments it, so the first view logs as #0 and the second as
     * #1.
     */
    public static int instanceCounter;
    /**
     * Last video size given through changeDisplayMode or setVideoSize. While either dimension is
     * 0, updateSubtitleRenderingDisplay skips its letterbox math and sets a subtitle font size of
     * 0.
     */
    public int videoHeight;
    public int videoWidth;
    /**
     * Passed unchanged to the video children. updateSubtitleRenderingDisplay treats 0 as fit and
     * any other value as a full-screen mode with no bottom padding.
     */
    public int displayMode;
    public String tag = "VOSurfaceViewVideo";
    /**
     * Kept so that children built later (surfaces, subtitle views, fingerprint and info views) use
     * the same context and attributes. setSecure and internalConstruct cast it to Activity to
     * reach the window.
     */
    public Context context = null;
    public AttributeSet attributeSet = null;
    /**
     * Sent as the message object with 12000 and 12002 and asked to refresh its ad banner after
     * size or mode changes. It stays null until setParentSurface is called, and the ad refresh is
     * then skipped.
     */
    public VOSurfaceView parentSurface = null;

    public VOSurfaceViewAmlogic amlogicSurface = null;
    /**
     * Declared as View but every use casts it to VideoTextureView. Only
     * buildInternalMediaCodecTextureView assigns it; removeTextureView and createSurfacePlayer
     * clear it.
     */
    public View textureViewMediaCodec = null;
    public VOSurfaceViewOpenGL openGLSurface = null;
    public MediaCodecSurfaceView surfaceViewMediaCodec = null;
    /**
     * A compressed SurfaceView whose holder getHolder hands out. overlayAdded makes sure
     * internalConstruct adds it at most once.
     */
    public SurfaceView overlaySurfaceView = null;
    public boolean overlayAdded = false;
    /**
     * Full-size SurfaceView created in internalConstruct. hidePlayerLayouts makes it visible and
     * reconfigureSurfaceLayouts hides it.
     */
    public SurfaceView playerSurfaceView = null;
    public android.graphics.Bitmap fingerprintBitmap = null;
    public ImageView fingerprintImageView = null;
    public TextView infoTextView = null;

    /**
     * Tells which output path selectOpenGLSurface last chose. It is set to true even when no
     * OpenGL surface exists yet.
     */
    public boolean openGLSelected = true;
    /**
     * The SurfaceTexture last reported through handleSurfaceTextureAvailable. While it is null,
     * the texture listener reports every size change or frame as a new availability. Once it is
     * set, onSurfaceTextureDestroyed returns false, so TextureView leaves the texture unreleased.
     */
    public Object saved_surfaceTexture = null;
    /**
     * Set to -1 here and overwritten by updateScreenSize during construction with the full display
     * size from getRealSize.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;
    public int screenDpi = 1;
    public float screenDensity = 1.0f;
    /**
     * Horizontal stretch applied to each video pixel. setVideoPixelAspectRatio maps 0 to 1, so the
     * divisions in updateSubtitleRenderingDisplay never divide by it at zero.
     */
    public float videoPixelAspectRatio = 1.0f;
    public boolean uiOnTop = false;
    public String subtitleCss = null;
    /**
     * Recomputed on each updateSubtitleRenderingDisplay call. In fit mode with bars above and
     * below the video it holds one bar's height, and setUIOnTop compares it with 50.
     */
    public int subtitlePadBottom = 0;
    /**
     * Read by isSurfaceValid. It is raised in onAttachedToWindow and lowered before super in
     * onDetachedFromWindow.
     */
    public boolean attachedToWindow = false;
    /**
     * Remembered so that rebuildGLSurface and createSurfacePlayer can reapply the same setting to
     * newly built children.
     */
    public boolean secure = true;
    /**
     * When true, showPlayerInfo with null text shows the word DEMO instead of removing the info
     * view.
     */
    public boolean demoMode = false;
    public TextView subtitleTextView = null;
    public SubtitleRenderingView subtitleRenderingView = null;
    public ImageView subtitleImageView = null;
    /**
     * Bitmap shown for type 5 subtitles. It is recycled before a replacement is built and when its
     * subtitle is removed.
     */
    public Bitmap dvbBitmap = null;
    /**
     * onConfigurationChanged refreshes geometry only while this is true. A later focus gain in
     * onWindowFocusChanged does the same refresh.
     */
    public boolean hasWindowFocus = true;

    /**
     * Bound to the main looper, so the padding and layout changes below run on the UI thread
     * whoever calls refreshChildView or changeDisplayMode. Senders call removeMessages(0) before
     * each send, so a burst of requests collapses into one pending refresh.
     */
    public Handler refreshHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                logging.Logger.verbose("VOSurfaceViewVideo", "mRefreshHandler mTextureViewMediaCodec=" + textureViewMediaCodec + ", mSurfaceViewMediaCodec=" + surfaceViewMediaCodec);

                // Copies the margins the texture view computed around its video area into this
                // layout's padding, so children laid out inside the padding line up with the
                // visible picture.
                if(textureViewMediaCodec!=null) {
                    logging.Logger.verbose("VOSurfaceViewVideo", "mRefreshHandler mTextureViewMediaCodec w=" + getWidth() + ", h=" + getHeight());
                    logging.Logger.verbose("VOSurfaceViewVideo", "mRefreshHandler setPadding MarginLeft=" + ((VideoTextureView)textureViewMediaCodec).getMarginLeft()
                            + ", MarginTop=" + ((VideoTextureView)textureViewMediaCodec).getMarginTop()
                            + ", MarginRight=" + ((VideoTextureView)textureViewMediaCodec).getMarginRight()
                            + ", MarginBottom=" + ((VideoTextureView)textureViewMediaCodec).getMarginBottom());
                    setPadding(((VideoTextureView)textureViewMediaCodec).getMarginLeft(), ((VideoTextureView)textureViewMediaCodec).getMarginTop(), ((VideoTextureView)textureViewMediaCodec).getMarginRight(), ((VideoTextureView)textureViewMediaCodec).getMarginBottom());
                } else
                if(surfaceViewMediaCodec!=null) {
                    logging.Logger.verbose("VOSurfaceViewVideo", "mRefreshHandler mSurfaceViewMediaCodec w=" + getWidth() + ", h=" + getHeight());
                    logging.Logger.verbose("VOSurfaceViewVideo", "mRefreshHandler setPadding MarginLeft=" + surfaceViewMediaCodec.getMarginLeft()
                            + ", MarginTop=" + surfaceViewMediaCodec.getMarginTop()
                            + ", MarginRight=" + surfaceViewMediaCodec.getMarginRight()
                            + ", MarginBottom=" + surfaceViewMediaCodec.getMarginBottom());
                    // Same padding copy for the surface view. updateSurfaceSize is then called so
                    // the surface follows the new area.
                    setPadding(surfaceViewMediaCodec.getMarginLeft(), surfaceViewMediaCodec.getMarginTop(), surfaceViewMediaCodec.getMarginRight(), surfaceViewMediaCodec.getMarginBottom());
                    surfaceViewMediaCodec.updateSurfaceSize();
                }
                
                // Runs in every case, so subtitle font size and subtitlePadBottom follow the new
                // padding even though margins are skipped in these two modes.
                updateSubtitleRenderingDisplay();
            }
        };

    /**
     * Maps a subtitle id (autoboxed Integer) to its type. A 2200 event uses it to find which
     * subtitle view to clear. It is created by setupSubtitleRendering.
     */
    public HashMap subtitleTypes = null;

    /**
     * Both constructors do their real setup in internalConstruct once the RelativeLayout base and
     * field initializers are done.
     */
    public VOSurfaceViewVideo(Context context) {
        super(context);
        internalConstruct(context, null);
        logging.Logger.debug(tag, "Constructor done, " + this);
    }

    public VOSurfaceViewVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        internalConstruct(context, attrs);
        logging.Logger.debug(tag, "Constructor done, " + this);
    }

    /**
     * Returns the overlay surface's holder, not a video child's. The overlay is always created
     * during construction, so this gives null only if overlaySurfaceView is later set to null.
     */
    public SurfaceHolder getHolder() {
        SurfaceHolder holder = null;
        if(overlaySurfaceView!=null) {
            holder = overlaySurfaceView.getHolder();
        }
        return holder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        logging.Logger.debug(tag, "onAttachedToWindow()");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        logging.Logger.verbose(tag, "onConfigurationChanged orientation=" + newConfig.orientation);

        super.onConfigurationChanged(newConfig);

        if(hasWindowFocus) {
            updateScreenSize(false);
            refreshChildView();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        attachedToWindow = false;
        super.onDetachedFromWindow();
        logging.Logger.debug(tag, "onDetachedFromWindow()");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        logging.Logger.verbose(tag, "onSizeChanged w=" + w + ", h=" + h + ", oldw=" + oldw + ", oldh=" + oldh);

        refreshChildView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        hasWindowFocus = hasFocus;

        if(hasFocus) {
            // Set the surface view dimensions to the new screen size
            updateScreenSize(false);
            refreshChildView();
        }
    }

    @Override
    public void setBackground(Drawable bg) {
        if(amlogicSurface!=null) {
            amlogicSurface.setBackground(bg);
        }
        if(surfaceViewMediaCodec!=null) {
            surfaceViewMediaCodec.setBackgroundDrawable(bg);
        }
        if(openGLSurface!=null) {
            openGLSurface.setBackgroundDrawable(bg);
        }
    }

    public void setParentSurface(VOSurfaceView parent) {
        parentSurface = parent;
    }

    /**
     * On Android release 4.2 the children are not told. The window flag and the stored value are
     * still updated.
     */
    public void setSecure(boolean value) {
        if(!android.os.Build.VERSION.RELEASE.equals("4.2")) {
            if(amlogicSurface!=null) {
                amlogicSurface.setSecure(value);
            }
            if(openGLSurface!=null) {
                openGLSurface.setSecure(value);
            }
            if(surfaceViewMediaCodec!=null) {
                surfaceViewMediaCodec.setSecure(value);
            }
        }

        // FLAG_SECURE is a window flag, so it needs an Activity context. With any other context
        // the cast fails, only a warning is logged, and secure is still stored for later rebuilds.
        try {
            if(value) {
                ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (ClassCastException e) {
            logging.Logger.warning("VOSurfaceViewVideo", "WARNING: the surface cannot be secured! INTEGRATION MUST BE CHANGED, THE ACTIVITY MUST BE PASSED TO THE CONSTRUCTOR OF THE SURFACE");
        }

        secure = value;
    }

    public void setSubtitleCustomCSSStyling(String css)
    {
        // Stored so that setupSubtitleRendering can apply the style to a rendering view created
        // later.
        subtitleCss = css;
        if(subtitleRenderingView!=null) {
            subtitleRenderingView.setCustomStyle(css);
        }
    }

    public void setUIOnTop(boolean value)
    {
        uiOnTop = value;
        logging.Logger.debug(tag, "setUIOnTop " + value + ", pbtm " + subtitlePadBottom);
        if(subtitleRenderingView!=null) {
            if(value && (subtitlePadBottom < 50)) {
                subtitleRenderingView.setUiOnTop(true);
            } else {
                subtitleRenderingView.setUiOnTop(false);
            }
        }
    }

    public final void internalConstruct(Context context, AttributeSet attrs) {
        // Order matters. context is saved before updateScreenSize because it fetches the window
        // service through it. updateScreenSize's subtitle update returns at once here because no
        // subtitle view exists yet.
        tag = "VOSurfaceViewVideo#" + instanceCounter++;
        logging.Logger.verbose(tag, "internalConstruct", context, attrs);

        this.context = context;
        this.attributeSet = attrs;

        updateScreenSize(true);

        VOLibraryLoader.loadLibraries();

        secure = true;

        // Overlay surface, added only once
        if(!overlayAdded) {
            // Created compressed; at this point getHeight is still 0, so compressView does not
            // return early. Its callbacks only log.
            overlaySurfaceView = new SurfaceView(this.context, this.attributeSet);
            compressView(overlaySurfaceView);
            overlaySurfaceView.getHolder().addCallback(new android.view.SurfaceHolder.Callback() {
                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    logging.Logger.debug(tag, "mSVOverlay - callback surfaceChanged");
                }

                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    logging.Logger.debug(tag, "mSVOverlay - callback surfaceCreated");
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    logging.Logger.debug(tag, "mSVOverlay - callback surfaceDestroyed");
                }
            });
            // Both surfaces are inserted at index 0, the bottom of the drawing order, so the
            // player surface added next ends up beneath the overlay.
            addView(overlaySurfaceView, 0);
            overlayAdded = true;

            // TextureView needs a hardware-accelerated window. If the context is not an Activity,
            // this is only logged.
            try {
                logging.Logger.debug("VOSurfaceViewVideo", "internalConstruct set hardware accelerated mode");
                ((Activity) this.context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } catch (ClassCastException e) {
                logging.Logger.warning("VOSurfaceViewVideo", "WARNING: the flag hardwareAccelerated cannot be added programmatically, this MUST absolutely be added in manifest");
            }
        }

        // Player surface
        if(playerSurfaceView==null) {
            LayoutParams rlParams = (LayoutParams) generateDefaultLayoutParams();
            rlParams.width = LayoutParams.MATCH_PARENT;
            rlParams.height = LayoutParams.MATCH_PARENT;
            playerSurfaceView = new SurfaceView(this.context, this.attributeSet);
            playerSurfaceView.setLayoutParams(rlParams);
            addView(playerSurfaceView, 0);
        }
    }

    /**
     * Width and height from DisplayMetrics are overwritten by getRealSize, which counts the full
     * display including system bar areas. Only density and dpi come from DisplayMetrics.
     */
    public final void updateScreenSize(boolean alsoUpdateSubtitleRendering) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDpi = displayMetrics.densityDpi;
        screenDensity = displayMetrics.density;

        Point p = new Point();
        windowManager.getDefaultDisplay().getRealSize(p);
        screenWidth = p.x;
        screenHeight = p.y;

        logging.Logger.verbose(tag, "updateScreenSize mScreenWidth=" + screenWidth + ", mScreenHeight=" + screenHeight + " density= " + screenDensity + " dpi density = " + screenDpi);

        // Callers that refresh child geometry right after pass false, because refreshHandler then
        // runs the subtitle update anyway.
        if(alsoUpdateSubtitleRendering) {
            updateSubtitleRenderingDisplay();
        }
    }

    /**
     * For true, the texture view is made invisible, the codec surface view is shrunk, and the
     * OpenGL surface is shown, restored to full size and resumed. For false, only the OpenGL side
     * is hidden, shrunk and paused; showing the codec view is left to the caller.
     */
    public final void selectOpenGLSurface(boolean value) {
        logging.Logger.debug(tag, "selectOpenGLSurface bSelected=" + value);

        if(true == value) { // Select OpenGL
            openGLSelected = true;
            if(textureViewMediaCodec!=null) {
                textureViewMediaCodec.setVisibility(View.INVISIBLE);
            }
            if(surfaceViewMediaCodec!=null) {
                compressView(surfaceViewMediaCodec);
            }
            if(openGLSurface!=null) {
                openGLSurface.showVideo(true);
                decompressView(openGLSurface);
                openGLSurface.onResume();
                return;
            }
        }
        else {// Select MediaCodec
            if(openGLSurface!=null) {
                openGLSurface.showVideo(false);
                compressView(openGLSurface);
                openGLSurface.onPause();
            }
            openGLSelected = false;
        }
    }

    /**
     * Takes the texture view out of the hierarchy and drops the reference. It then switches away
     * from the OpenGL path so the GL surface is shrunk and paused.
     */
    public final void removeTextureView() {
        if(textureViewMediaCodec!=null) {
            removeView(textureViewMediaCodec);
            textureViewMediaCodec = null;
        }
        selectOpenGLSurface(false);
    }

    /**
     * Hides all three subtitle views and forgets every recorded type. A later 2200 event for an
     * old id then finds no type and only removes the missing entry.
     */
    public final void clearSubtitles()
    {
        if(subtitleRenderingView!=null) {
            subtitleRenderingView.clearSubtitles();
            subtitleRenderingView.setVisibility(GONE);
        }
        if(subtitleTextView!=null) {
            subtitleTextView.setVisibility(GONE);
        }
        if(subtitleImageView!=null) {
            subtitleImageView.setVisibility(GONE);
        }
        if(subtitleTypes!=null) {
            subtitleTypes.clear();
        }
    }

    /**
     * Idempotent: the whole setup is skipped once subtitleRenderingView exists, and
     * handleSubtitleEvent calls it on every event. The new views are appended after the video
     * children, which are all inserted at index 0, so subtitles draw above the video.
     */
    public final void setupSubtitleRendering() {
        if(subtitleRenderingView==null) {
            logging.Logger.info("VOSurfaceViewVideo", "createSubtitleRenderingWebView setupSubtitleRendering");
            subtitleTypes = new HashMap<>(0);
            // The rendering view fills the layout. It is made non-clickable, non-focusable and
            // transparent so it neither takes input nor hides the video.
            LayoutParams rlParamsSubRender = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            rlParamsSubRender.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            rlParamsSubRender.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            rlParamsSubRender.width = LayoutParams.MATCH_PARENT;
            rlParamsSubRender.height = LayoutParams.MATCH_PARENT;
            if(subtitleRenderingView==null) {
                subtitleRenderingView = new SubtitleRenderingView(context);
                addView(subtitleRenderingView, rlParamsSubRender);
                subtitleRenderingView.setClickable(false);
                subtitleRenderingView.setFocusable(false);
                subtitleRenderingView.setEnabled(false);
                subtitleRenderingView.setBackgroundColor(Color.TRANSPARENT);
                subtitleRenderingView.clearFocus();
                subtitleRenderingView.setVisibility(GONE);
                subtitleRenderingView.setCustomStyle(subtitleCss);
            }
            if(subtitleTextView==null) {
                // Added with default parameters, so it wraps its content at the top left until
                // updateSubtitleRenderingDisplay pads it.
                subtitleTextView = new TextView(context);
                subtitleTextView.setVisibility(GONE);
                addView(subtitleTextView);
            }
            if(subtitleImageView==null) {
                // Bottom-aligned and full width. handleSubtitleEvent later sets its height from
                // the bitmap's aspect ratio.
                LayoutParams rlParamsSubImg = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rlParamsSubImg.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                rlParamsSubImg.width = LayoutParams.MATCH_PARENT;
                rlParamsSubImg.height = LayoutParams.WRAP_CONTENT;
                subtitleImageView = new ImageView(context);
                subtitleImageView.setVisibility(GONE);
                subtitleImageView.setImageBitmap(null);
                subtitleImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                addView(subtitleImageView, rlParamsSubImg);
            }
            // Applies the current video geometry to the new views straight away instead of waiting
            // for the next refresh.
            updateSubtitleRenderingDisplay();
        }
    }

    public final View getTextureViewMediaCodec() {
        return textureViewMediaCodec;
    }

    public final MediaCodecSurfaceView getSurfaceViewMediaCodec() {
        return surfaceViewMediaCodec;
    }

    public final VOSurfaceViewOpenGL getOpenGLSurface() {
        return openGLSurface;
    }

    public final int getVideoHeight() {
        return videoHeight;
    }

    public final int getVideoWidth() {
        return videoWidth;
    }

    public final float getVideoPixelAspectRatio() {
        return videoPixelAspectRatio;
    }

    /**
     * With an OpenGL surface both its own validity and attachment must hold. Without one,
     * attachment alone decides.
     */
    public boolean isSurfaceValid() {
        logging.Logger.debug(tag, "isSurfaceValid - attachedToWindow = " + attachedToWindow);
        if(openGLSurface!=null) {
            logging.Logger.debug(tag, "isSurfaceValid - mVideoViewOpenGL.stillValid() = " + openGLSurface.stillValid());
            return openGLSurface.stillValid() && attachedToWindow;
        }
        return attachedToWindow;
    }

    /**
     * Does nothing when playerSurfaceView is null. Otherwise it shows that full-size surface,
     * stops OpenGL video output and shrinks the codec surface view; the texture view and
     * amlogicSurface are left as they are.
     */
    public void hidePlayerLayouts() {
        if (null != playerSurfaceView) {
            logging.Logger.debug(tag, "hidePlayerLayouts");
            playerSurfaceView.setVisibility(View.VISIBLE);

            if(null!=openGLSurface) {
                openGLSurface.showVideo(false);
            }
            if(null!=surfaceViewMediaCodec) {
                compressView(surfaceViewMediaCodec);
            }
        }
    }

    /**
     * Hides a view by shrinking it to 2 by 1 px with zero alpha instead of removing it, so it
     * stays in the hierarchy. A height of exactly 1 is read as already compressed.
     */
    public final void compressView(View viewToCompress) {
        logging.Logger.debug(tag, "compressView");

        if(1==viewToCompress.getHeight()) {
            return;
        }

        LayoutParams lp = (LayoutParams) generateDefaultLayoutParams();
        // On device models matched by these prefixes, one dimension stays MATCH_PARENT instead. On
        // those models the height never becomes 1, so the early return does not fire and the
        // parameters are set again on each call.
        if(android.os.Build.MODEL.startsWith("SEI-S90")) {
            lp.width = LayoutParams.MATCH_PARENT;
        } else {
            lp.width = 2;
        }
        if(android.os.Build.MODEL.startsWith("MIBOX4")) {
            lp.height = LayoutParams.MATCH_PARENT;
        } else {
            lp.height = 1;
        }
        viewToCompress.setLayoutParams(lp);
        viewToCompress.setAlpha(0.f);
    }

    public final void decompressView(View viewToDecompress) {
        // Skips the resize when the view already fills this layout's inner area. For example, a
        // layout 1920 px wide with 40 px padding on each side matches a child 1840 px wide with no
        // padding of its own.
        if((getWidth()-getPaddingLeft()-getPaddingRight()== viewToDecompress.getWidth()+viewToDecompress.getPaddingLeft()+viewToDecompress.getPaddingRight())
                && (getHeight()-getPaddingTop()-getPaddingBottom()== viewToDecompress.getHeight()+viewToDecompress.getPaddingTop()+viewToDecompress.getPaddingBottom())) {
            logging.Logger.debug(tag, "decompressView already done");
        } else {
            logging.Logger.debug(tag, "decompressView decompress");

            LayoutParams lp = (LayoutParams) generateDefaultLayoutParams();
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
            viewToDecompress.setLayoutParams(lp);
            viewToDecompress.setAlpha(1.f);
        }

        // Restacks the children. Scanning from viewToDecompress upward, it collects the non-video
        // children above it. The exact-class test counts only the four video classes, and because
        // the scan starts at the view itself, the flag is set whenever that view is one of them.
        List<View> reorderedViews = new ArrayList<>();
        boolean firstCompressedViewFound = false;
        boolean foundAtLeastOneCompressedViewThatShouldBeInserted = false;
        for(int i=0; i<this.getChildCount(); i++) {
            View viewToReorder = this.getChildAt(i);
            if(viewToReorder==viewToDecompress) {
                firstCompressedViewFound = true;
            }
            if(firstCompressedViewFound==true) {
                if(viewToReorder.getClass()==VOSurfaceViewAmlogic.class
                  || viewToReorder.getClass()==VOSurfaceViewOpenGL.class
                  || viewToReorder.getClass()==MediaCodecSurfaceView.class
                  || viewToReorder.getClass()==VideoTextureView.class
                        ) {
                    foundAtLeastOneCompressedViewThatShouldBeInserted = true;
                } else {
                    reorderedViews.add(viewToReorder);
                }
            }
        }

        if(foundAtLeastOneCompressedViewThatShouldBeInserted) { // Don't mess up the order for nothing
            logging.Logger.debug(tag, "decompressView reorder");
            // The view is brought to the front first, then each collected child in its old order.
            // For example, [GL, SV, overlay, subtitles] with GL restored becomes [SV, GL, overlay,
            // subtitles]: video views stay below and overlays stay on top.
            bringChildToFront(viewToDecompress);
            for(int i=0; i<reorderedViews.size(); i++) {
                bringChildToFront(reorderedViews.get(i));
            }
        }
        reorderedViews.clear();
    }

    /**
     * Without a handler nothing is done, since the new surface would have nobody to report to.
     */
    public final void rebuildGLSurface(final Handler handler) {
        logging.Logger.debug(tag, "rebuildGLSurface");

        if(null==handler) {
            return;
        }

        // OpenGL Surface
        if(null!=openGLSurface) {
            logging.Logger.debug(tag, "rebuildGLSurface - remove previous GLSurface");
            // The old surface is hidden at once but removed in a posted runnable on a later UI
            // loop turn. Until then both surfaces are children.
            openGLSurface.setVisibility(View.INVISIBLE);

            final VOSurfaceViewOpenGL surfaceToRemove = openGLSurface;
            post(new Runnable() { // Beware, async!
                @Override
                public void run() {
                    removeView(surfaceToRemove);
                }
            });
        }
        openGLSurface = null;
        openGLSurface = new VOSurfaceViewOpenGL(context, attributeSet);

        openGLSurface.getHolder().addCallback(new android.view.SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // dispatchMessage runs the handler's handleMessage directly on the thread
                // delivering surfaceCreated instead of queueing it, so the caller learns of the
                // new surface before this callback returns.
                Message msg = handler.obtainMessage(12000, parentSurface);
                handler.dispatchMessage(msg);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        LayoutParams lp = (LayoutParams) generateDefaultLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        // The new surface goes to the bottom of the stack and is laid out at once. setSecure
        // follows so the new surface gets the same setting.
        addView(openGLSurface, 0, lp);
        remeasureLayout();

        setSecure(secure);
    }

    /**
     * Forces an immediate measure and layout at the current measured size with exact specs,
     * without waiting for the next layout pass. Before the first layout pass the measured size is
     * 0, so children are laid out at 0 by 0.
     */
    public final void remeasureLayout() {
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * Does nothing if a codec surface view already exists. The new view starts compressed, and
     * reconfigureSurfaceLayouts later restores it with decompressView. Its surfaceCreated is
     * reported to the handler as 12002, dispatched synchronously.
     */
    public final void buildInternalMediaCodecSurfaceView(final Handler handler) {
        logging.Logger.verbose(tag, "buildInternalMediaCodecSurfaceView");

        if (null == surfaceViewMediaCodec) {
            surfaceViewMediaCodec = new MediaCodecSurfaceView(context, attributeSet);
            surfaceViewMediaCodec.getHolder().addCallback(new android.view.SurfaceHolder.Callback() {

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    logging.Logger.debug(tag, "surfaceCreated mSurfaceViewMediaCodec");
                    Message msg = handler.obtainMessage(12002, parentSurface);
                    handler.dispatchMessage(msg);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    logging.Logger.debug(tag, "surfaceDestroyed mSurfaceViewMediaCodec");
                }
            });
            compressView(surfaceViewMediaCodec);
            surfaceViewMediaCodec.setVideoPixelAspectRatio(videoPixelAspectRatio);
            int lViewWidth = getWidth();
            int lViewHeight = getHeight();
            // Warns when the screen and this view disagree on orientation, because the per-axis
            // minimum below can then mix them. For example, a 1080x2340 screen with a 2340x1080
            // view gives a 1080x1080 area.
            if((screenHeight>screenWidth && lViewWidth>lViewHeight) || (screenHeight<screenWidth && lViewWidth<lViewHeight)) {
                logging.Logger.warning(tag, "buildInternalMediaCodecSurfaceView: Detect screen and view mismatch, that could cause aspect-ratio problems");
            }
            // Normally the area is just this view's size, capped by the screen. For example, a
            // 1080x2340 screen and a 1080x608 view give 1080x608.
            surfaceViewMediaCodec.setParentDisplayArea(Math.min(screenWidth, lViewWidth), Math.min(screenHeight, lViewHeight));
            addView(surfaceViewMediaCodec, 0);
            remeasureLayout();
        }
    }

    public final boolean isAmlogicSurfaceUsed() {
        return amlogicSurface!=null;
    }

    /**
     * Nothing is computed until setupSubtitleRendering has built the views.
     */
    public final void updateSubtitleRenderingDisplay() {

        if(subtitleRenderingView==null) {
            logging.Logger.info("VOSurfaceViewVideo", "updateSubtitleRenderingDisplay OSD disabled");
            return;
        }

        // In the two codec modes refreshHandler already pads this whole layout by the child's
        // margins, so applying them again to the subtitle views is skipped. subtitlePadBottom and
        // the font size are still computed.
        boolean applyMargins = true;
        if(textureViewMediaCodec!=null) {
            applyMargins = false;
            logging.Logger.debug(tag, "currently in MC-TU mode, no need to resize subtitle rendering");
        }else if(surfaceViewMediaCodec!=null) {
            applyMargins = false;
            logging.Logger.debug(tag, "currently in MC-TU-SV mode, no need to resize subtitle rendering");
        }

        subtitlePadBottom = 0; // Reset to default

        // Get surface w/h
        int surfaceH = getHeight();
        int surfaceW = getWidth();

        logging.Logger.debug(tag, "updateSubtitleRenderingDisplay surface = " + surfaceW + "x" + surfaceH +
                " video = " + videoWidth + "x" + videoHeight + "*" + videoPixelAspectRatio);

        // Height over width. Before layout both are 0 and this is NaN, so the fit test below takes
        // the side-margin branch, which then works out to 0 because the scale is also 0.
        float surfaceRatio = (float)surfaceH/(float)surfaceW;
        logging.Logger.debug(tag, "updateSubtitleRenderingDisplay surfaceRatio = " + surfaceRatio);

        int actualH = 0;
        if(0!=videoHeight && 0!=videoWidth) {
            // Displayed height over width of the video once the pixel aspect ratio stretches its
            // width. For example, 720x576 with ratio 1.4222 gives about 0.5625.
            float mRatio = (float) videoHeight / (float) videoWidth
                    / videoPixelAspectRatio;
            logging.Logger.debug(tag, "updateSubtitleRenderingDisplay mVideoRatio = " + mRatio);

            // Compute actual video w/h
            float w1 = (float) surfaceH / (float) videoHeight;
            float w2 = (float) surfaceW / ((float) videoWidth * videoPixelAspectRatio);
            float w = 0.f;
            int actualW;
            if (w1 < w2) {
                w = w1;
                actualW = (int) (w * (float) videoWidth * videoPixelAspectRatio);
                actualH = (int) (w * videoHeight);
            } else {
                w = w2;
                actualW = (int) (w * (float) videoWidth * videoPixelAspectRatio);
                actualH = (int) (w * videoHeight);
            }

            int mLeftRightMargin = 0;

            if(displayMode==0) { // DISPLAY_MODE_FIT
                logging.Logger.debug(tag, "updateSubtitleRenderingDisplay mCurrentDisplayMode = DISPLAY_MODE_FIT");
                // A video wider than the surface leaves bars above and below, so bottom padding is
                // set; otherwise the bars are at the sides. The halving is integer division before
                // Math.round, so an odd gap of 401 gives 200.
                if(!(mRatio < surfaceRatio)) {
                    logging.Logger.debug(tag, "updateSubtitleRenderingDisplay mCurrentDisplayMode mVideoRatio >= surfaceRatio");
                    // Example: a 1920x1080 surface and 1440x1080 video give a scale of 1, a 1440
                    // px wide picture and 240 px on each side.
                    mLeftRightMargin = Math.round((surfaceW - actualW) / 2);
                } else {
                    logging.Logger.debug(tag, "updateSubtitleRenderingDisplay mCurrentDisplayMode mVideoRatio < surfaceRatio");
                    // Example: a 1920x1200 surface and 1920x800 video give 0.4167 < 0.625, so
                    // subtitlePadBottom becomes 200.
                    subtitlePadBottom = Math.round((surfaceH - actualH) / 2);
                }
            } else {
                logging.Logger.debug(tag, "updateSubtitleRenderingDisplay mCurrentDisplayMode FULLSCREEN_CROPPED or FULLSCREEN_STRETCHED");
                subtitlePadBottom = 0;
            }

            if(applyMargins) {
                logging.Logger.debug(tag, "updateSubtitleRenderingDisplay applyMargins: " + mLeftRightMargin + ", " + subtitlePadBottom + ", " + subtitlePadBottom);
                // The text view is padded on all four sides and the rendering view gets matching
                // margins. The image view keeps its bottom alignment and gets only side and bottom
                // margins.
                subtitleTextView.setPadding(mLeftRightMargin, subtitlePadBottom, mLeftRightMargin, subtitlePadBottom);

                LayoutParams rlParamsSubRender = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); // Text part
                rlParamsSubRender.setMargins(mLeftRightMargin, subtitlePadBottom, mLeftRightMargin, subtitlePadBottom);
                subtitleRenderingView.setLayoutParams(rlParamsSubRender);

                LayoutParams rlParamsSubImg = (LayoutParams) subtitleImageView.getLayoutParams(); // Image part

                rlParamsSubImg.setMargins(mLeftRightMargin, 0, mLeftRightMargin, subtitlePadBottom);
                subtitleImageView.setLayoutParams(rlParamsSubImg);
                requestLayout();
            }
        }

        // About one fifteenth of the visible picture height, times 0.85, in pixels and truncated.
        // For example, 800 px gives 45.33 and then 45. With no video size actualH is 0, so the
        // size is 0.
        float fontSize = (float)((float)actualH/15.0 * 0.85);
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)fontSize);

        // Re-evaluated because subtitlePadBottom may have changed across the 50 px threshold.
        setUIOnTop(uiOnTop);
    }

    /**
     * Pushes pixel aspect ratio, display mode and video size to only the first child found, in the
     * order amlogicSurface, texture view, codec surface view. It then queues one refreshHandler
     * pass, which drops any pass still pending.
     */
    public final void refreshChildView() {
        logging.Logger.verbose(tag, "refreshChildView: mTextureViewMediaCodec=" + textureViewMediaCodec + ", mSurfaceViewMediaCodec=" + surfaceViewMediaCodec);

        if(amlogicSurface!=null) {
            amlogicSurface.setVideoPixelAspectRatio(videoPixelAspectRatio);
            amlogicSurface.changeDisplayMode2(displayMode, videoWidth, videoHeight);
        } else if(textureViewMediaCodec!=null) {
            ((VideoTextureView)textureViewMediaCodec).setVideoPixelAspectRatio(videoPixelAspectRatio);
            ((VideoTextureView)textureViewMediaCodec).setParentDisplayArea(Math.min(screenWidth, getWidth()), Math.min(screenHeight, getHeight()));
            ((VideoTextureView)textureViewMediaCodec).changeDisplayMode4(displayMode, videoWidth, videoHeight);
        } else if(surfaceViewMediaCodec!=null) {
            surfaceViewMediaCodec.setVideoPixelAspectRatio(videoPixelAspectRatio);
            int lViewWidth = getWidth();
            int lViewHeight = getHeight();
            if((screenHeight>screenWidth && lViewWidth>lViewHeight) || (screenHeight<screenWidth && lViewWidth<lViewHeight)) {
                logging.Logger.warning(tag, "refreshChildView: Detect screen and view mismatch, that could cause aspect-ratio problems");
            }
            logging.Logger.verbose(tag, "refreshChildView mScreenWidth=" + screenWidth + ", viewWidth=" + lViewWidth);
            // Same capped area as in buildInternalMediaCodecSurfaceView, recomputed because the
            // screen or view size may have changed since.
            surfaceViewMediaCodec.setParentDisplayArea(Math.min(screenWidth, lViewWidth), Math.min(screenHeight, lViewHeight));
            surfaceViewMediaCodec.changeDisplayMode3(displayMode, videoWidth, videoHeight);
        }

        refreshHandler.removeMessages(0);
        refreshHandler.sendMessage(Message.obtain(null,null));
    }

    public final void changeDisplayMode(int requestedDisplayMode, int requestedVideoWidth, int requestedVideoHeight) {
        logging.Logger.debug(tag, "changeDisplayMode " + requestedDisplayMode + " " + requestedVideoWidth + "x" + requestedVideoHeight);

        // A negative mode keeps the stored mode and size and only re-pushes them. For example,
        // changeDisplayMode(-1, 0, 0) reapplies the current values and ignores the zeros.
        if(requestedDisplayMode>=0) {
            // Otherwise it has to remain as is
            displayMode = requestedDisplayMode;
            videoHeight = requestedVideoHeight;
            videoWidth = requestedVideoWidth;
        }

        // The amlogicSurface path updates subtitles directly. The codec paths go through
        // refreshHandler so the padding is copied before the subtitle geometry is recomputed.
        if (amlogicSurface != null) {
            logging.Logger.debug(tag, "changeDisplayMode for mVideoViewAmlogic ratio=" + videoPixelAspectRatio);

            amlogicSurface.setVideoPixelAspectRatio(videoPixelAspectRatio);
            amlogicSurface.changeDisplayMode2(displayMode, videoWidth, videoHeight);

            updateSubtitleRenderingDisplay();
        } else if (textureViewMediaCodec != null) {
            logging.Logger.debug(tag, "changeDisplayMode for mTextureViewMediaCodec");

            ((VideoTextureView)textureViewMediaCodec).setVideoPixelAspectRatio(videoPixelAspectRatio);
            ((VideoTextureView)textureViewMediaCodec).changeDisplayMode4(displayMode, videoWidth, videoHeight);

            refreshHandler.removeMessages(0);
            refreshHandler.sendMessage(Message.obtain(null,null));
        } else if (surfaceViewMediaCodec != null) {
            logging.Logger.debug(tag, "changeDisplayMode for mSurfaceViewMediaCodec");

            surfaceViewMediaCodec.setVideoPixelAspectRatio(videoPixelAspectRatio);
            surfaceViewMediaCodec.changeDisplayMode3(displayMode, videoWidth, videoHeight);

            refreshHandler.removeMessages(0);
            refreshHandler.sendMessage(Message.obtain(null,null));
        }
        // The ad banner is refreshed in every case, including when no video child exists yet.
        if(null!=parentSurface) {
            parentSurface.refreshAdBanner();
        }
    }

    /**
     * Forwarded only when the rendering view exists. The size is not stored, so a call made before
     * subtitle setup has no effect.
     */
    public final void setSubtitleDisplaySize(int width, int height)
    {
        if(subtitleRenderingView!=null) {
            subtitleRenderingView.setMaxResolution(width, height);
        }
    }

    /**
     * Event 2100 adds or shows a subtitle and event 2200 removes one by id; other event types only
     * trigger the lazy view setup.
     */
    public final void handleSubtitleEvent(int eventType, int subtitleId, VOSubtitle subtitle) {
        logging.Logger.debug("VOSurfaceViewVideo", "handleSubtitleEvent " + eventType + " - " + subtitleId);
        setupSubtitleRendering();

        if(2100==eventType) {
            if(subtitle!=null) {
                // The type is recorded before branching, so even a DVB subtitle rejected below has
                // an entry that a later 2200 event removes.
                subtitleTypes.put(subtitleId, subtitle.getType());
                // Each type shows one subtitle view and hides the other two. The text and image
                // views hold one subtitle at a time, so a new one replaces the old; the rendering
                // view is keyed by id.
                if(subtitle.getType()==2) {
                    logging.Logger.debug("VOSurfaceViewVideo", "handleSubtitleEvent - CEA_608");
                    SubtitleConverter.applyToTextView(subtitle, subtitleTextView);
                    subtitleRenderingView.setVisibility(GONE);
                    subtitleImageView.setVisibility(GONE);
                    subtitleTextView.setVisibility(VISIBLE);
                    return;
                }
                if(5==subtitle.getType()) {
                    logging.Logger.debug("VOSurfaceViewVideo", "handleSubtitleEvent - Type_DVB");
                    if(dvbBitmap!=null) {
                        dvbBitmap.recycle();
                        dvbBitmap = null;
                    }
                    // Size comes from the attribute rectangle. The data must hold 4 bytes per
                    // pixel, and long arithmetic keeps the product from overflowing int. For
                    // example, 720x100 needs at least 288000 bytes.
                    int bitmapWidth = subtitle.getSettingsAttributes().getRight() - subtitle.getSettingsAttributes().getLeft();
                    int bitmapHeight = subtitle.getSettingsAttributes().getBottom() - subtitle.getSettingsAttributes().getTop();
                    byte[] bitmapData = subtitle.getBitmapData();
                    if(bitmapWidth<=0 || bitmapHeight<=0 || bitmapData==null
                            || (long) bitmapWidth * (long) bitmapHeight * 4L > (long) bitmapData.length) {
                        logging.Logger.warning("VOSurfaceViewVideo", "handleSubtitleEvent - DVB subtitle size " + bitmapWidth + "x" + bitmapHeight + " does not match its bitmap data");
                        subtitleTextView.setVisibility(GONE);
                        subtitleRenderingView.setVisibility(GONE);
                        subtitleImageView.setVisibility(GONE);
                        return;
                    }
                    dvbBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                    int pixelCount = bitmapWidth * bitmapHeight;
                    // wrap shares the subtitle's byte array, so the writes below change that array
                    // in place. clear puts the position at 0, where copyPixelsFromBuffer starts
                    // reading.
                    ByteBuffer pixels = ByteBuffer.wrap(bitmapData);
                    ((Buffer) pixels).clear();
                    // Clear every pixel whose first two bytes are 0x00, 0x88
                    for(int i=0; i<pixelCount; i++) {
                        // Absolute get and put leave the buffer position at 0. A matching pixel
                        // ends up as four zero bytes because its first byte is already 0.
                        int offset = i * 4;
                        byte first = pixels.get(offset);
                        byte second = pixels.get(offset + 1);
                        if(first==0 && -120==second) {
                            pixels.put(offset + 1, (byte) 0);
                            pixels.put(offset + 2, (byte) 0);
                            pixels.put(offset + 3, (byte) 0);
                        }
                    }
                    dvbBitmap.copyPixelsFromBuffer(pixels);
                    // Height that keeps the bitmap's aspect ratio at the image view's current
                    // width. For example, 1920 px and a 720x100 bitmap give 266. Before layout the
                    // width is 0, so the height is 0.
                    int scaledHeight = (int) ((double) subtitleImageView.getWidth() / bitmapWidth * bitmapHeight);
                    ViewGroup.LayoutParams imageParams = subtitleImageView.getLayoutParams();
                    imageParams.height = scaledHeight;
                    subtitleImageView.setLayoutParams(imageParams);
                    subtitleImageView.setImageBitmap(dvbBitmap);
                    subtitleTextView.setVisibility(GONE);
                    subtitleRenderingView.setVisibility(GONE);
                    subtitleImageView.setVisibility(VISIBLE);
                    return;
                }
                if(6==subtitle.getType()) {
                    // With a style string the subtitle goes through the TTML path; without one it
                    // is added as plain text to the same rendering view.
                    SubtitleConverter.Entry entry = SubtitleConverter.convert(subtitle);
                    String logMessage;
                    if(subtitle.getStyle()!=null) {
                        String style = subtitle.getStyle();
                        subtitleRenderingView.addTtmlSubtitle(subtitleId, entry, style);
                        logMessage = "handleSubtitleEvent - new TTML subtitle = " + entry.text + ", " + style;
                    } else {
                        subtitleRenderingView.addSubtitle(subtitleId, entry);
                        logMessage = "handleSubtitleEvent - new TTML subtitle = " + entry.text;
                    }
                    logging.Logger.debug("VOSurfaceViewVideo", logMessage);
                    subtitleTextView.setVisibility(GONE);
                    subtitleImageView.setVisibility(GONE);
                    subtitleRenderingView.setVisibility(VISIBLE);
                    return;
                }
                if(3==subtitle.getType()) {
                    SubtitleConverter.Entry entry = SubtitleConverter.convert(subtitle);
                    VOSubtitleSettingsAttributes attributes = subtitle.getSettingsAttributes();
                    // Alignment and color come from the subtitle's settings attributes rather than
                    // from a style string.
                    subtitleRenderingView.addStyledSubtitle(subtitleId, entry, attributes.getTextAlignment(), attributes.getTextColor());
                    subtitleTextView.setVisibility(GONE);
                    subtitleImageView.setVisibility(GONE);
                    subtitleRenderingView.setVisibility(VISIBLE);
                    logging.Logger.debug("VOSurfaceViewVideo", "handleSubtitleEvent - new subtitle = " + entry.text + ", " + entry.style);
                    return;
                }
                // Any other type is added unstyled to the rendering view.
                SubtitleConverter.Entry entry = SubtitleConverter.convert(subtitle);
                subtitleRenderingView.addSubtitle(subtitleId, entry);
                subtitleTextView.setVisibility(GONE);
                subtitleImageView.setVisibility(GONE);
                subtitleRenderingView.setVisibility(VISIBLE);
                logging.Logger.debug("VOSurfaceViewVideo", "handleSubtitleEvent - new subtitle = " + entry.text + ", " + entry.style);
                return;
            }
            // An add event without a subtitle hides all three views and records nothing.
            subtitleTextView.setVisibility(GONE);
            subtitleRenderingView.setVisibility(GONE);
            subtitleImageView.setVisibility(GONE);
            return;
        }
        if(2200==eventType) {
            // Only the view that showed this id's type is cleared: the text view for type 2, the
            // image view and its bitmap for type 5, otherwise the rendering view's entry for this
            // id. An unknown id changes no view.
            Integer subtitleType = (Integer) subtitleTypes.get(subtitleId);
            if(subtitleType!=null) {
                if(2==subtitleType.intValue()) {
                    subtitleTextView.setVisibility(GONE);
                } else if(5==subtitleType.intValue()) {
                    subtitleImageView.setVisibility(GONE);
                    if(dvbBitmap!=null) {
                        dvbBitmap.recycle();
                        dvbBitmap = null;
                    }
                } else {
                    subtitleRenderingView.removeSubtitle(subtitleId);
                }
            }
            subtitleTypes.remove(Integer.valueOf(subtitleId));
        }
    }

    /**
     * Needs the rendering view to exist already, from setupSubtitleRendering or a subtitle event.
     * It shows the view without hiding the other subtitle views.
     */
    public final void showAdInformation(VOPlayer.AdInformation information) {
        subtitleRenderingView.showAdInformation(information);
        subtitleRenderingView.setVisibility(VISIBLE);
    }

    /**
     * Same precondition as showAdInformation: the rendering view must already exist.
     */
    public final void updateSubtitleSetting(int value) {
        subtitleRenderingView.updateSubtitleSetting(value);
    }

    /**
     * Any previous fingerprint view is removed first, so a null buffer simply clears it.
     */
    public final void setFingerprintBitmap(ByteBuffer rawBitmap, int width, int height, int topMarginPercent, int leftMarginPercent) {
        logging.Logger.debug(tag, "setFingerprintBitmap");

        if(null!=fingerprintImageView) {
            removeView(fingerprintImageView);
            fingerprintImageView = null;
        }
        if(null!=rawBitmap) {
            // The view size is the given size scaled by density, while the bitmap stays at width
            // by height pixels and the ImageView scales it. For example, 100 at density 2.0 gives
            // 200 px.
            final int scaledWidth = Math.round(width * screenDensity);
            final int scaledHeight = Math.round(height * screenDensity);
            fingerprintImageView = new ImageView(context);
            fingerprintImageView.setImageBitmap(null);
            LayoutParams rlParamsSubImg = (LayoutParams) generateDefaultLayoutParams();
            rlParamsSubImg.width = scaledWidth;
            rlParamsSubImg.height = scaledHeight;
            // Margins are percentages of this layout's current size. For example, 10 percent of
            // 1080 px gives 108 px.
            rlParamsSubImg.topMargin = getHeight() * topMarginPercent / 100;
            rlParamsSubImg.leftMargin = getWidth() * leftMarginPercent / 100;
            addView(fingerprintImageView, rlParamsSubImg);
            fingerprintBitmap = android.graphics.Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Reads width*height*4 bytes starting at the buffer's current position. Bitmap throws
            // if fewer remain.
            fingerprintBitmap.copyPixelsFromBuffer(rawBitmap);
            fingerprintImageView.setImageBitmap(fingerprintBitmap);
        }
    }

    public final void showPlayerInfo(String text) {
        logging.Logger.debug(tag, "showPlayerInfo");
        // Null text removes the info view, except in demo mode where it becomes the word DEMO.
        if(demoMode && null==text) {
            text = "DEMO";
        }
        // Three cases: null text with a view removes it, text with no view creates one, and text
        // with a view only replaces the text below.
        if(null!=infoTextView && null==text) {
            removeView(infoTextView);
            infoTextView = null;
        } else if(null==infoTextView && null!=text) {
            int px = 85; // width = 85%
            int py = 98; // height = 98%
            // 85 and 98 percent of the current size are then also multiplied by density. For
            // example, a 1000 px width at density 2.0 gives 850 and then 1700 px.
            int width = getWidth() * px / 100;
            int height = getHeight() * py / 100;
            final int scaledWidth = Math.round(width * screenDensity);
            final int scaledHeight = Math.round(height * screenDensity);
            infoTextView = new TextView(context);
            LayoutParams rlParamsSubRender = (LayoutParams) generateDefaultLayoutParams();
            rlParamsSubRender.width = scaledWidth;
            rlParamsSubRender.height = scaledHeight;
            rlParamsSubRender.topMargin = getHeight() * 2/100;
            rlParamsSubRender.leftMargin = getWidth() * 2/100;
            infoTextView.setTextSize(2, 10.f); // 2=sp
            infoTextView.setTextColor(Color.WHITE);
            infoTextView.setShadowLayer(1.f, 0.f, 0.f, Color.BLACK);
            addView(infoTextView, rlParamsSubRender);
        }
        if(null!=text) {
            infoTextView.setText(text);
        }
    }

    /**
     * Acts only on a real change. Turning demo mode on shows DEMO; turning it off removes the info
     * view, whatever text it held.
     */
    public final void setDemoMode(boolean demoFlag) {
        if(demoFlag!=demoMode) {
            demoMode = demoFlag;
            showPlayerInfo(null);
        }
    }

    /**
     * Mode 6 builds the amlogicSurface only when the library reports support, mode 1 a texture
     * view and mode 7 a codec surface view. Any other mode, or mode 6 without support, gets only
     * the OpenGL surface. Existing views are reused.
     */
    public final void createSurfacePlayer(int presentationMode, final Handler handler) {
        logging.Logger.verbose(tag, "createSurfacePlayer", presentationMode, handler);

        final LayoutParams rlParams = (LayoutParams) generateDefaultLayoutParams();
        rlParams.width = LayoutParams.MATCH_PARENT;
        rlParams.height = LayoutParams.MATCH_PARENT;

        // Record whether this call built a new codec view, so that only a newly built view pushes
        // out the other kind below.
        boolean createVideoCodecTextureView = false;
        boolean createVideoCodecSurfaceView = false;
        if(VOLibraryLoader.isAmlogicSupported() && 6==presentationMode) {
            if(amlogicSurface == null) {
                logging.Logger.debug(tag, "createSurfacePlayer AmLogic surface");
                amlogicSurface = new VOSurfaceViewAmlogic(context, attributeSet);
                amlogicSurface.setLayoutParams(rlParams);
                addView(amlogicSurface, 0);
            } else {
                logging.Logger.debug(tag, "createSurfacePlayer use existing amlogic surface");
            }
        } else if(1==presentationMode) {
            if(textureViewMediaCodec == null) {
                logging.Logger.debug(tag, "createSurfacePlayer MediaCodec textureview");
                buildInternalMediaCodecTextureView(handler, null); // This call will add it to the parent
                createVideoCodecTextureView = true;
            } else {
                logging.Logger.debug(tag, "createSurfacePlayer use existing mediacodec textureview");
            }
        } else if(7==presentationMode) {
            if(surfaceViewMediaCodec == null) {
                logging.Logger.debug(tag, "createSurfacePlayer Mediacodec surfaceview");
                buildInternalMediaCodecSurfaceView(handler); // This call will add it to the parent
                createVideoCodecSurfaceView = true;
            } else {
                logging.Logger.debug(tag, "createSurfacePlayer use existing mediacodec surfaceview");
            }
        }
        // The OpenGL surface is always made sure of, whatever the mode, so it is available as a
        // fallback. Like the others it is inserted at the bottom of the stack.
        if(openGLSurface == null) {
            logging.Logger.debug(tag, "createSurfacePlayer OpenGL surface");
            openGLSurface = new VOSurfaceViewOpenGL(context, attributeSet);
            openGLSurface.setLayoutParams(rlParams);
            addView(openGLSurface, 0);
        } else {
            logging.Logger.debug(tag, "createSurfacePlayer use existing gl surface");
        }

        // A new surface view replaces the texture view, and the other way round
        if(createVideoCodecSurfaceView) {
            if(null!=textureViewMediaCodec) {
                textureViewMediaCodec.setVisibility(View.INVISIBLE);
                textureViewMediaCodec = null;
            }
        }
        if(createVideoCodecTextureView) {
            if(null!=surfaceViewMediaCodec) {
                surfaceViewMediaCodec.setVisibility(View.INVISIBLE);
                surfaceViewMediaCodec = null;
            }
        }

        // The forced layout runs on a later UI loop turn. setSecure then applies the stored
        // setting to the new children.
        post(new Runnable() { // Beware, async!
            @Override
            public void run() {
                remeasureLayout();
            }
        });

        setSecure(secure);
    }

    /**
     * Shows the view for the requested mode if it exists and keeps OpenGL off. If that view is
     * missing, or the mode is none of 1, 6 and 7, it falls back to OpenGL. For example, mode 7
     * with no codec surface view selects OpenGL.
     */
    public final void reconfigureSurfaceLayouts(int presentationMode) {
        logging.Logger.debug(tag, "reconfigureSurfaceLayouts codecType=" + presentationMode);

        boolean swichingToOpenGl = true;
        try {
            if (1 == presentationMode) {
                if (textureViewMediaCodec != null) {
                    textureViewMediaCodec.setVisibility(View.VISIBLE);
                    swichingToOpenGl = false;
                }
            } else if (7 == presentationMode) {
                if (surfaceViewMediaCodec != null) {
                    decompressView(surfaceViewMediaCodec);
                    swichingToOpenGl = false;
                }
            } else if(6 == presentationMode) {
                if (amlogicSurface != null) {
                    amlogicSurface.setVisibility(View.VISIBLE);
                    swichingToOpenGl = false;
                }
            }
            // The full-size player surface is hidden in every case once a real output is chosen.
            if (null != playerSurfaceView) {
                playerSurfaceView.setVisibility(View.INVISIBLE);
            }

            selectOpenGLSurface(swichingToOpenGl);

            // Choosing OpenGL also turns demo mode off, which removes the info view if demo mode
            // was on.
            if (swichingToOpenGl) {
                setDemoMode(false);
            }

            post(new Runnable() { // Beware, async!
                @Override
                public void run() {
                    remeasureLayout();
                }
            });
        } catch (Exception e) {
            logging.Logger.info(tag, "reconfigureSurfaceLayouts - fails: " + e.getLocalizedMessage());
        }
    }

    /**
     * Updates only the fields, subtitle geometry and ad banner. The video children get the new
     * size on the next changeDisplayMode or refreshChildView.
     */
    public final void setVideoSize(int videoWidth, int videoHeight) {
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;

        updateSubtitleRenderingDisplay();

        // Ad
        if(null!=parentSurface) {
            parentSurface.refreshAdBanner();
        }
    }

    public final void setVideoPixelAspectRatio(float ratio) {
        logging.Logger.debug(tag, "setVideoPixelAspectRatio ratio=" + ratio);

        videoPixelAspectRatio = ratio;
        // 0 is mapped to 1 so that the divisions in updateSubtitleRenderingDisplay stay finite.
        // Like setVideoSize, the children are not told here.
        if(0.f==videoPixelAspectRatio) {
            videoPixelAspectRatio = 1.f;
        }

        updateSubtitleRenderingDisplay();
    }

    public final void buildInternalMediaCodecTextureView(final Handler handler, final Object surfaceTexture) {
        logging.Logger.verbose(tag, "buildInternalMediaCodecTextureView", surfaceTexture);

        // The old view is removed before the new one is built. The field is replaced only once the
        // new view is added.
        if(null!=textureViewMediaCodec) {
            removeView(textureViewMediaCodec);
        }
        VideoTextureView textureView = new VideoTextureView(context);

        // A texture given by the caller is attached to the new view. When it is null, the view
        // creates its own.
        if(null!=surfaceTexture) {
            textureView.setSurfaceTexture((SurfaceTexture)surfaceTexture);
        }

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                logging.Logger.debug("VOSurfaceViewVideo", "onSurfaceTextureAvailable - surfaceTexture = " + surfaceTexture + ", mSavedSurfaceTexture = " + saved_surfaceTexture);
                handleSurfaceTextureAvailable(handler, surfaceTexture);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                logging.Logger.debug("VOSurfaceViewVideo", "onSurfaceTextureDestroyed - surfaceTexture = " + surface + ", mSavedSurfaceTexture = " + saved_surfaceTexture);
                // Returning true lets TextureView release the texture. That happens only when none
                // is saved; a saved texture is kept.
                return saved_surfaceTexture == null;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                logging.Logger.debug("VOSurfaceViewVideo", "onSurfaceTextureSizeChanged - surfaceTexture = " + surfaceTexture);
                // While nothing is saved, size changes and new frames are also reported as
                // availability, so a texture first seen through these callbacks still reaches the
                // handler.
                if (saved_surfaceTexture == null) {
                    logging.Logger.debug("VOSurfaceViewVideo", "onSurfaceTextureSizeChanged: texture is available now");
                    handleSurfaceTextureAvailable(handler, surfaceTexture);
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                if (saved_surfaceTexture == null) {
                    logging.Logger.debug("VOSurfaceViewVideo", "onSurfaceTextureUpdated: texture is available now");
                    handleSurfaceTextureAvailable(handler, surfaceTexture);
                }
            }
        });
        // Reports at once a texture that is already available when the listener is set, as long as
        // none is saved yet.
        if(textureView.isAvailable() && saved_surfaceTexture == null) {
            logging.Logger.debug("VOSurfaceViewVideo", "buildInternalMediaCodecTextureView - texture is already available");
            handleSurfaceTextureAvailable(handler, textureView.getSurfaceTexture());
        }

        LayoutParams lp = (LayoutParams) generateDefaultLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        textureView.setLayoutParams(lp);

        textureView.setScaleX(1.00001f);

        logging.Logger.debug("VOSurfaceViewVideo", "buildInternalMediaCodecTextureView add view");

        // Added at the bottom of the stack. refreshChildView then pushes geometry to it, unless
        // amlogicSurface exists and takes priority.
        addView(textureView, 0);
        textureViewMediaCodec = textureView;

        refreshChildView();

        remeasureLayout();
    }

    /**
     * Saves the texture first, so that later listener callbacks stop reporting. A different
     * texture replacing a saved one is logged. The handler then receives 12001 with a null object,
     * dispatched synchronously on the calling thread.
     */
    public final void handleSurfaceTextureAvailable(Handler handler, Object newSurfaceTexture) {
        logging.Logger.debug("VOSurfaceViewVideo", "handleSurfaceTextureAvailable - newSurfaceTexture = " + newSurfaceTexture);

        final SurfaceTexture prevSurfaceTexture = (SurfaceTexture) saved_surfaceTexture;
        saved_surfaceTexture = newSurfaceTexture;

        if(newSurfaceTexture !=prevSurfaceTexture && prevSurfaceTexture !=null) {
            logging.Logger.warning("VOSurfaceViewVideo", "handleSurfaceTextureAvailable - surface texture has changed!");
        }

        Message msg = handler.obtainMessage(12001, null);
        handler.dispatchMessage(msg);
    }

    @Override
    public String toString() {
        return tag + " - super=" + super.toString();
    }
}
