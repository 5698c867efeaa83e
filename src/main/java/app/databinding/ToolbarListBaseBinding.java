/*
 * Abstract data-binding base for a screen made of a toolbar, a RecyclerView and a ProgressBar,
 * which a subclass supplies once through the constructor as final, non-null fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBaseBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive in the order list, progress bar, toolbar and are stored unchanged; the other
   * arguments pass straight to the library base class.
   */
  public ToolbarListBaseBinding(Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

}
