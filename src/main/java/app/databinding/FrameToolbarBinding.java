package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

/**
 * The type Frame toolbar binding.
 */
public abstract class FrameToolbarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Instantiates a new Frame toolbar binding.
     *
     * @param _bindingComponent the  binding component
     * @param _root             the  root
     * @param _localFieldCount  the  local field count
     * @param container         the container
     * @param progressBar       the progress bar
     * @param toolbar           the toolbar
     */
    public FrameToolbarBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , FrameLayout container
            , ProgressBar progressBar
            , Toolbar toolbar) {
        // Fields are still unset while the super constructor runs and are filled in only after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        // Takes the arguments with no null checks; subclasses are responsible for passing non-null
        // views.
        this.container = container;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
