/*
 * Declares the binding for the activity_faq layout, whose only named child is a
 * FragmentContainerView, and offers static inflate helpers that defer view creation and binding to
 * the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import tv.clap.nc.R;

public abstract class FaqActivityBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final FragmentContainerView container;

  public FaqActivityBinding2(Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FaqActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, which may be null when none has been set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FaqActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The cast throws ClassCastException if the
    // library returns a binding of some other type for this layout.
    return (FaqActivityBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }
}
