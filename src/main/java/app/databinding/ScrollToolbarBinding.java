/*
 * Abstract base that stores a scroll view, a linear container, a toolbar and an empty-state
 * binding for subclasses. The empty state is held as a RelativeRootBinding rather than a view, so
 * its RelativeLayout is reached through getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollToolbarBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ScrollView scrollView;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final RelativeRootBinding emptyState;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The base class is set up first, and then the views are stored as given.
   */
  public ScrollToolbarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.ScrollView scrollView
    , android.widget.LinearLayout container
    , RelativeRootBinding emptyState
    , androidx.appcompat.widget.Toolbar toolbar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.scrollView = scrollView;
    this.container = container;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
  }
}
