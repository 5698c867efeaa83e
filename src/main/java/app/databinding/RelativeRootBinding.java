/*
 * Wraps a layout whose root is a RelativeLayout and exposes that root through getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeRootBinding implements ViewBinding {
  // views
  public final android.widget.RelativeLayout root;

  public RelativeRootBinding(android.widget.RelativeLayout root) {
    this.root = root;
  }

  @Override
  public android.widget.RelativeLayout getRoot() {
    return root;
  }

    @NonNull
    public static RelativeRootBinding bind(@NonNull View view) {

    // Fails with a NullPointerException reading "rootView" before the cast is attempted. A
    // non-null view of another type throws ClassCastException instead.
    if(view == null) {
      throw new NullPointerException("rootView");
    }

      return new RelativeRootBinding((android.widget.RelativeLayout) view);
    }
}
