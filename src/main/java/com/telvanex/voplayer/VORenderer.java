package com.telvanex.voplayer;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import logging.Logger;

/**
 * Class used to render video to an openGL surface through native code
 *
 */
class VORenderer implements GLSurfaceView.Renderer {

    /**
     * Renderer for GLSurfaceView; all drawing is delegated to native code.
     */
    public static String			LOG_TAG = "VORenderer";

    public Object surface = null;
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;

    // used by native code
    private final long              mNativeRenderer = 0;
    private final long              mNativeHDSettings = 0;
    private final long              mNativeJniInterfaceCtx = 0;

    /** Whether the native renderer was initialized */
    public boolean initialized = false;

    /** Should video be rendered */
    public boolean videoVisible = true;

    /**
     * Constructor
     */
    public VORenderer() {
    }

    /**
     * Initialize the native renderer once
     */
    public final void initialize() {
        Logger.info( LOG_TAG, "initialize " + initialized);
        // nativeInit runs at most once per instance, guarded by this flag alone without locking.
        if(!initialized) {
            nativeInit();
            initialized = true;
        }
    }

    /**
     * Do one renderer step, should render one frame to GLSurfaceView
     */
    native public int nativeDraw();

    native public void nativeFlushBuffers();
    native public void nativeWaitFramesAreRendered();

    /** Initialize Renderer class */
    native public void nativeInit();

    native public void nativeFinish();

    public final void setShowVideo( boolean bShow) {
        Logger.info( LOG_TAG, "showVideo " + bShow);
        this.videoVisible = bShow;

    }

    @Override
    public void onSurfaceCreated( GL10 gl, EGLConfig config) {
        Logger.info( LOG_TAG, "onSurfaceCreated");
    }

    @Override
    public void onSurfaceChanged( GL10 gl, int width, int height) {
        Logger.info( LOG_TAG, "onSurfaceChanged: " + width + "x" + height);
        surfaceWidth = width;
        surfaceHeight = height;
        // The size is recorded here before native code is told of the new surface.
        nativeChangeSurface(width, height);
    }

    public native int nativeChangeSurface(int width, int height);

    /**
     * Runs on the GL thread; when the video is hidden the frame is cleared to transparent black
     * instead of drawn.
     */
    @Override
    public void onDrawFrame( GL10 gl) {
        if ( videoVisible) {
            nativeDraw();
        }
        if ( !videoVisible) {
            gl.glClearColor( 0.0f, 0.0f, 0.0f, 0.0f);
            gl.glClear( GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        }
    }

}
