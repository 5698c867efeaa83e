/*
 * Abstract data-binding base that holds a single floating action button. A subclass constructor
 * supplies the button after the ViewDataBinding superclass has been initialised with the root
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractFabBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;

    public AbstractFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FloatingActionButton fab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
    }

}
