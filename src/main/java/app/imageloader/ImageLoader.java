package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.StringUtils;
import app.helpers.ConfigManager;

import bb.c0_2;
import bb.e0_2;
import bb.e_2;
import bb.m_2;
import bb.t_2;
import bb.x_2;

import network.b0_2;

import java.net.URI;

import tv.cybedex.tucano.TucanoApplication;

/**
 * Static helpers that load images through a shared loader and one shared cache, which init must
 * set up.
 */
public abstract class ImageLoader {
    public static m_2 cache;

    public static void cancelRequest(ImageView view) {
        t_2.r(view.getContext()).c(view);
    }

    public static void clearCache(Context context) {
        // cache is only assigned in init, so calling this earlier throws NullPointerException; the
        // context argument is unused.
        cache.d();
    }

    public static void loadImage(Context context, ImageView view, URI uri, String key, int placeholder, ImageLoadCallback callback, e0_2 transformation) {
        // A null configuration counts as thumbnails allowed, so images still load before the
        // configuration arrives.
        ConfigManager config = TucanoApplication.getConfigManager();
        // When thumbnails are disabled only the placeholder is shown
        if (config.getConfiguration() != null && !config.getConfiguration().getFeatures().getAllowThumbnails()) {
            // A placeholder of 0 means none, so nothing is loaded into the view.
            if (placeholder != 0) {
                t_2.r(context).j(placeholder).h(view);
            }
            return;
        }
        x_2 request = t_2.r(context).l(uri.toString());
        if (placeholder != 0) {
            // The same placeholder is used while loading and on error.
            request = request.k(placeholder).d(placeholder);
        }
        if (!StringUtils.checks.isEmpty(key)) {
            request = request.n(key);
        }
        x_2 finalRequest = transformation != null ? request.o(transformation) : request;
        e_2 loadCallback = callback != null ? new e_2() {
            @Override
            public void a() {
                callback.onError();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        } : null;
        // The key is applied again here without the empty check made above, so an empty or null
        // key still reaches the request.
        finalRequest.n(key).i(view, loadCallback);
    }

    /**
     * Same as loadImage but delivers into a target, with no completion callback.
     */
    public static void loadImageIntoTarget(Context context, c0_2 target, URI uri, String key, int placeholder, e0_2 transformation) {
        ConfigManager config = TucanoApplication.getConfigManager();
        if (config.getConfiguration() != null && !config.getConfiguration().getFeatures().getAllowThumbnails()) {
            if (placeholder != 0) {
                t_2.r(context).j(placeholder).j(target);
            }
            return;
        }
        x_2 request = t_2.r(context).l(uri.toString());
        if (placeholder != 0) {
            request = request.k(placeholder).d(placeholder);
        }
        if (!StringUtils.checks.isEmpty(key)) {
            request = request.n(key);
        }
        (transformation != null ? request.o(transformation) : request).n(key).j(target);
    }

    /**
     * Like loadImage but fits the image to the view with a different final scaling step; the key
     * is set before the placeholder.
     */
    public static void loadFittedImage(Context context, ImageView view, URI uri, String key, int placeholder, ImageLoadCallback callback, e0_2 transformation) {
        ConfigManager config = TucanoApplication.getConfigManager();
        if (config.getConfiguration() != null && !config.getConfiguration().getFeatures().getAllowThumbnails()) {
            if (placeholder != 0) {
                // The placeholder gets the same fit and scaling as a loaded image.
                t_2.r(context).j(placeholder).f().b().h(view);
            }
            return;
        }
        x_2 request = t_2.r(context).l(uri.toString());
        if (!StringUtils.checks.isEmpty(key)) {
            request = request.n(key);
        }
        if (placeholder != 0) {
            request = request.k(placeholder).d(placeholder);
        }
        x_2 finalRequest = transformation != null ? request.o(transformation) : request;
        e_2 loadCallback = callback != null ? new e_2() {
            @Override
            public void a() {
                callback.onError();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        } : null;
        finalRequest.f().b().i(view, loadCallback);
    }

    /**
     * Like loadFittedImage but uses the other scaling option on the fitted request.
     */
    public static void loadFittedImageInside(Context context, ImageView view, URI uri, String key, int placeholder, ImageLoadCallback callback, e0_2 transformation) {
        ConfigManager config = TucanoApplication.getConfigManager();
        if (config.getConfiguration() != null && !config.getConfiguration().getFeatures().getAllowThumbnails()) {
            if (placeholder != 0) {
                t_2.r(context).j(placeholder).h(view);
            }
            return;
        }
        x_2 request = t_2.r(context).l(uri.toString());
        if (placeholder != 0) {
            request = request.k(placeholder).d(placeholder);
        }
        // Uses the platform empty check here, unlike the other loaders.
        if (!TextUtils.isEmpty(key)) {
            request = request.n(key);
        }
        x_2 finalRequest = transformation != null ? request.o(transformation) : request;
        e_2 loadCallback = callback != null ? new e_2() {
            @Override
            public void a() {
                callback.onError();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        } : null;
        finalRequest.f().a().i(view, loadCallback);
    }

    /**
     * Takes a drawable placeholder, set on the view directly when thumbnails are off.
     */
    public static void loadFittedImageWithDrawable(Context context, ImageView view, URI uri, String key, Drawable drawable, ImageLoadCallback callback, e0_2 transformation) {
        ConfigManager config = TucanoApplication.getConfigManager();
        if (config.getConfiguration() != null && !config.getConfiguration().getFeatures().getAllowThumbnails()) {
            if (drawable != null) {
                view.setImageDrawable(drawable);
            }
            return;
        }
        x_2 request = t_2.r(context).l(uri.toString());
        // The drawable serves as both the loading and the error image.
        if (drawable != null) {
            request = request.l(drawable).e(drawable);
        }
        if (!StringUtils.checks.isEmpty(key)) {
            request = request.n(key);
        }
        x_2 finalRequest = transformation != null ? request.o(transformation) : request;
        e_2 loadCallback = callback != null ? new e_2() {
            @Override
            public void a() {
                callback.onError();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        } : null;
        finalRequest.f().a().i(view, loadCallback);
    }

    /**
     * Must run once before any load or clearCache, since it creates the shared cache and installs
     * the global loader.
     */
    public static void init(Context context) {
        new oe.a_2().e(oe.a_2.a_3.BODY);
        b0_2 client = new b0_2.a_2().b();
        xf.a_2 downloader = new xf.a_2(client);
        // 50 MB
        cache = new m_2(52428800);
        t_2.o(new t_2.b_2(context).b(downloader).c(cache).a());
    }
}
