/*
 * Abstract binding that keeps one non-null FrameLayout, supplied by a subclass through the
 * constructor together with the usual binding arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The container is stored unchanged, and the other three arguments go straight to the library
   * base class.
   */
  public FrameContainerBinding(Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }

}
