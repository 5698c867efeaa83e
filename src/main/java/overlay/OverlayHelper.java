/*
 * attach shows the overlay image, and detach hides it and frees both the image and the cache.
 */
package overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lays a still snapshot of the screen's content over it (while the screen changes underneath) and
 * takes it away again. The snapshot comes from the content root's drawing cache.
 */
public class OverlayHelper {
    private final ImageView overlayView;
    private final ViewGroup rootView;

    public OverlayHelper(ImageView overlayView, ViewGroup rootView) {
        this.overlayView = overlayView;
        this.rootView = rootView;
    }

    public void attach(Activity activity) {
        rootView.buildDrawingCache();
        Bitmap snapshot = rootView.getDrawingCache();
        // If the cache gives no bitmap, the overlay is still made visible, without a new image.
        if (snapshot != null) {
            overlayView.setImageBitmap(Bitmap.createBitmap(snapshot));
        }
        overlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides first, then drops the image and the root's cache, so the next attach has to build a
     * new snapshot.
     */
    public void detach() {
        overlayView.setVisibility(View.GONE);
        overlayView.setImageDrawable(null);
        rootView.destroyDrawingCache();
    }
}
