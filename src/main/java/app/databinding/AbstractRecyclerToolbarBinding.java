/*
 * Abstract data-binding base that pairs a RecyclerView with a Toolbar and exposes a bindable
 * MySettingsViewModel slot. The constructor fixes both view references once, after the
 * ViewDataBinding superclass has been initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import settings.MySettingsViewModel;

public abstract class AbstractRecyclerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public MySettingsViewModel model;

    public AbstractRecyclerToolbarBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, RecyclerView recyclerView,
                                          Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Concrete subclasses decide what assigning the model does. Setting the public model field
     * directly bypasses this method and any update it performs.
     */
    public abstract void setModel(@Nullable MySettingsViewModel model);

}
