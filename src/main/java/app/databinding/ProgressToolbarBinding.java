/*
 * Abstract base that stores a frame container, a progress bar and a toolbar for subclasses that
 * locate those views. Subclasses pass the views after the binding component, root and field count,
 * and the constructor stores them once as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressToolbarBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout container;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public ProgressToolbarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.FrameLayout container
    , android.widget.ProgressBar progressBar
    , androidx.appcompat.widget.Toolbar toolbar
  ) {
    // The base class is set up first with the observable slot count, and only then are the views
    // stored.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }
}
