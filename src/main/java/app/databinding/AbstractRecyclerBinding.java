/*
 * Abstract data-binding base holding one RecyclerView and a bindable LicenseViewModel.
 * LicenceBinding is a concrete subclass that fills the list from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import license.LicenseViewModel;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public LicenseViewModel model;

    public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * LicenceBinding implements this as a plain field assignment that requests no rebind.
     */
    public abstract void setModel(@Nullable LicenseViewModel model);

}
