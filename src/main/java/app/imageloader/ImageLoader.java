/*
 * Wraps the Picasso singleton to load remote images into image views or targets. init builds that
 * singleton with an OkHttp downloader and a 50 MB memory cache, kept in the static cache field so
 * clearCache can empty it. Every load method first reads the thumbnail feature flag: when it is
 * off, only the placeholder is shown and no network request is made. Otherwise a request is built
 * from the URI, with optional placeholder and error image, stable key and transformation, and the
 * caller's ImageLoadCallback is adapted to Picasso's Callback. The fitted variants also scale the
 * image to the measured view size, cropping or fitting inside.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.StringUtils;
import app.helpers.ConfigManager;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.net.URI;

import tv.cybedex.tucano.TucanoApplication;

public abstract class ImageLoader {
    /**
     * Set only by init and handed to Picasso there, so clearing it empties the cache Picasso
     * actually reads from.
     */
    public static LruCache cache;

    /**
     * Stops any pending load bound to this view, so a late result cannot replace an image set
     * since then.
     */
    public static void cancelRequest(ImageView view) {
        Picasso.with(view.getContext()).cancelRequest(view);
    }

    /**
     * Evicts every bitmap from the shared memory cache, so later loads go back to the downloader.
     */
    public static void clearCache(Context context) {
        cache.clear();
    }

    /**
     * Loads uri into view at its decoded size; a non-zero placeholder shows while loading and
     * again on failure, and callback, when not null, hears the outcome.
     */
    public static void loadImage(Context context, ImageView view, URI uri, String key, int placeholder, ImageLoadCallback callback, Transformation transformation) {
        ConfigManager config = TucanoApplication.getConfigManager();
        // When thumbnails are disabled only the placeholder is shown
        if (config.getConfiguration() != null && !config.getConfiguration().getFeatures().getAllowThumbnails()) {
            // A placeholder of 0 means none, so with thumbnails off and no placeholder the view is
            // left unchanged.
            if (placeholder != 0) {
                Picasso.with(context).load(placeholder).into(view);
            }
            return;
        }
        // Also reached while no configuration is loaded: a null configuration counts as thumbnails
        // allowed. uri must not be null from here on, as toString is called on it.
        RequestCreator request = Picasso.with(context).load(uri.toString());
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        // With a stable key Picasso caches by the key instead of the URL, so two different URLs
        // given the same key share one cache entry.
        if (!StringUtils.checks.isEmpty(key)) {
            request = request.stableKey(key);
        }
        RequestCreator finalRequest = transformation != null ? request.transform(transformation) : request;
        // A null callback passes null to into, and Picasso then reports nothing back.
        Callback loadCallback = callback != null ? new Callback() {
            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        } : null;
        // The key, when not empty, was already applied above.
        finalRequest.into(view, loadCallback);
    }

    /**
     * Follows the loadImage flow but hands the result to a Target, with no callback; with
     * thumbnails off the placeholder goes to the target too. Picasso keeps targets only weakly, so
     * the caller must hold a reference until the load ends.
     */
    public static void loadImageIntoTarget(Context context, Target target, URI uri, String key, int placeholder, Transformation transformation) {
        ConfigManager config = TucanoApplication.getConfigManager();
        if (config.getConfiguration() != null && !config.getConfiguration().getFeatures().getAllowThumbnails()) {
            if (placeholder != 0) {
                Picasso.with(context).load(placeholder).into(target);
            }
            return;
        }
        RequestCreator request = Picasso.with(context).load(uri.toString());
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (!StringUtils.checks.isEmpty(key)) {
            request = request.stableKey(key);
        }
        (transformation != null ? request.transform(transformation) : request).into(target);
    }

    /**
     * Like loadImage, but waits until the view is measured and scales with centerCrop, filling the
     * view and cutting the overflow; the placeholder-only path is fitted the same way.
     */
    public static void loadFittedImage(Context context, ImageView view, URI uri, String key, int placeholder, ImageLoadCallback callback, Transformation transformation) {
        ConfigManager config = TucanoApplication.getConfigManager();
        if (config.getConfiguration() != null && !config.getConfiguration().getFeatures().getAllowThumbnails()) {
            if (placeholder != 0) {
                Picasso.with(context).load(placeholder).fit().centerCrop().into(view);
            }
            return;
        }
        RequestCreator request = Picasso.with(context).load(uri.toString());
        if (!StringUtils.checks.isEmpty(key)) {
            request = request.stableKey(key);
        }
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        RequestCreator finalRequest = transformation != null ? request.transform(transformation) : request;
        Callback loadCallback = callback != null ? new Callback() {
            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        } : null;
        finalRequest.fit().centerCrop().into(view, loadCallback);
    }

    /**
     * Scales with centerInside, so the whole image stays visible and empty bands remain where the
     * aspect ratios differ; here the placeholder-only path is not fitted.
     */
    public static void loadFittedImageInside(Context context, ImageView view, URI uri, String key, int placeholder, ImageLoadCallback callback, Transformation transformation) {
        ConfigManager config = TucanoApplication.getConfigManager();
        if (config.getConfiguration() != null && !config.getConfiguration().getFeatures().getAllowThumbnails()) {
            if (placeholder != 0) {
                Picasso.with(context).load(placeholder).into(view);
            }
            return;
        }
        RequestCreator request = Picasso.with(context).load(uri.toString());
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so no stable key is set for either.
        if (!TextUtils.isEmpty(key)) {
            request = request.stableKey(key);
        }
        RequestCreator finalRequest = transformation != null ? request.transform(transformation) : request;
        Callback loadCallback = callback != null ? new Callback() {
            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        } : null;
        finalRequest.fit().centerInside().into(view, loadCallback);
    }

    /**
     * Variant whose placeholder is a Drawable, with null meaning none; with thumbnails off that
     * drawable is set on the view directly, without going through Picasso.
     */
    public static void loadFittedImageWithDrawable(Context context, ImageView view, URI uri, String key, Drawable drawable, ImageLoadCallback callback, Transformation transformation) {
        ConfigManager config = TucanoApplication.getConfigManager();
        if (config.getConfiguration() != null && !config.getConfiguration().getFeatures().getAllowThumbnails()) {
            if (drawable != null) {
                view.setImageDrawable(drawable);
            }
            return;
        }
        RequestCreator request = Picasso.with(context).load(uri.toString());
        if (drawable != null) {
            request = request.placeholder(drawable).error(drawable);
        }
        if (!StringUtils.checks.isEmpty(key)) {
            request = request.stableKey(key);
        }
        RequestCreator finalRequest = transformation != null ? request.transform(transformation) : request;
        Callback loadCallback = callback != null ? new Callback() {
            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        } : null;
        finalRequest.fit().centerInside().into(view, loadCallback);
    }

    /**
     * Must run once, before any other call to Picasso.with, because Picasso.setSingletonInstance
     * throws if a singleton already exists, including one created by an earlier with call.
     */
    public static void init(Context context) {
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().build();
        OkHttp3Downloader downloader = new OkHttp3Downloader(client);
        // 50 MB
        cache = new LruCache(52428800);
        // The downloader fetches over the plain OkHttp client built above, while decoded bitmaps
        // are kept in the shared cache.
        Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(downloader).memoryCache(cache).build());
    }

    /** Other names callers use for {@link #init}, {@link #loadImage}, {@link #cancelRequest}. */
    public static void initialize(Context context) {
        init(context);
    }

    /**
     * Gives the same result as loadImage; nothing is returned as a Bitmap.
     */
    public static void loadBitmap(Context context, ImageView view, URI uri, String key, int placeholder, ImageLoadCallback callback, Transformation transformation) {
        loadImage(context, view, uri, key, placeholder, callback, transformation);
    }

    /** Loads a picture that must show whole (logos, backdrops): fitted inside the view. */
    public static void loadDrawable(Context context, ImageView view, URI uri, String key, int placeholder, ImageLoadCallback callback, Transformation transformation) {
        loadFittedImageInside(context, view, uri, key, placeholder, callback, transformation);
    }

    /**
     * Only cancels the pending request; the image already shown in the view stays.
     */
    public static void clear(ImageView view) {
        cancelRequest(view);
    }
}
