/*
 * Wraps an inflated view whose root is itself the LinearLayout to expose: bind() casts that one
 * view and stores it in both fields, and getRoot() returns the same layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ContainerBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerView;

  public ContainerBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding2 bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives a null argument a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException, and rootView and
    // containerView end up as the same object.
    LinearLayout containerView = (LinearLayout) rootView;

    return new ContainerBinding2((LinearLayout) rootView, containerView);
  }

}
