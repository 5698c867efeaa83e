/*
 * Abstract holder for a Toolbar and a RecyclerView fixed at construction, and a nullable view
 * model that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.DevicesViewModel;

public abstract class DevicesBindingBase extends ViewDataBinding {

    // variables
    @Nullable
    public DevicesViewModel viewModel;

    // views
    public final Toolbar toolbar;
    public final RecyclerView devicesList;

    /**
     * localFieldCount goes straight to ViewDataBinding; DevicesBinding passes 0 because it
     * observes nothing.
     */
    public DevicesBindingBase(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar
            , RecyclerView devicesList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.devicesList = devicesList;
    }

    // setters
    public abstract void setViewModel(@Nullable DevicesViewModel viewModel);

}
