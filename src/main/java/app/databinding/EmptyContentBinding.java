/*
 * View binding whose LinearLayout root also serves as contentLayout, so both fields reference the
 * same view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class EmptyContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  public EmptyContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContentBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because @NonNull is not enforced at runtime. A root that
    // is not a LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentLayout = (LinearLayout) rootView;

    return new EmptyContentBinding((LinearLayout) rootView, contentLayout);
  }
}
