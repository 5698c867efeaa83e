/*
 * Abstract base holding a toolbar and two recycler views for bindings that find them in their own
 * layouts. listView is marked nullable while toolbar and contentListView are not, so only listView
 * may be passed as null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
  // views
  @Nullable
  public final androidx.recyclerview.widget.RecyclerView listView;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentListView;

  /**
   * LiveFragmentBinding passes its filter list as listView and its live list as contentListView;
   * the constructor stores both as given.
   */
  public RecyclerToolbarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , androidx.recyclerview.widget.RecyclerView listView
    , androidx.appcompat.widget.Toolbar toolbar
    , androidx.recyclerview.widget.RecyclerView contentListView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.listView = listView;
    this.toolbar = toolbar;
    this.contentListView = contentListView;
  }
}
