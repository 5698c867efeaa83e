/*
 * Abstract data binding base that holds one FrameLayout container, stored after ViewDataBinding
 * receives the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding  extends ViewDataBinding  {
    @NonNull
    public final FrameLayout frameContainer;

    public FrameBinding(Object bindingComponent, View root, int localFieldCount,FrameLayout frameContainer) {
        super( bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
    }
}
