/*
 * Abstract data-binding base that adds no views of its own. It only forwards the binding
 * component, root and observable slot count to ViewDataBinding, and ConstraintRootBinding builds
 * on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {

  public SimpleBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }
}
