/*
 * Abstract holder for a RecyclerView and a Toolbar fixed at construction, and a nullable
 * ProfileViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import profile.ProfileViewModel;

public abstract class VodListBindingBase extends ViewDataBinding {

    // variables
    @Nullable
    public ProfileViewModel viewModel;

    // views
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Both views are stored as given, with no null checks; localFieldCount goes straight to
     * ViewDataBinding and sizes its observable registrations.
     */
    public VodListBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    // setters
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

}
