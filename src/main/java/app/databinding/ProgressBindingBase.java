/*
 * Abstract holder for a progress frame and a progress bar, both nullable, plus an optional nested
 * RelativeRootBinding, all set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {

    // views
    @Nullable
    public final FrameLayout progressFrame;
    @Nullable
    public final ProgressBar progressBar;
    @Nullable
    public final RelativeRootBinding includedBinding;

    /**
     * The third argument is stored as includedBinding; it is null whenever the subclass found no
     * view to bind it to.
     */
    public ProgressBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout progressFrame, ProgressBar progressBar, RelativeRootBinding includedBinding2) {
        super(bindingComponent, root, localFieldCount);
        this.progressFrame = progressFrame;
        this.progressBar = progressBar;
        this.includedBinding = includedBinding2;
    }
}
