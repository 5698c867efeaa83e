/*
 * Abstract data-binding base that holds a FrameLayout container and a Toolbar, both fixed at
 * construction. RecommendationsBinding2 supplies them from its mapped view array, and no bindable
 * variable is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolbar;

    public AbstractToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout container, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

}
