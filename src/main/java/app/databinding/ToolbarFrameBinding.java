/*
 * Abstract data binding base holding a Toolbar and a FrameLayout container. Both are stored as
 * passed, after ViewDataBinding is initialised with the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFrameBinding
         extends ViewDataBinding  {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout frameContainer;

    public ToolbarFrameBinding(Object bindingComponent, View root, int localFieldCount,Toolbar toolbar,FrameLayout frameContainer) {
        super( bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.frameContainer = frameContainer;
    }
}
