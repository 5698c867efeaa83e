/*
 * Holds final references to a player screen layout's views for a concrete subclass, which passes
 * them in through the constructor; it declares no variables and no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PlayerLayoutBinding extends androidx.databinding.ViewDataBinding {


    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final tv.cybedex.tucano.common.view.FullScreenDrawer drawer;
    @NonNull
    public final android.widget.ImageView posterImage;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.widget.FrameLayout overlayFrame;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout controlsLayout;

    /**
     * Arguments are stored in the same-named fields in order; several share a type, so a swapped
     * argument compiles but points a field at the wrong view.
     */
    public PlayerLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootLayout, android.widget.FrameLayout contentFrame, tv.cybedex.tucano.common.view.FullScreenDrawer drawer, android.widget.ImageView posterImage, android.widget.ImageView backgroundImage, android.widget.FrameLayout overlayFrame, android.widget.ProgressBar progressBar, android.widget.RelativeLayout controlsLayout) {
        // localFieldCount sets how many observer slots ViewDataBinding reserves for this binding.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.drawer = drawer;
        this.posterImage = posterImage;
        this.backgroundImage = backgroundImage;
        this.overlayFrame = overlayFrame;
        this.progressBar = progressBar;
        this.controlsLayout = controlsLayout;
    }
}
