/*
 * Abstract data binding base for a layout with a button, a toolbar, a list and an empty-state
 * view, plus the MySubscriptionsViewModel bound to it. Subclasses pass all four views to the
 * constructor already resolved, and they implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.subscriptions2.MySubscriptionsViewModel;

public abstract class ButtonToolbarRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View emptyView;

  /**
   * Not assigned in this class, so it stays null until a subclass or other code sets it.
   */
  public MySubscriptionsViewModel mViewModel;

  public ButtonToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, Toolbar toolbar, RecyclerView recyclerView, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public abstract void setViewModel(@Nullable MySubscriptionsViewModel viewModel);
}
