/*
 * Shows video through a VORenderer on an OpenGL ES 2.0 context, using a translucent surface with
 * 8-bit red, green, blue and alpha channels and no depth or stencil buffer. The constructor
 * installs the config chooser, the context factory and the renderer, then starts in on-demand
 * drawing; onResume switches to continuous drawing and onPause switches back. The context
 * factory's contextLost flag is shared with surfaceDestroyed. If the context was lost, the
 * renderer is kept and only its buffers are flushed. Otherwise deleteRenderer notifies the
 * listener, queues nativeFinish on the GL thread and nulls mRenderer, so later callbacks skip the
 * renderer.
 */
package com.telvanex.voplayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.telvanex.common.VOLibraryLoader;

import logging.Logger;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

class VOSurfaceViewOpenGL extends GLSurfaceView implements
		SurfaceHolder.Callback {

  @Override
  public void onPause() {
    // Continuous drawing stops before the native side is asked to wait for frames already in
    // flight.
    this.setRenderMode(RENDERMODE_WHEN_DIRTY);
    // mRenderer is null once deleteRenderer has run.
    if (mRenderer != null)
      mRenderer.nativeWaitFramesAreRendered();
  }

  @Override
  public void onResume() {
    this.setRenderMode(RENDERMODE_CONTINUOUSLY);

  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    Logger.debug(getTag(), "=== surfaceCreated " + holder);
    // GLSurfaceView handles the new surface before the native side is initialised.
    super.surfaceCreated(holder);
    if (mRenderer != null) {
      mRenderer.nativeInit();
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    Logger.debug(getTag(), "=== surfaceDestroyed " + holder);
    if (null != mRenderer) {
      // True when destroyContext has run since the last createContext; the renderer is then kept
      // for the next context and only its buffers are flushed.
      if (true == contextFactory.isContextLost()) {
        mRenderer.nativeFlushBuffers();
      } else {
        deleteRenderer();
      }
    }
    // The renderer work above is done or queued before GLSurfaceView tears the surface down.
    super.surfaceDestroyed(holder);
  }

  public static String getTag(){
    return TAG;
  }

  public static String TAG = "VOSurfaceViewOpenGL";
  private VORenderer mRenderer = new VORenderer();
  /**
   * Runs once when the class is initialised, so library loading happens before any instance
   * reaches the renderer's native methods.
   */
  public static boolean LIBRARY_LOADED = VOLibraryLoader.loadLibraries();
  public boolean initialized = false;
  /**
   * The same instance is passed to setEGLContextFactory and read in surfaceDestroyed, which is how
   * that callback learns whether the context was lost.
   */
  public EglContextFactory contextFactory = new EglContextFactory();
  public RendererDeleteListener listener;

  public static final class EglContextFactory implements GLSurfaceView.EGLContextFactory {
    public static int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    public boolean contextLost = false;

    @Override
    public final EGLContext createContext(EGL10 egl, EGLDisplay display,
                                    EGLConfig eglConfig) {
      Logger.debug(getTag(), "creating OpenGL ES 2.0 context");
      // Key/value pairs ended by EGL_NONE; the value 2 asks for an ES 2 context.
      int[] attrib_list = { EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE };
      EGLContext context = egl.eglCreateContext(display, eglConfig,
          EGL10.EGL_NO_CONTEXT, attrib_list);
      // Cleared on every new context, so a previous loss no longer counts.
      contextLost = false;
      return context;
    }

    @Override
    public final void destroyContext(EGL10 egl, EGLDisplay display,
                               EGLContext context) {
      // Set before the context is destroyed, so surfaceDestroyed sees the loss.
      contextLost = true;
      egl.eglDestroyContext(display, context);
    }

    public final boolean isContextLost() {
      return contextLost;
    }
  }

  public static final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * Lower bounds only: eglChooseConfig also returns configs with larger channels, so
     * chooseMatchingConfig then demands exact colour sizes.
     */
    public static int[] CONFIG_SPEC = new int[] {EGL10.EGL_RED_SIZE, 4,
        EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4,
        EGL10.EGL_RENDERABLE_TYPE, 4, // 4 for GLES2_BIT
        EGL10.EGL_NONE };
    public int redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize;

    /**
     * Returns the first config whose depth and stencil are at least the requested sizes and whose
     * RGBA sizes match exactly, or null. With (8,8,8,8,0,0), a 5/6/5 config fails on red, while
     * 8/8/8/8 with depth 24 passes because 24 >= 0.
     */
    public final EGLConfig chooseMatchingConfig(EGL10 egl, EGLDisplay display,
                                           EGLConfig[] configs) {
      for (EGLConfig config : configs) {
        int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
        int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
        if ((d >= depthSize) && (s >= stencilSize)) {
          int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
          int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
          int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
          int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
          if ((r == redSize) && (g == greenSize) && (b == blueSize)
              && (a == alphaSize)) {
            return config;
          }
        }
      }
      return null;
    }

    public EglConfigChooser(int r, int g, int b, int a, int depth, int stencil) {
      redSize = r;
      greenSize = g;
      blueSize = b;
      alphaSize = a;
      depthSize = depth;
      stencilSize = stencil;
    }

    public int[] attribValue = new int[1];

    public final int getConfigAttrib(EGL10 egl, EGLDisplay display,
                                EGLConfig config, int attribute) {
      // attribValue is a one-slot buffer reused by every query; a failed query yields 0, which
      // passes the depth and stencil checks only when 0 was requested.
      if (egl.eglGetConfigAttrib(display, config, attribute, attribValue))
        return attribValue[0];
      return 0;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
      int[] num_config = new int[1];
      // The first call passes a null array and only counts the matches; the second call fills an
      // array of that size.
      egl.eglChooseConfig(display, CONFIG_SPEC, null, 0, num_config);

      int numConfigs = num_config[0];

      if (numConfigs <= 0) {
        throw new IllegalArgumentException("No configs match configSpec");
      }

      EGLConfig[] configs = new EGLConfig[numConfigs];
      egl.eglChooseConfig(display, CONFIG_SPEC, configs, numConfigs,
          num_config);
      // May return null when no config has exactly the requested colour sizes.
      return chooseMatchingConfig(egl, display, configs);
    }
  }

  public VOSurfaceViewOpenGL(Context context, AttributeSet attr) {
    super(context, attr);

    Logger.info(getTag(), "init: " + context + " ; " + attr);
    Logger.debug(getTag(), "init:" + context);
    if (true == initialized)
      Logger.debug(getTag(),"already initialized");

    android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
    ConfigurationInfo info = am.getDeviceConfigurationInfo();
    // reqGlEsVersion keeps the major version in its high 16 bits, so 0x20000 means 2.0; an older
    // device only gets a warning and setup continues.
    if (info.reqGlEsVersion < 0x20000) {
      Logger.warning(getTag(),"OpenGLES20 not supported");
    }

    // Translucent format to go with the 8-bit alpha config chosen below.
    this.getHolder().setFormat(PixelFormat.TRANSLUCENT);

    this.setEGLConfigChooser(new EglConfigChooser(8, 8, 8, 8, 0, 0));
    this.setEGLContextFactory(contextFactory);

    this.setRenderer(mRenderer);
    mRenderer.initialize();
    this.setRenderMode(RENDERMODE_WHEN_DIRTY); // SurfaceView default: not
    // continuous

    initialized = true;

    // Listen for surface changes
    this.getHolder().addCallback(this);
  }

  public final void showVideo(boolean showVideo) {
    if (mRenderer != null) {
      Logger.debug(getTag(),"showVideo " + showVideo);
      mRenderer.setShowVideo(showVideo);
    }
  }

  public final boolean hasRenderer() {
    return mRenderer != null;
  }

  public interface RendererDeleteListener {
    public void onRendererDeleted();
  }

  public final void setListener(RendererDeleteListener listener) {
    this.listener = listener;
  }

  /**
   * Synchronized so that concurrent calls cannot both queue the same renderer. The listener is
   * notified on every call, even when the renderer is already gone.
   */
  public final synchronized void deleteRenderer() {
    Logger.debug(getTag(),"deleteRenderer");
    if (listener != null) {
      listener.onRendererDeleted();
    }

    if (mRenderer != null) {
      // The runnable keeps its own reference because the field is cleared next; nativeFinish then
      // runs on the GL thread.
      queueEvent(new FinishRendererRunnable(mRenderer));
      mRenderer = null;
    }
  }

  public static final class FinishRendererRunnable implements Runnable {
    public VORenderer renderer;

    public FinishRendererRunnable(VORenderer renderer) {
      this.renderer = renderer;
    }

    @Override
    public final void run() {
      Logger.debug(getTag(),"FinishRendererRunnable run");
      if (renderer != null) {
        renderer.nativeFinish();
      }
    }
  }

}
